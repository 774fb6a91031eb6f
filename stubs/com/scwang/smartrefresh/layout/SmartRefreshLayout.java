package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.c_2;

/**
 * Stand-in for the refresh library's layout, under its shrunk names, on SwipeRefreshLayout.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements h {

    private c_2 listener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.b(SmartRefreshLayout.this);
            }
        });
    }

    /** Load-more on or off: SwipeRefreshLayout has none. */
    public void a(boolean enableLoadMore) {
    }

    public void a(int... colors) {
        setColorSchemeColors(colors);
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Starts a refresh and calls the listener. */
    public void p() {
        setRefreshing(true);
        listener.b(this);
    }

    public void l() {
        setRefreshing(false);
    }

    public boolean n() {
        return isRefreshing();
    }
}
