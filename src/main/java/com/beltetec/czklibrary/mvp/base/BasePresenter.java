package com.beltetec.czklibrary.mvp.base;

/**
 * Holds the view until destroy, and whether a load is running.
 */
public class BasePresenter<V> {

    protected V view;
    private boolean loading;

    public BasePresenter(V view) {
        this.view = view;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Drops the view, so later answers reach nobody. */
    public void destroy() {
        view = null;
    }
}
