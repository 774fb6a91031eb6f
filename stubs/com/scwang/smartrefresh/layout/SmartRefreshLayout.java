package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for the refresh library's layout, on SwipeRefreshLayout.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // OnRefreshListener alone would name SwipeRefreshLayout's own listener here.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener listener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    /** Load-more on or off: SwipeRefreshLayout has none. */
    public void setEnableLoadMore(boolean enabled) {
    }

    public void setPrimaryColors(int... colors) {
        setColorSchemeColors(colors);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh and calls the listener. */
    public void autoRefresh() {
        setRefreshing(true);
        listener.onRefresh(this);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }
}
