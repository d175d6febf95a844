/*
 * Drives the bridge the way the C# side would, under Robolectric. A started activity goes into
 * UnityPlayer.currentActivity, a listener that prints each init callback is registered, and then
 * the static bridge calls run in order. The first initialize2 passes a user id and true flags. The
 * second passes a null user id and false flags, and the line printed before it says no callback is
 * expected.
 */
package com.ironsource.adqualitysdk.sdk.unity.internal;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does Unity's part: calls the bridge as the C# side does and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class AdQualityUnityBridgeExample {

    @Test
    public void run() {
        // Set before the listener and before any bridge call, so it is already in place when they
        // run.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        AdQualityUnityBridge.setInitListener(new UnityISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                System.out.println("Unity: adQualitySdkInitSuccess");
            }

            @Override
            public void adQualitySdkInitFailed(int error, String message) {
                System.out.println("Unity: adQualitySdkInitFailed " + error + " " + message);
            }
        });

        System.out.println("initialize2 with the init listener and a user id");
        AdQualityUnityBridge.initialize2("example-app-key", "player-42", true, true, ISAdQualityLogLevel.INFO, true);
        System.out.println("initialize2 without the init listener or a user id (no callback expected)");
        // Same app key again, issued right after the first call without waiting for its callback.
        AdQualityUnityBridge.initialize2("example-app-key", null, false, true, ISAdQualityLogLevel.INFO, false);

        AdQualityUnityBridge.changeUserId2("player-43");
        AdQualityUnityBridge.addExtraUserId2("guest-7");
        AdQualityUnityBridge.setUserConsent2(true);
        System.out.println("changeUserId2, addExtraUserId2 and setUserConsent2 done");
    }
}
