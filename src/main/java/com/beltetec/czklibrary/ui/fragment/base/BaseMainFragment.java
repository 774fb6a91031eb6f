/*
 * Base for fragments: onCreateView inflates the layout and runs the setup hooks in a fixed order
 * before returning the root. onDestroyView clears the root and then calls uiDestroy. isViewCreated
 * is false before the first onCreateView and after each onDestroyView. The theme colour from
 * resources is painted on whatever title bar the subclass returns, if any.
 */
package com.beltetec.czklibrary.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.beltetec.czklibrary.R;

import standin.ImageLoader;
import standin.StandInActivity;

/**
 * Builds the view in order: layout, initView, initListener, theme colour, doBusiness.
 */
public abstract class BaseMainFragment extends Fragment {

    protected View rootView;
    private final ImageLoader imageLoader = new ImageLoader();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutRes(), container, false);
        initView(rootView);
        initListener(rootView);
        // Runs after initView and initListener, so getTitleBarView can return a view found there.
        // doBusiness follows with the view fully set up.
        applyThemeColor(getResources().getColor(R.color.czk_theme));
        doBusiness();
        return rootView;
    }

    public abstract int getLayoutRes();

    public abstract void initView(View v);

    public abstract void initListener(View v);

    public abstract void doBusiness();

    public abstract void onViewClick(View v, int id);

    /** The title bar that takes the theme colour, or null. */
    protected abstract View getTitleBarView();

    protected void applyThemeColor(int color) {
        View titleBar = getTitleBarView();
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }

    public boolean isViewCreated() {
        return rootView != null;
    }

    public void uiDestroy() {
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so isViewCreated is already false while uiDestroy runs.
        rootView = null;
        uiDestroy();
        super.onDestroyView();
    }

    public boolean isUserLogin() {
        return StandInActivity.isSignedIn();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
