package com.mitavio.sdk.utils.lifecycle;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's activity lifecycle tracker, which is not rebuilt here: it keeps the
 * current activity.
 */
public class ActLifecycle {
    private static final ActLifecycle INSTANCE = new ActLifecycle();
    public boolean initialized;
    public Activity activity;

    public static ActLifecycle getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
