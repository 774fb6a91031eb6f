/*
 * Robolectric tests that drive the collection screen through its lifecycle with an
 * ActivityController. They check the shelf, the error and logout views, the started intents,
 * toasts and dialogs. launch sets the server and sign-in state before setup runs onCreate, so the
 * first load sees them. shelf returns the shown names as a comma-separated string, e.g. "A,B". The
 * options tests long-press, pick an item, then act on the dialog that follows.
 */
package com.beltetec.czklibrary.mvp.collect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltetec.czklibrary.R;
import com.beltetec.czklibrary.ui.acitivity.navigator.ActivityNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.NovelServer;
import standin.StandInActivity;

public class ActivityUserCollectTest extends CollectTestBase {

    private final ActivityController<ActivityUserCollect> controller = Robolectric.buildActivity(ActivityUserCollect.class);
    private ActivityUserCollect activity;

    private String launch(boolean signedIn, String... names) {
        serve(signedIn, names);
        activity = controller.setup().get();
        return shelf();
    }

    private String shelf() {
        return shelf(activity.recyclerView);
    }

    /** Long-presses the first story, picks option i, and returns the dialog that follows. */
    private AlertDialog option(int i) {
        activity.recyclerView.getChildAt(0).performLongClick();
        idle();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(options).clickOnItem(i);
        idle();
        // The menu must close. The dialog returned is the one the chosen action opened, or the
        // menu itself when no new dialog follows.
        assertFalse(options.isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private Intent started(String action) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void signedOutShowsLoginWhoseSignInLoadsTheShelfOnResume() {
        // Signed out, nothing loads: the shelf is empty and the logout view is shown.
        assertEquals("", launch(false, "A"));
        assertEquals(View.VISIBLE, activity.logoutView.getVisibility());
        clickButton(activity.logoutView);
        started(ActivityNavigator.ACTION_LOGIN);
        // Signing in between pause and resume checks that resume itself triggers the load.
        controller.pause();
        StandInActivity.setSignedIn(true);
        controller.resume();
        assertEquals("A", shelf());
        assertEquals(View.GONE, activity.logoutView.getVisibility());
    }

    @Test
    public void signedInShowsEachStoryWithNameAndCover() {
        assertEquals("A,B", launch(true, "A", "B"));
        assertNotNull(((ImageView) ((ViewGroup) activity.recyclerView.getChildAt(1)).getChildAt(0)).getDrawable());
        assertEquals(View.GONE, activity.errorView.getVisibility());
    }

    @Test
    public void emptyShelfShowsTheEmptyViewWhoseClickReloads() {
        launch(true);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        // The error view's button (child 2) carries the theme colour, applied through
        // setThemeColor.
        assertEquals(activity.getResources().getColor(R.color.czk_theme),
                ((ColorDrawable) activity.errorView.getChildAt(2).getBackground()).getColor());
        add("A");
        clickButton(activity.errorView);
        assertEquals("A", shelf());
        assertEquals(View.GONE, activity.errorView.getVisibility());
    }

    @Test
    public void pullToRefreshAsksTheServerAnew() throws Exception {
        launch(true, "A");
        add("B");
        // A cached list would still show only A, so seeing B shows the pull asked with a reset.
        pull(activity.refreshLayout);
        assertEquals("A,B", shelf());
    }

    @Test
    public void failedLoadEndsTheRefreshAndShowsTheEmptyView() {
        launch(true);
        NovelServer.get().setReachable(false);
        activity.refreshLayout.autoRefresh();
        // Checked before idle, so the refresh is known to be running when the failure ends it.
        assertTrue(activity.refreshLayout.isRefreshing());
        idle();
        assertFalse(activity.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
    }

    @Test
    public void backClosesTheScreen() {
        launch(true);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapReadsTheStoryAtItsLastChapter() {
        launch(true, "A");
        activity.recyclerView.getChildAt(0).performClick();
        Intent read = started(ActivityNavigator.ACTION_READ_STORY);
        assertEquals(1, read.getIntExtra("story_id", 0));
        // The first served story is expected to have id 1 and last-read chapter 3, passed as the
        // story_id and seq extras.
        assertEquals(3, read.getIntExtra("seq", 0));
    }

    @Test
    public void deleteRemovesTheStoryAndARefusedDeleteToasts() {
        launch(true, "A", "B");
        // Option 0 opens the delete prompt, and its positive button confirms.
        option(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("B", shelf());
        NovelServer.get().clear();
        // With the server collection cleared, the second delete fails: the shelf keeps B and the
        // toast "没有收藏这本小说" (this novel is not collected) reports it.
        option(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("B", shelf());
        assertEquals("没有收藏这本小说", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmShowsTheStory() {
        launch(true, "A");
        assertEquals("A", shadowOf(option(1)).getTitle());
    }

    @Test
    public void rewardToastsTheCoinsPicked() {
        launch(true, "A");
        // Item 1 of the reward list is COINS[1] = 50, so the toast names A and 50 coins.
        shadowOf(option(2)).clickOnItem(1);
        assertEquals("打赏 A,50金币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openStartsTheStoryScreen() {
        launch(true, "A");
        option(3);
        assertEquals(1, started(ActivityNavigator.ACTION_OPEN_STORY).getIntExtra("story_id", 0));
    }

    @Test
    public void presenterDropsALoadAskedForWhileOneRuns() {
        launch(true, "A");
        add("B");
        // The first call is a non-reset load. The reset load asked for while it runs is dropped,
        // so B stays unseen until the next reset.
        activity.getPresenter().loadCollects(false);
        activity.getPresenter().loadCollects(true);
        assertEquals("A", shelf());
        activity.getPresenter().loadCollects(true);
        assertEquals("A,B", shelf());
    }
}
