/*
 * On a click, tags the reward view with the click source, then runs one of two video view
 * routines, chosen by the reward template mode.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a_2;

final class MBridgeVideoView$12$1 extends a_2 {
   final MBridgeVideoView$12 outer;

   MBridgeVideoView$12$1(MBridgeVideoView$12 parent) {
      this.outer = parent;
   }

   @Override
   protected final void onNoDoubleClick(View v) {
      // Click source: 1 for a text view, 2 for anything else
      if (v instanceof TextView) {
         this.outer.videoView.rewardView.setTriggerClickSource(1);
      } else {
         this.outer.videoView.rewardView.setTriggerClickSource(2);
      }

      // Only a non-null template mode whose f() returns 902 takes the first branch; a null mode
      // falls through to the routine given "video_play_click".
      if (this.outer.videoView.rewardView.getRewardTemplateMode() != null && this.outer.videoView.rewardView.getRewardTemplateMode().f() == 902) {
         MBridgeVideoView.access$20900(this.outer.videoView);
      } else {
         MBridgeVideoView.access$20800(this.outer.videoView, "video_play_click");
      }
   }
}
