/*
 * Base for full screens: onCreate runs the setup hooks in a fixed order. Every click this activity
 * receives as a listener is routed to onViewClick with the view's id. uiDestroy runs before the
 * platform's onDestroy. Each activity also has its own ImageLoader, and the base offers the
 * sign-in state and short toasts.
 */
package com.beltetec.czklibrary.ui.acitivity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.beltetec.czklibrary.R;

import standin.ImageLoader;
import standin.StandInActivity;

/**
 * Builds the screen in order: layout, initViews, initAdapter, theme colour, doBusiness.
 */
public abstract class BaseMainActivity extends FragmentActivity implements View.OnClickListener {

    protected FragmentActivity context;
    private final ImageLoader imageLoader = new ImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutRes());
        initViews();
        // initAdapter runs after initViews, so subclasses can attach adapters to views they have
        // already found. doBusiness comes last, after the theme colour is applied.
        initAdapter();
        applyThemeColor(getResources().getColor(R.color.czk_theme));
        doBusiness();
    }

    protected abstract int getLayoutRes();

    protected abstract void initViews();

    protected abstract void initAdapter();

    protected abstract void doBusiness();

    protected abstract void onViewClick(View v, int id);

    protected void applyThemeColor(int color) {
    }

    public void uiDestroy() {
    }

    @Override
    public void onClick(View v) {
        onViewClick(v, v.getId());
    }

    @Override
    protected void onDestroy() {
        // Subclass teardown runs before the platform teardown in super.onDestroy.
        uiDestroy();
        super.onDestroy();
    }

    public boolean isUserLogin() {
        return StandInActivity.isSignedIn();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
