/*
 * Init failure reasons, each carrying the fixed int code 1 or 2 that getValue returns.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    NO_NETWORK_CONNECTION(1),
    CONFIG_LOAD_TIMEOUT(2);

    private final int value;

    ISAdQualityInitError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
