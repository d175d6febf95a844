package com.lanrovia.FraudEngine.Requests;

import java.util.HashMap;

/**
 * Contains the parameters of a proxy lookup, from which {@link com.lanrovia.FraudEngine.Proxy} will construct
 * and issue the API call.
 */
public class ProxyRequest {

    /**
     * Nothing to instantiate here.
     */
    public ProxyRequest() {}

    /**
     * The fields are public, so they can be set directly as well as through the setters. Any field
     * left null is omitted from the request.
     */
    public String ip;
    public String userAgent;
    public String userLanguage;
    /**
     * Defaults to true, so a new request is sent as mobile unless this is set to false or null.
     */
    public Boolean mobile = true;
    public Boolean allowPublicAccessPoints;
    public Boolean lighterPenalties;
    public Integer transactionStrictness;

    /**
     * These entries are sent after the built-in parameters. A key matching one of those is sent as
     * an extra field rather than overriding it.
     */
    public HashMap<String, String> custom = new HashMap<>();

    /**
     * Always null for proxy requests, so no "fast" parameter is sent.
     */
    public Boolean getFast() { return null; }

    /**
     * The visitor IP address to be assessed.
     */
    public String getIP() {
        return ip;
    }

    /**
     * A custom user agent to be analyzed.
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * The language(s) provided in the visitors browser headers.
     */
    public String getUserLanguage() {
        return userLanguage;
    }

    /**
     * Whether the lookup is sent as mobile; defaults to true.
     */
    public Boolean getMobile() {
        return mobile;
    }

    /**
     * Whether public access points are allowed.
     */
    public Boolean getAllowPublicAccessPoints() {
        return allowPublicAccessPoints;
    }

    /**
     * Whether lighter penalties are requested.
     */
    public Boolean getLighterPenalties() {
        return lighterPenalties;
    }

    /**
     * The transaction strictness level.
     */
    public Integer getTransactionStrictness() {
        return transactionStrictness;
    }

    /**
     * Get custom parameters.
     */
    public HashMap<String, String> getCustom() {
        return custom;
    }

    /**
     * The visitor IP address to be assessed.
     */
    public void setIP(String ip) { this.ip = ip; }

    /**
     * A custom user agent to be analyzed.
     */
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }

    /**
     * The language(s) provided in the visitors browser headers.
     */
    public void setUserLanguage(String userLanguage) { this.userLanguage = userLanguage; }

    /**
     * Whether the lookup is sent as mobile.
     */
    public void setMobile(Boolean mobile) { this.mobile = mobile; }

    /**
     * Whether public access points are allowed.
     */
    public void setAllowPublicAccessPoints(Boolean allow) { this.allowPublicAccessPoints = allow; }

    /**
     * Whether lighter penalties are requested.
     */
    public void setLighterPenalties(Boolean lighterPenalties) { this.lighterPenalties = lighterPenalties; }

    /**
     * The transaction strictness level.
     */
    public void setTransactionStrictness(Integer transactionStrictnessNumber) { this.transactionStrictness = transactionStrictnessNumber; }

    /**
     * Set custom parameters.
     */
    public void setCustom(String key, String value) {
        // Putting an existing key replaces its earlier value, so each custom key is sent only
        // once.
        this.custom.put(key, value);
    }
}
