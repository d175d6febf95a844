package com.lanrovia.FraudEngine;

/**
 * Holds what the fraud checks read: the app key, the strictness and the address of the LanroVia API.
 * Set it up before calling {@link Email#performFraudCheck} or {@link Proxy#performFraudCheck}.
 */
public class LanroVia {

    private static LanroVia instance;

    private String appKey;
    private int strictness;
    private String apiUrl = "https://lanrovia.com/api/json/";

    /**
     * Nothing to instantiate here.
     */
    private LanroVia() {}

    public static synchronized LanroVia getInstance() {
        if (instance == null) {
            instance = new LanroVia();
        }
        return instance;
    }

    /**
     * The key of your LanroVia account.
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * How strict the checks are, from 0 (least strict) up.
     */
    public int getStrictness() {
        return strictness;
    }

    /**
     * The address the checks are posted to; each endpoint and the app key are appended.
     */
    public String getApiUrl() {
        return apiUrl;
    }

    /**
     * The key of your LanroVia account.
     */
    public void setAppKey(String appKey) { this.appKey = appKey; }

    /**
     * How strict the checks are, from 0 (least strict) up.
     */
    public void setStrictness(int strictness) { this.strictness = strictness; }

    /**
     * The address the checks are posted to, ending with a slash; defaults to the LanroVia web API.
     */
    public void setApiUrl(String apiUrl) { this.apiUrl = apiUrl; }
}
