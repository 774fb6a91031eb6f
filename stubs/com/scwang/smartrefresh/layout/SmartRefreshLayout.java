package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.c_2;

/**
 * Stand-in for the refresh library's layout, under the shrunk member names the app code calls.
 * Pull-to-refresh is done by the support library's SwipeRefreshLayout.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements h {

    private c_2 listener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.b(SmartRefreshLayout.this);
                }
            }
        });
    }

    /** Load-more on or off; SwipeRefreshLayout has no load-more, so it stays off. */
    public void a(boolean enableLoadMore) {
    }

    /** The spinner colours. */
    public void a(int... colors) {
        setColorSchemeColors(colors);
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Starts a refresh and calls the listener, as a pull would. */
    public boolean p() {
        setRefreshing(true);
        if (listener != null) {
            listener.b(this);
        }
        return true;
    }

    /** Finishes the refresh. */
    public void l() {
        setRefreshing(false);
    }

    /** Whether a refresh is running. */
    public boolean n() {
        return isRefreshing();
    }
}
