package com.beltetec.czklibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.beltetec.czklibrary.R;
import com.beltetec.library.ui.view.AbstractErrorView;

/**
 * The app's error view: the empty-shelf icon, and a button in the theme colour.
 */
public class ErrorView extends AbstractErrorView {

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs, R.drawable.czk_ic_empty);
        buttonView.setTextColor(Color.WHITE);
    }

    @Override
    public void setThemeColor(int color) {
        buttonView.setBackgroundColor(color);
    }
}
