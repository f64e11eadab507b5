package com.mbridge.msdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the ad SDK's click listener base, which is not rebuilt here: a click within 500 ms of
 * the last handled one is dropped, any other goes to onNoDoubleClick.
 */
public abstract class a_2 implements View.OnClickListener {
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
