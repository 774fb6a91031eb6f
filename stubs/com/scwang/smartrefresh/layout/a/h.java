package com.scwang.smartrefresh.layout.a;

/**
 * Stand-in for the refresh library's layout type, under its shrunk name.
 */
public interface h {
}
