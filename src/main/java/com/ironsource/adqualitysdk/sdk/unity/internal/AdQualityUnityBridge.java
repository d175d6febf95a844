/*
 * Static entry points let Unity drive the ad quality SDK singleton. initialize2 builds an
 * ISAdQualityConfig from its flags and starts the SDK with Unity's current activity. The other
 * methods pass user id and consent changes straight through. One bridge object keeps the Unity
 * init listener: setInitListener stores it, and the SDK callbacks read it only when they fire, so
 * a listener set after a callback has fired never hears about it.
 */
package com.ironsource.adqualitysdk.sdk.unity.internal;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.unity3d.player.UnityPlayer;

public class AdQualityUnityBridge {

    /**
     * Created eagerly when the class loads; it exists only to hold initListener.
     */
    private static final AdQualityUnityBridge instance = new AdQualityUnityBridge();

    /**
     * Stays null until setInitListener runs; while it is null, init results are dropped.
     */
    private UnityISAdQualityInitListener initListener = null;

    private synchronized static AdQualityUnityBridge getInstance() {
        return instance;
    }

    public static void initialize2(final String appKey,
                                   final String adQualityUserIdValue,
                                   final boolean useAdQualityUserIdValue,
                                   final boolean adQualityIsTestMode,
                                   final ISAdQualityLogLevel adQualityLogLevel,
                                   final boolean useAdQualityInitListener) {
        Activity activity = getActivity();

        ISAdQualityConfig.Builder builder = new ISAdQualityConfig.Builder()
                .setTestMode(adQualityIsTestMode)
                .setLogLevel(adQualityLogLevel);

        // When this flag is false, no SDK listener is registered, so no stored Unity listener ever
        // receives init results.
        if (useAdQualityInitListener) {
            builder.setAdQualityInitListener(new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitSuccess() {
                    UnityISAdQualityInitListener listener = getInitListener();
                    if (listener != null) {
                        listener.adQualitySdkInitSuccess();
                    }
                }

                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError isAdQualityInitError, String message) {
                    UnityISAdQualityInitListener listener = getInitListener();
                    if (listener != null) {
                        // The error enum is turned into its value before it is passed on to the
                        // Unity listener.
                        listener.adQualitySdkInitFailed(isAdQualityInitError.getValue(), message);
                    }
                }
            });
        }
        // When this flag is false, the id argument is ignored even if it is non-null.
        if (useAdQualityUserIdValue) {
            builder.setUserId(adQualityUserIdValue);
        }

        IronSourceAdQuality.getInstance().initialize(activity, appKey, builder.build());
    }

    public static void changeUserId2(final String adQualityUserIdValue) {
        IronSourceAdQuality.getInstance().changeUserId(adQualityUserIdValue);
    }

    public static void addExtraUserId2(final String adQualityUserIdValue) {
        IronSourceAdQuality.getInstance().addExtraUserId(adQualityUserIdValue);
    }

    public static void setUserConsent2(final boolean consent) {
        IronSourceAdQuality.getInstance().setUserConsent(consent);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public static void setInitListener(final UnityISAdQualityInitListener initListener) {
        getInstance().initListener = initListener;
    }

    private static UnityISAdQualityInitListener getInitListener() {
        return getInstance().initListener;
    }

    private static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }
}
