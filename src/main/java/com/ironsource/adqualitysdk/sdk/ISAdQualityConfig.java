/*
 * Holds immutable init settings, built with the nested Builder. Each builder setter stores one
 * value and returns the builder so calls can be chained, and build copies all four values into a
 * new config. Any value left unset keeps its Java default: test mode is false, and the log level,
 * listener and user id are null. Changing the builder afterwards does not affect a config that was
 * already built, because the values are copied at build time.
 */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {

    private final boolean testMode;
    private final ISAdQualityLogLevel logLevel;
    private final ISAdQualityInitListener adQualityInitListener;
    private final String userId;

    private ISAdQualityConfig(Builder builder) {
        this.testMode = builder.testMode;
        this.logLevel = builder.logLevel;
        this.adQualityInitListener = builder.adQualityInitListener;
        this.userId = builder.userId;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public ISAdQualityInitListener getAdQualityInitListener() {
        return adQualityInitListener;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private boolean testMode;
        private ISAdQualityLogLevel logLevel;
        private ISAdQualityInitListener adQualityInitListener;
        private String userId;

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setAdQualityInitListener(ISAdQualityInitListener adQualityInitListener) {
            this.adQualityInitListener = adQualityInitListener;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several configs with
         * different settings.
         */
        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
