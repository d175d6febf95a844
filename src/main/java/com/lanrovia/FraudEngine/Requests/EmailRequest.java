package com.lanrovia.FraudEngine.Requests;

import java.util.HashMap;

/**
 * Contains the parameters of an email lookup, from which {@link com.lanrovia.FraudEngine.Email} will construct
 * and issue the API call.
 */
public class EmailRequest {

    /**
     * Nothing to instantiate here.
     */
    public EmailRequest() {}

    public String email;
    public Boolean fast;
    public Integer timeout;
    public Boolean suggestDomain;
    public Integer abuseStrictness;

    public HashMap<String, String> custom = new HashMap<>();

    /**
     * The email address to be assessed.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Whether a faster, less thorough lookup is requested.
     */
    public Boolean getFast() {
        return fast;
    }

    /**
     * How many seconds the lookup may spend on the mail server.
     */
    public Integer getTimeout() {
        return timeout;
    }

    /**
     * Whether a domain is suggested for a mistyped address.
     */
    public Boolean getSuggestDomain() {
        return suggestDomain;
    }

    /**
     * The abuse strictness level.
     */
    public Integer getAbuseStrictness() {
        return abuseStrictness;
    }

    /**
     * Get custom parameters.
     */
    public HashMap<String, String> getCustom() {
        return custom;
    }

    /**
     * The email address to be assessed.
     */
    public void setEmail(String email) { this.email = email; }

    /**
     * Whether a faster, less thorough lookup is requested.
     */
    public void setFast(Boolean fast) { this.fast = fast; }

    /**
     * How many seconds the lookup may spend on the mail server.
     */
    public void setTimeout(Integer timeout) { this.timeout = timeout; }

    /**
     * Whether a domain is suggested for a mistyped address.
     */
    public void setSuggestDomain(Boolean suggestDomain) { this.suggestDomain = suggestDomain; }

    /**
     * The abuse strictness level.
     */
    public void setAbuseStrictness(Integer abuseStrictness) { this.abuseStrictness = abuseStrictness; }

    /**
     * Set custom parameters.
     */
    public void setCustom(String key, String value) {
        this.custom.put(key, value);
    }
}
