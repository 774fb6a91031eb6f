/*
 * A white, centred, vertical panel of icon, message and button, built in code. Subclasses supply
 * the icon resource and decide how the theme colour is applied. show fills the texts, stores a
 * type and makes the panel visible. A button click hands that stored type back to the listener, so
 * one view can serve several error cases.
 */
package com.beltetec.library.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with an optional icon and a button, whose click hands back the type it was shown with.
 */
public abstract class AbstractErrorView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(AbstractErrorView view, int type, View v);
    }

    protected final ImageView iconView;
    protected final TextView messageView;
    protected final TextView buttonView;
    private int type;
    private OnItemClickListener onItemClickListener;

    public AbstractErrorView(Context context, AttributeSet attrs, int iconRes) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Clickable, so touches on the panel are consumed instead of reaching the views beneath
        // it.
        setClickable(true);
        iconView = new ImageView(context);
        iconView.setImageResource(iconRes);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        // Raw pixels, not dp: 24 px above and below the button text.
        buttonView.setPadding(0, 24, 0, 24);
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AbstractErrorView.this, type, v);
                }
            }
        });
        // Child order matters: the button is reached as child 2.
        addView(iconView);
        addView(messageView);
        addView(buttonView);
    }

    public abstract void setThemeColor(int color);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void show(String msg, String button, boolean showIcon) {
        // Uses type 0 when the caller does not need to tell cases apart.
        show(msg, button, 0, showIcon);
    }

    public void show(String msg, String button, int type, boolean showIcon) {
        this.type = type;
        messageView.setText(msg);
        buttonView.setText(button);
        iconView.setVisibility(showIcon ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
