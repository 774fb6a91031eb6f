package com.beltetec.czklibrary.mvp.collect;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.beltetec.czklibrary.R;

import org.junit.Test;

import oacg.com.rxbus.RxBus;
import standin.StandInActivity;

public class FragmentCollectTest extends CollectTestBase {

    @Test
    public void titleBarIsPaddedByTheStatusBarAndThemed() {
        serve(false);
        View title = host(FragmentCollect.class).getView().findViewById(R.id.fl_bg_title);
        assertTrue(title.getPaddingTop() > 0);
        assertEquals(title.getResources().getColor(R.color.czk_theme), ((ColorDrawable) title.getBackground()).getColor());
    }

    @Test
    public void emptyShelfLeadsToTheHostsStore() {
        serve(true);
        BaseCollectFragment fragment = host(FragmentCollect.class);
        assertEquals(fragment.getString(R.string.czk_collect_data_empty),
                ((TextView) fragment.errorView.getChildAt(1)).getText().toString());
        clickButton(fragment.errorView);
        // The host counts store visits, so exactly one click must give exactly 1.
        assertEquals(1, ((CollectHostActivity) fragment.getActivity()).storeVisits);
    }

    @Test
    public void signInPostedOnTheBusHidesTheLoginAndLoadsTheShelf() {
        serve(false, "A");
        BaseCollectFragment fragment = host(FragmentCollect.class);
        assertEquals(View.VISIBLE, fragment.logoutView.getVisibility());
        // Signed in before posting, in the same order as StandInActivity's sign-in button.
        StandInActivity.setSignedIn(true);
        RxBus.get().post(201, true);
        // shelf idles the main looper first, which delivers the bus event and lets the reload it
        // starts complete.
        assertEquals("A", shelf(fragment.getView()));
        assertEquals(View.GONE, fragment.logoutView.getVisibility());
    }

    @Test
    public void baseFragmentShowsTheShelfWithoutATitleBar() {
        serve(true, "A");
        View root = host(BaseCollectFragment.class).getView();
        // findViewById gives null because the base fragment's layout has no title bar.
        assertNull(root.findViewById(R.id.fl_bg_title));
        assertEquals("A", shelf(root));
    }
}
