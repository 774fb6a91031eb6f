/*
 * Asks whether to remove a story from the shelf, with both button labels supplied by the caller.
 * Either choice is reported to the listener along with the dialog and the story. The labels are
 * set on the new instance before StoryDialog.show, so they are in place when onCreateDialog builds
 * the buttons.
 */
package com.beltetec.czklibrary.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.beltetec.czklibrary.data.uidata.UiStoryData;

/**
 * Asks before a story leaves the collection.
 */
public class StoryDeleteDialog extends StoryDialog<StoryDeleteDialog.OnButtonClickListener> {

    public interface OnButtonClickListener {
        void onConfirm(DialogFragment dialog, UiStoryData storyInfo);

        void onCancel(DialogFragment dialog, UiStoryData storyInfo);
    }

    private String cancel;
    private String confirm;

    public static void show(FragmentActivity activity, UiStoryData story, String cancel, String confirm,
                            OnButtonClickListener listener) {
        StoryDeleteDialog dialog = new StoryDeleteDialog();
        dialog.cancel = cancel;
        dialog.confirm = confirm;
        dialog.show(activity, story, listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("从书架删除《" + story.getName() + "》?")
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(StoryDeleteDialog.this, story);
                    }
                })
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm(StoryDeleteDialog.this, story);
                    }
                })
                .create();
    }
}
