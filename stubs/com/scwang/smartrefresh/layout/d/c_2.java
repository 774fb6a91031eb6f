package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

/**
 * Stand-in for the refresh library's refresh listener, under its shrunk name: b(layout) is called
 * when a refresh starts.
 */
public interface c_2 {
    void b(h layout);
}
