package com.beltetec.czklibrary.mvp.collect;

import android.widget.TextView;

import com.beltetec.czklibrary.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start (see README): prints what the collect screens show, signed in with two stories. */
public class CollectStart extends CollectTestBase {

    @Test
    public void start() {
        serve(true, "星河旅人", "青石巷");
        ActivityUserCollect activity = Robolectric.buildActivity(ActivityUserCollect.class).setup().get();
        System.out.println(((TextView) activity.findViewById(R.id.tv_title)).getText() + ": " + shelf(activity.recyclerView));
        System.out.println("FragmentCollect: " + shelf(host(FragmentCollect.class).getView()));
    }
}
