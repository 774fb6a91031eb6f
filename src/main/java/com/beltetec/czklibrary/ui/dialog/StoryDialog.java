/*
 * Base for the story dialogs: show stores the story and the listener on the fragment, then shows
 * it tagged with the concrete class's simple name. When the story is null it does nothing at all,
 * so subclasses can read story in onCreateDialog.
 */
package com.beltetec.czklibrary.ui.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.beltetec.czklibrary.data.uidata.UiStoryData;
import com.beltetec.czklibrary.mvp.data.source.DataSourceFactory;

/**
 * A dialog about one story, answering a listener. Nothing shows without a story.
 */
abstract class StoryDialog<L> extends DialogFragment {

    UiStoryData story;
    L listener;

    static UiStoryData find(int id) {
        return DataSourceFactory.getInstance().getCollectDataSource().findCollect(id);
    }

    void show(FragmentActivity activity, UiStoryData story, L listener) {
        this.story = story;
        this.listener = listener;
        if (story != null) {
            show(activity.getSupportFragmentManager(), getClass().getSimpleName());
        }
    }
}
