package com.ironsource.adqualitysdk.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the entry of the ad-quality service, which is not rebuilt here. It keeps what it is given and
 * answers initialize through the config's init listener: NO_NETWORK_CONNECTION when the device reports no
 * network, else success.
 */
public class IronSourceAdQuality {

    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    private String appKey;
    private ISAdQualityConfig config;
    private String userId;
    private final List<String> extraUserIds = new ArrayList<>();
    private boolean userConsent;

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        this.appKey = appKey;
        this.config = config;
        this.userId = config.getUserId();

        ISAdQualityInitListener listener = config.getAdQualityInitListener();
        if (listener == null) {
            return;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.adQualitySdkInitFailed(ISAdQualityInitError.NO_NETWORK_CONNECTION, "No network connection");
        } else {
            listener.adQualitySdkInitSuccess();
        }
    }

    public void changeUserId(String userId) {
        this.userId = userId;
    }

    public void addExtraUserId(String userId) {
        extraUserIds.add(userId);
    }

    public void setUserConsent(boolean consent) {
        this.userConsent = consent;
    }
}
