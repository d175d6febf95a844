package com.milalor.mobile.sdk;

import android.util.Log;

import com.milalor.mobile.sdk.utils.MilalorLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MilalorSettings {

    //region [[ API ]]

    /** Receives JSON segments produced by the SDK. */
    public interface MilalorCallback {
        void onJsonSegment(String segmentName, String json);
    }

    /**
     * Milalor supports various flavors,
     * intended to be used on various stages
     */
    public static enum MilalorFlavor {
        /** authentic */
        AUTHENTIC(0),
        /** unauthentic */
        UNAUTHENTIC(1),
        /** production */
        PRODUCTION(2),
        /** development */
        DEVELOPMENT(3);

        /**
         * The lookup number, kept apart from ordinal(), although the two match for 0 to 3 here.
         */
        public final int value;
        private static final Map<Integer, MilalorFlavor> ENUMS_MAP;

        static {
            Map<Integer, MilalorFlavor> map = new HashMap<>();
            for (MilalorFlavor e : MilalorFlavor.values()) {
                // Numbers must be unique, since a duplicate would silently replace the earlier
                // entry.
                map.put(e.value, e);
            }
            ENUMS_MAP = Collections.unmodifiableMap(map);
        }

        MilalorFlavor(int value) {
            this.value = value;
        }

        public static MilalorFlavor valueOf(int value) {
            // Returns null for a number with no flavor, for example 4. This overloads the enum's
            // own valueOf(String).
            return ENUMS_MAP.get(value);
        }
    }

    /** Log-verbosity levels */
    public static enum LogLevel {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARNING(Log.WARN),
        ERROR(Log.ERROR),
        /**
         * Chosen above every android.util.Log priority, so it ranks above ERROR.
         */
        DISABLED(10);

        public final int priority;

        private static final Map<Integer, LogLevel> ENUMS_MAP;

        static {
            Map<Integer, LogLevel> map = new HashMap<>();
            for (LogLevel e : LogLevel.values()) {
                map.put(e.priority, e);
            }
            ENUMS_MAP = Collections.unmodifiableMap(map);
        }

        LogLevel(int priority) {
            this.priority = priority;
        }

        public static LogLevel getByPriority(int priority) {
            // Returns null for a priority with no level, for example 7 (Log.ASSERT).
            return ENUMS_MAP.get(priority);
        }
    }

    public static class Builder {
        protected MilalorSettings settings;

        /**
         * Creates a builder holding a new {@link MilalorSettings} instance.
         * @throws IllegalArgumentException if appToken is null or empty, or flavor is null
         */
        protected Builder(String appToken, MilalorFlavor flavor) {
            // All validation happens here, since the settings constructor checks nothing and
            // create() is the public way in.
            if (appToken == null || appToken.isEmpty()) {
                throw new IllegalArgumentException("appToken can't be null or empty!");
            }

            if (flavor == null) {
                throw new IllegalArgumentException("flavor can't be null!");
            }

            settings = new MilalorSettings(appToken, flavor);
        }

        /** @return the configured MilalorSettings instance */
        public MilalorSettings build() {
            // Returns the same instance on every call, not a copy, so setters called afterwards
            // also change settings already built.
            return settings;
        }

        //region [[ Field Setters ]]

        /**
         * <p>Call this method to disable Milalor's auto-creation of the initial segment.</p>
         */
        public MilalorSettings.Builder disableInitSegment() {
            settings.disableInitSegment = true;
            return this;
        }

        /**
         * <p>By default, keyboard events tracking is handled by Milalor;
         * you may disable automatic handling by calling this method, and manually forward keyboard
         * events to Milalor yourself.</p>
         * @return current {@link Builder} instance.
         */
        public MilalorSettings.Builder enableManualKeysDispatcher() {
            settings.enableManualKeysDispatcher = true;
            return this;
        }

        /**
         * By default, motion events tracking is handled by Milalor;
         * you may disable automatic handling by calling this method, and manually forward motion
         * events to Milalor yourself.
         * @return current {@link Builder} instance.
         */
        public MilalorSettings.Builder enableManualTouchDispatcher() {
            settings.enableManualMotionDispatcher = true;
            return this;
        }

        /**
         * Use this to override the built-in logger that Milalor SDK uses.
         * @param loggerCallback an {@link com.milalor.mobile.sdk.utils.MilalorLogger.IMilalorLog} instance.
         */
        public MilalorSettings.Builder overrideLogger(MilalorLogger.IMilalorLog loggerCallback) {
            settings.loggerCallback = loggerCallback;
            return this;
        }

        /**
         * <p>Pass your own {@link com.milalor.mobile.sdk.MilalorSettings.MilalorCallback} implementation.</p>
         * <p>A null callback is ignored.</p>
         * @param callback a {@link MilalorCallback} implementation instance
         */
        public MilalorSettings.Builder setJsonCallback(MilalorCallback callback) {
            if (callback == null) {
                // A null callback keeps the previous one, which is null by default.
                LOG.error("setJsonCallback", "callback is null - ignoring");
                return this;
            }

            settings.callback = callback;

            return this;
        }

        /**
         * Use this to override the default {@link com.milalor.mobile.sdk.MilalorSettings.LogLevel#INFO} log level for Milalor's logger callback.
         * @param logLevel A {@link com.milalor.mobile.sdk.MilalorSettings.LogLevel} enum value.
         */
        public MilalorSettings.Builder setLogLevel(LogLevel logLevel) {
            if (logLevel == null) {
                // A null level keeps the previous one, INFO by default.
                LOG.error("setLogLevel", "logLevel is null - ignoring");
                return this;
            }

            settings.logLevel = logLevel;

            return this;
        }

        /**
         * Provide a positive max-size, or a negative number for unlimited size.
         * @param maxSegments a number has represents the maximum segments count.
         */
        public MilalorSettings.Builder setMaxSegments(int maxSegments) {
            // Stored without checks, so any value, including zero, is kept as given.
            settings.maxSegments = maxSegments;

            return this;
        }

        /**
         * Configures the automatic tracking interval in <b>milliseconds</b>.
         * @param trackingMs <tt>long</tt> value, representing the interval in milliseconds.
         * @see #setTrackingMotionAmount(int)
         * @see #setTrackingMaxDuration(long)
         */
        public MilalorSettings.Builder setTrackingInterval(long trackingMs) {
            // Stored without range checks; the default is 30000 ms.
            settings.autoMotionIntervalMillis = trackingMs;

            return this;
        }

        /**
         * Configures the maximum automatic tracking duration in <b>milliseconds</b>.
         * @param maxDurationMs <tt>long</tt> value, representing the maximum duration in milliseconds.
         * @see #setTrackingMotionAmount(int)
         * @see #setTrackingInterval(long)
         */
        public MilalorSettings.Builder setTrackingMaxDuration(long maxDurationMs) {
            // Stored without range checks; the default is 300000 ms.
            settings.autoMaxDurationMillis = maxDurationMs;

            return this;
        }

        /**
         * Configures the amount of motion events for automatic tracking.
         * @param motionAmount <tt>int</tt> value, representing the maximum amount of motion events.
         * @see #setTrackingInterval(long)
         * @see #setTrackingMaxDuration(long)
         */
        public MilalorSettings.Builder setTrackingMotionAmount(int motionAmount) {
            // Stored without range checks; the default is 100 events.
            settings.autoMotionAmount = motionAmount;

            return this;
        }

        /**
         * <p>You should set this value when using a Milalor SDK wrapper.</p>
         * @param value ID of Milalor SDK wrapper
         * @param version A version string of provided {@code value}
         */
        public MilalorSettings.Builder setWrapperInfo(int value, String version) {
            // The version string is stored even when null; wrapper defaults to 0 and version to
            // "0".
            settings.wrapper = value;
            settings.wrapperVersion = version;

            return this;
        }

        //endregion
    }

    //endregion

    //region [[ Fields ]]

    protected static MilalorLogger.TagLogger LOG = MilalorLogger.createTagLogger("MilalorSettings");

    /**
     * 5 minutes, which is 300000 ms.
     */
    protected long autoMaxDurationMillis = TimeUnit.MINUTES.toMillis(5L);
    protected int autoMotionAmount = 100;
    /**
     * 30 seconds, which is 30000 ms.
     */
    protected long autoMotionIntervalMillis = TimeUnit.SECONDS.toMillis(30L);
    protected MilalorCallback callback;
    /**
     * Never null or empty when built through Builder, and initialize checks it again.
     */
    protected final String appToken;
    /**
     * @see com.milalor.mobile.sdk.MilalorSettings.MilalorFlavor
     */
    protected MilalorFlavor flavor;
    protected boolean disableInitSegment;
    protected boolean enableManualKeysDispatcher;
    protected boolean enableManualMotionDispatcher;
    protected MilalorLogger.IMilalorLog loggerCallback;
    protected LogLevel logLevel = LogLevel.INFO;
    protected int wrapper;
    protected String wrapperVersion = "0";
    /**
     * -1 means no segment limit, since any negative value is unlimited.
     */
    protected int maxSegments = -1;

    //endregion

    //region [[ Accessors ]]

    /** @return {@link String} representing the token that identifies your application. */
    public String getAppToken() {
        return appToken;
    }

    public long getAutoMaxDurationMillis() {
        return autoMaxDurationMillis;
    }

    public int getAutoMotionAmount() {
        return autoMotionAmount;
    }

    public long getAutoMotionIntervalMillis() {
        return autoMotionIntervalMillis;
    }

    /** @return local {@link com.milalor.mobile.sdk.MilalorSettings.MilalorCallback} implementation instance that user passed.  */
    public MilalorCallback getCallback() {
        return callback;
    }

    /**
     * Milalor supports various flavors, intended to be used on various stages.
     * @return {@link com.milalor.mobile.sdk.MilalorSettings.MilalorFlavor} instance.
     */
    public MilalorFlavor getFlavor() {
        return flavor;
    }

    public int getMaxSegments() {
        return maxSegments;
    }

    /** @return ID of Milalor SDK wrapper */
    public int getWrapper() {
        return wrapper;
    }

    /** @return A version string of the Milalor SDK wrapper */
    public String getWrapperVersion() {
        return wrapperVersion;
    }

    /** @return true if creating the initial segment was disabled, false if not. */
    public boolean isInitSegmentDisabled() {
        return this.disableInitSegment;
    }

    public boolean isManualKeysDispatcherEnabled() {
        return enableManualKeysDispatcher;
    }

    public boolean isManualMotionDispatcherEnabled() {
        return enableManualMotionDispatcher;
    }

    //endregion

    //region [[ Protected Ctor ]]

    protected MilalorSettings(String appToken, MilalorFlavor flavor) {
        // Stores values unchecked, so callers must go through Builder for validation.
        this.appToken = appToken;
        this.flavor = flavor;
    }

    //endregion

    //region [[ Ctors ]]

    public static MilalorSettings.Builder create(String appToken, MilalorFlavor flavor) {
        // Throws IllegalArgumentException for a null or empty token or a null flavor.
        return new MilalorSettings.Builder(appToken, flavor);
    }

    //endregion
}
