/*
 * Turns each navigation request into an Intent carrying an action string plus extras. The intent
 * is started with its class set explicitly, so every request here opens StandInActivity.
 */
package com.beltetec.czklibrary.ui.acitivity.navigator;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

/**
 * Starts the app's sign-in, reader and story screens (here one stand-in) by action, with the
 * values as extras.
 */
public class ActivityNavigator {

    public static final String ACTION_LOGIN = "com.beltetec.czklibrary.LOGIN";
    public static final String ACTION_READ_STORY = "com.beltetec.czklibrary.READ_STORY";
    public static final String ACTION_OPEN_STORY = "com.beltetec.czklibrary.OPEN_STORY";

    public static void openLogin(Context context) {
        start(context, new Intent(ACTION_LOGIN));
    }

    public static void readStory(Context context, int id, int seq) {
        start(context, new Intent(ACTION_READ_STORY).putExtra("story_id", id).putExtra("seq", seq));
    }

    public static void openStory(Context context, int id, boolean autoRead) {
        start(context, new Intent(ACTION_OPEN_STORY).putExtra("story_id", id).putExtra("auto_read", autoRead));
    }

    /**
     * setClass makes the intent explicit. The action stays on the intent for the started screen to
     * read.
     */
    private static void start(Context context, Intent intent) {
        context.startActivity(intent.setClass(context, StandInActivity.class));
    }
}
