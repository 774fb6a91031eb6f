/*
 * Titled with the story's name, this dialog lists four actions and forwards the tapped one to the
 * listener with this dialog and the story. The follow-up (delete prompt, confirm, reward or
 * opening) is left to the listener. The story is looked up by id in the cached collection, and an
 * unknown id shows nothing.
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
 * The long-press menu of a collected story.
 */
public class StoryOptionsDialog extends StoryDialog<StoryOptionsDialog.OnOptionClickListener> {

    public interface OnOptionClickListener {
        void onDelete(DialogFragment dialog, UiStoryData data);

        void onConfirm(DialogFragment dialog, UiStoryData data);

        void onReward(DialogFragment dialog, UiStoryData data);

        void onOpen(DialogFragment dialog, UiStoryData data);
    }

    public static void show(FragmentActivity activity, int id, OnOptionClickListener listener) {
        new StoryOptionsDialog().show(activity, find(id), listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(story.getName())
                .setItems(new String[]{"删除收藏", "确认", "打赏", "打开"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Indexes follow the item array: 0 is delete (删除收藏), 1 is confirm (确认) and
                        // 2 is reward (打赏). Any other index, in practice 3, means open (打开), so
                        // reordering the labels requires reordering these branches.
                        if (which == 0) {
                            listener.onDelete(StoryOptionsDialog.this, story);
                        } else if (which == 1) {
                            listener.onConfirm(StoryOptionsDialog.this, story);
                        } else if (which == 2) {
                            listener.onReward(StoryOptionsDialog.this, story);
                        } else {
                            listener.onOpen(StoryOptionsDialog.this, story);
                        }
                    }
                })
                .create();
    }
}
