/*
 * Checks how the video view handles clicks on the views given to setPlayClickView. Each click sets
 * the reward view's triggerClickSource and appends an event name to events. The reward view's
 * template mode decides which event name is logged. The main looper is advanced one second before
 * each later click.
 */
package com.mbridge.msdk.video.module;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** The video view's play click, through the view's own click listener. */
@RunWith(RobolectricTestRunner.class)
public class MBridgeVideoViewClickTest {

    @Test
    public void clickSetsSourceAndTakesTemplateOrReportBranch() {
        MBridgeVideoView videoView = new MBridgeVideoView();
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());
        videoView.setPlayClickView(text);
        videoView.setPlayClickView(other);

        text.performClick();
        // A click on the first registered view, the TextView, reports source 1.
        assertEquals(1, videoView.rewardView.triggerClickSource);

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        videoView.rewardView.templateMode = new MBridgeVideoView.TemplateMode(902);
        other.performClick();
        // The second registered view reports source 2. With template mode 902, this click is
        // logged as template_click.
        assertEquals(2, videoView.rewardView.triggerClickSource);

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        videoView.rewardView.templateMode = new MBridgeVideoView.TemplateMode(901);
        other.performClick();
        // With mode 901 the ordinary video_play_click is logged again, so the three clicks yield
        // play, template, play in that order.
        assertEquals(Arrays.asList("video_play_click", "template_click", "video_play_click"), videoView.events);
    }
}
