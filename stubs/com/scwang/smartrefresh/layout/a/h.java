package com.scwang.smartrefresh.layout.a;

/**
 * Stand-in for the refresh library's layout type, under the shrunk name the app code uses.
 */
public interface h {
}
