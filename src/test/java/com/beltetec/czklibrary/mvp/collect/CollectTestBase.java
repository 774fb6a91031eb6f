package com.beltetec.czklibrary.mvp.collect;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetec.czklibrary.R;
import com.beltetec.czklibrary.mvp.data.source.DataSourceFactory;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.NovelServer;
import standin.StandInActivity;

@RunWith(RobolectricTestRunner.class)
public abstract class CollectTestBase {

    /**
     * Count of stories added since the last serve; add uses it as the next id, so ids run 1, 2, 3
     * within each collection.
     */
    private static int stories;

    /** A new collection, which the data source then holds; story n has id n. */
    static void serve(boolean signedIn, String... names) {
        NovelServer.get().clear();
        stories = 0;
        for (String name : names) {
            add(name);
        }
        StandInActivity.setSignedIn(signedIn);
        // Goes through the data source singleton so it holds this collection before any screen
        // loads; both the result and any error are dropped.
        DataSourceFactory.getInstance().getCollectDataSource().getCollects(true).subscribe(l -> { }, e -> { });
    }

    static void add(String name) {
        stories++;
        // lastReadSeq is the id plus two, so the second story added gets 4.
        NovelServer.get().addCollect(new NovelServer.Story(stories, name, stories + 2));
    }

    static BaseCollectFragment host(Class<?> type) {
        CollectHostActivity host = Robolectric.buildActivity(CollectHostActivity.class,
                new Intent().putExtra("fragment", type.getName())).setup().get();
        idle();
        // Finds the fragment in the content container, so the host must have added it there; the
        // cast throws for a fragment that is not a BaseCollectFragment.
        return (BaseCollectFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static void idle() {
        // Runs main-looper work due within two seconds of simulated time, so posted and delayed UI
        // updates, such as bus events observed on the main thread, finish before a check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String shelf(View root) {
        idle();
        ViewGroup grid = root.findViewById(R.id.lrv_list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Takes each row's second child as its name and joins the names with commas: rows A
            // and B give "A,B", and an empty grid gives "". Only rows currently laid out as
            // children are counted.
            names.append(i == 0 ? "" : ",").append(((TextView) ((ViewGroup) grid.getChildAt(i)).getChildAt(1)).getText());
        }
        return names.toString();
    }

    static void clickButton(ViewGroup errorView) {
        // The error view's third child is taken as its button.
        errorView.getChildAt(2).performClick();
        idle();
    }

    /** Calls the listener that SwipeRefreshLayout calls when a pull ends. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads the private field by name, so this fails with NoSuchFieldException if
        // SwipeRefreshLayout names it otherwise.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }
}
