/*
 * Log levels a config can carry, from VERBOSE through ERROR.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    ERROR
}
