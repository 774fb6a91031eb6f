/*
 * Collection fragment with its own title area. On API 19 and later that area is top-padded by the
 * status bar height, and getTitleBarView returns it once rootView is set. onLoginStatusChange
 * redeclares the code-201 bus subscription and delegates to the base unchanged.
 */
package com.beltetec.czklibrary.mvp.collect;

import android.os.Build;
import android.view.View;

import com.beltetec.czklibrary.R;
import com.beltetec.czklibrary.util.StatusBarUtil;

import oacg.com.rxbus.BusSubscribe;
import oacg.com.rxbus.ThreadMode;

public class FragmentCollect extends BaseCollectFragment{

    @Override
    public int getLayoutRes() {
        return R.layout.czk_fragment_collect;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            v.findViewById(R.id.fl_bg_title).setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        }
    }

    @Override
    @BusSubscribe(code = 201,threadMode = ThreadMode.MAIN)
    public void onLoginStatusChange(Boolean isLogin) {
        super.onLoginStatusChange(isLogin);
    }

    @Override
    protected View getTitleBarView() {
        return rootView==null?null:rootView.findViewById(R.id.fl_bg_title);
    }
}
