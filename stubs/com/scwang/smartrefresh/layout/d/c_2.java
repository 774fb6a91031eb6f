package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

/**
 * Stand-in for the refresh library's refresh listener, under its shrunk name.
 */
public interface c_2 {
    void b(h layout);
}
