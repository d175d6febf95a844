/*
 * Robolectric tests that call AdQualityUnityBridge.initialize2 and compare, in results, every
 * callback its Unity init listener receives. setUp gives UnityPlayer.currentActivity a live
 * activity and registers a listener that appends "success" or "code message". One test clears the
 * active network of the shadowed ConnectivityManager to reach the failure path.
 */
package com.ironsource.adqualitysdk.sdk.unity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdQualityUnityBridgeTest {

    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // The network test reads its ConnectivityManager from this activity, so the activity is
        // built and set up before any test body runs.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        AdQualityUnityBridge.setInitListener(new UnityISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                results.add("success");
            }

            @Override
            public void adQualitySdkInitFailed(int error, String message) {
                // Joining code and message with a space lets one equality check cover both, as in
                // the NO_NETWORK_CONNECTION value followed by " No network connection".
                results.add(error + " " + message);
            }
        });
    }

    @Test
    public void initializeReachesTheUnityListener() {
        AdQualityUnityBridge.initialize2("app-key", "user-1", true, true, ISAdQualityLogLevel.INFO, true);

        assertEquals(List.of("success"), results);
    }

    @Test
    public void initializeWithoutNetworkFailsWithTheErrorValue() {
        ConnectivityManager connectivity = (ConnectivityManager) UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AdQualityUnityBridge.initialize2("app-key", null, false, false, ISAdQualityLogLevel.ERROR, true);

        assertEquals(List.of(ISAdQualityInitError.NO_NETWORK_CONNECTION.getValue() + " No network connection"), results);
    }

    @Test
    public void noCallbackWithoutTheInitListener() {
        // Here the last argument is false, unlike in the other two tests, and the test expects no
        // callback at all, so the list must stay empty.
        AdQualityUnityBridge.initialize2("app-key", "user-1", true, false, ISAdQualityLogLevel.DEBUG, false);

        assertTrue(results.isEmpty());
    }
}
