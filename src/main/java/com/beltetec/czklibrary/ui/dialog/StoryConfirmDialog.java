/*
 * OK-only dialog titled with the story's name, whose message is the last-read chapter, e.g.
 * "读到第3章" (read to chapter 3) when last_read_seq is 3.
 */
package com.beltetec.czklibrary.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.beltetec.czklibrary.data.uidata.UiStoryData;

/**
 * Shows a story: its name and the chapter last read.
 */
public class StoryConfirmDialog extends StoryDialog<Void> {

    public static void show(FragmentActivity activity, UiStoryData story) {
        // No listener is needed, so the type is Void and null is passed.
        new StoryConfirmDialog().show(activity, story, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(story.getName())
                .setMessage("读到第" + story.getLast_read_seq() + "章")
                .setPositiveButton("确定", null)
                .create();
    }
}
