/*
 * Shows a list of fixed coin amounts for a collected story and reports the picked amount to the
 * listener. show first looks the story up by id in the cached collection. StoryDialog shows
 * nothing when the id is not found.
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
 * Lets the reader pick how many coins to reward a story with.
 */
public class RewardDialog extends StoryDialog<RewardDialog.OnRewardListener> {

    public interface OnRewardListener {
        void onReward(DialogFragment dialog, UiStoryData storyInfo, int coin);
    }

    private static final int[] COINS = {10, 50, 100};

    public static void show(FragmentActivity activity, int id, OnRewardListener listener) {
        new RewardDialog().show(activity, find(id), listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] items = new String[COINS.length];
        for (int i = 0; i < COINS.length; i++) {
            // Labels follow COINS by index, so the click index maps straight back: which 1 gives
            // COINS[1] = 50, shown as "50金币" (gold coins).
            items[i] = COINS[i] + "金币";
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("打赏《" + story.getName() + "》")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onReward(RewardDialog.this, story, COINS[which]);
                    }
                })
                .create();
    }
}
