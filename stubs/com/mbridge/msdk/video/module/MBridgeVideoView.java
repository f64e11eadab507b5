package com.mbridge.msdk.video.module;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's video view, which is not rebuilt here: it hands clicks on a view to its
 * click listener and keeps what the listener told it.
 */
public class MBridgeVideoView {
    public final RewardView rewardView = new RewardView();
    /** "template_click" for each access$20900 call, the event name for each access$20800 call. */
    public final List<String> events = new ArrayList<>();

    /** The reward view: the click source it was given and its template mode, if any. */
    public static class RewardView {
        public int triggerClickSource;
        public TemplateMode templateMode;

        public void setTriggerClickSource(int source) {
            triggerClickSource = source;
        }

        public TemplateMode getRewardTemplateMode() {
            return templateMode;
        }
    }

    /** A reward template mode; f() is its number. */
    public static class TemplateMode {
        public final int mode;

        public TemplateMode(int mode) {
            this.mode = mode;
        }

        public int f() {
            return mode;
        }
    }

    public void setPlayClickView(View view) {
        view.setOnClickListener(new MBridgeVideoView$12$1(new MBridgeVideoView$12(this)));
    }

    static void access$20900(MBridgeVideoView view) {
        view.events.add("template_click");
    }

    static void access$20800(MBridgeVideoView view, String event) {
        view.events.add(event);
    }
}
