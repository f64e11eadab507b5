package com.mbridge.msdk.video.module;

/** Stand-in for the ad SDK's video view part that owns the play-click listener; not rebuilt here. */
final class MBridgeVideoView$12 {
    final MBridgeVideoView videoView;

    MBridgeVideoView$12(MBridgeVideoView videoView) {
        this.videoView = videoView;
    }
}
