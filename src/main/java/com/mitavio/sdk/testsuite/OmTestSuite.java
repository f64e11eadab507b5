package com.mitavio.sdk.testsuite;

import com.unity3d.player.UnityPlayer;

import e.h.a.k;

public class OmTestSuite {

    /**
     * Launch Test Suite
     */
    public static void show(final String appID) {

        // The test suite classes are optional; do nothing when they are not bundled
        try {
            Class.forName("e.h.a.k");
        } catch (Exception e) {
            return;
        }
        k.launch(UnityPlayer.currentActivity, appID);
    }

}
