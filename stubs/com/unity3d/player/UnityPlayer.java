package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player, which is not rebuilt here: only the activity that the
 * game's side sets as the current one.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
