package com.ironsource.adqualitysdk.sdk.unity;

/** Implemented on Unity's side; the bridge hands it the SDK's init result. */
public interface UnityISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(int error, String message);
}
