package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player (the Unity engine is not rebuilt here): only the one member the plug-ins use,
 * the activity Unity runs in. The examples and tests set it to a Robolectric activity.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
