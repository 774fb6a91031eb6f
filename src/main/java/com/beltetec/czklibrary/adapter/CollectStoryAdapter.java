/*
 * Builds each grid cell in code, without a layout file: a fixed-size cover image at child index 0
 * and a name label at index 1. createItemView makes the cell once per holder, and bindItemView
 * fills it again for each position the holder is reused for. bindItemView depends on that child
 * order.
 */
package com.beltetec.czklibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetec.czklibrary.data.uidata.UiStoryData;
import com.beltetec.czklibrary.util.display.DisplayUtil;
import com.beltetec.lib.recycleview.adapter.BaseRecyclerAdapter;

import java.util.List;

import standin.ImageLoader;

/**
 * One grid cell per collected story: its cover above its name.
 */
public class CollectStoryAdapter extends BaseRecyclerAdapter<UiStoryData> {

    private final ImageLoader imageLoader;

    public CollectStoryAdapter(Context context, List<UiStoryData> list, ImageLoader imageLoader) {
        super(context, list);
        this.imageLoader = imageLoader;
    }

    @Override
    protected View createItemView(ViewGroup parent) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        // The cover is 90 by 120 dp, converted with DisplayUtil.dp2px; at density 2.0 that is 180
        // by 240 pixels.
        cell.addView(new ImageView(context), new LinearLayout.LayoutParams(
                DisplayUtil.dp2px(context, 90), DisplayUtil.dp2px(context, 120)));
        cell.addView(new TextView(context));
        return cell;
    }

    @Override
    protected void bindItemView(View view, UiStoryData data) {
        ViewGroup cell = (ViewGroup) view;
        imageLoader.displayCover((ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(data.getName());
    }
}
