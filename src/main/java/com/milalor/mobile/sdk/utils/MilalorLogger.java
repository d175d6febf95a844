/*
 * Routes SDK log output through one process-wide minimum priority and an optional callback.
 * Components obtain a TagLogger carrying their own tag. Each of its logging methods checks the
 * global level first, then emit formats a line as tag.method() → message, adding an Error or
 * Warning marker for those priorities. If a callback is set, the line and any throwable go only to
 * it. Otherwise the line is written to Logcat under one shared tag, then written again with the
 * throwable so the stack trace appears.
 */
package com.milalor.mobile.sdk.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milalor.mobile.sdk.MilalorSettings;

import java.util.Locale;

public final class MilalorLogger {

    public static final int NONE = 0;
    private static final String TAG = "MILALOR-SDK";
    /**
     * Holds a priority number that isLoggable compares against android.util.Log constants. It
     * starts from the VERBOSE setting until setLogLevel changes it.
     */
    private static int logLevel = MilalorSettings.LogLevel.VERBOSE.priority;

    public static MilalorSettings.LogLevel getLogLevel() {
        return MilalorSettings.LogLevel.getByPriority(logLevel);
    }

    public static void setLogLevel(MilalorSettings.LogLevel pLogLevel){
        // A null level is never stored. It becomes INFO through a recursive call that then takes
        // the non-null path.
        if(pLogLevel == null){
            MilalorLogger.setLogLevel(MilalorSettings.LogLevel.INFO);
            return;
        }
        logLevel = pLogLevel.priority;
    }

    /**
     * TagLogger's constructor is protected and the class is final, so outside this package this
     * factory is the only way to get one.
     */
    public static TagLogger createTagLogger(@NonNull String pTag) {
        return new TagLogger(pTag);
    }

    /**
     * A message passes when its priority is at least the stored level. For example, a stored level
     * of 4 lets Log.WARN (5) through and drops Log.DEBUG (3).
     */
    public static boolean isLoggable(int pPriority){
        return pPriority >= logLevel;
    }

    /**
     * When non-null, this takes over output completely: emit hands it the formatted line and
     * returns before anything reaches Logcat.
     */
    private static IMilalorLog logCallback = null;

    public static void setLogCallback(IMilalorLog pLogCallback){
        logCallback = pLogCallback;
    }

    private final static Locale LOCALE = Locale.US;

    /**
     * Every public method tests isLoggable before calling emit, so filtered calls skip all string
     * formatting.
     */
    public final static class TagLogger {



        protected TagLogger(@NonNull String pTag){
            tag = pTag;
        }

        public final void debug(@NonNull String pMethod, @NonNull String pMessageTemplate, Object... pMessageArgs) {
            if (!isLoggable(Log.DEBUG)) {
                return;
            }
            emit(Log.DEBUG, pMethod, pMessageTemplate, null, pMessageArgs);
        }

        public final void logInitError(@NonNull String pMessage, @Nullable Throwable pThrowable){
            if (!isLoggable(Log.ERROR)) {
                return;
            }
            // Uses the fixed method name initialize and passes the message as the format template
            // with no arguments.
            emit(Log.ERROR, "initialize", pMessage, pThrowable);
        }

        public final void info(@NonNull String pMethod, @NonNull String pMessageTemplate, Object... pMessageArgs) {
            if (!isLoggable(Log.INFO)) {
                return;
            }
            emit(Log.INFO, pMethod, pMessageTemplate, null, pMessageArgs);
        }

        public final void verbose(@NonNull String pMethod, @NonNull String pMessageTemplate, Object... pMessageArgs) {
            if (!isLoggable(Log.VERBOSE)) {
                return;
            }
            emit(Log.VERBOSE, pMethod, pMessageTemplate, null, pMessageArgs);
        }

        public final void warning(@NonNull String pMethod, @NonNull String pMessageTemplate, Object... pMessageArgs) {
            if (!isLoggable(Log.WARN)) {
                return;
            }
            emit(Log.WARN, pMethod, pMessageTemplate, null, pMessageArgs);
        }

        public final void logError(@NonNull String pMethod, @NonNull Throwable pCause) {
            if (!isLoggable(Log.ERROR)) {
                return;
            }
            // The empty template leaves nothing after the Error marker, so the throwable carries
            // all the detail.
            emit(Log.ERROR, pMethod, "", pCause);
        }

        public final void error(@NonNull String pMethod, @NonNull String pMessageTemplate, Object... pMessageArgs) {
            if (!isLoggable(Log.ERROR)) {
                return;
            }
            emit(Log.ERROR, pMethod, pMessageTemplate, null, pMessageArgs);
        }

        @SuppressWarnings({"StringBufferReplaceableByString", "BooleanMethodIsAlwaysInverted"})
        private void emit(int pPriority, @NonNull String pMethod, @NonNull String pMessageTemplate, @Nullable Throwable pException, Object... pMessageArgs) {
            String messageFormat;
            switch (pPriority) {
                case Log.ERROR:
                    messageFormat = "%s.%s() → [!] Error : %s";
                    break;
                case Log.WARN:
                    messageFormat = "%s.%s() → [!] Warning : %s";
                    break;
                default:
                    messageFormat = "%s.%s() → %s";
                    break;
            }

            // The template is formatted with its arguments first and then embedded, so a
            // mismatched template makes String.format throw here. For example, tag
            // MilalorRootDetectionNative, method static and an ERROR priority give
            // "MilalorRootDetectionNative.static() → [!] Error : ".
            String messageText = String.format(LOCALE, messageFormat, tag, pMethod, String.format(LOCALE, pMessageTemplate, pMessageArgs));
            if (logCallback != null) {
                // The callback gets the shared TAG, not this logger's tag, which appears only
                // inside the message text.
                logCallback.onLog(pPriority, TAG, messageText, pException);
                return;
            }

            Log.println(pPriority, TAG, messageText);
            // debug, info, verbose, warning and error always pass null here, so only logError and
            // logInitError can reach the second write.
            if (pException == null) {
                return;
            }

            // Log again with the throwable so its stack trace is printed
            switch (pPriority) {

                case Log.DEBUG:
                    Log.d(TAG, messageText, pException);
                    break;

                case Log.ERROR:
                    Log.e(TAG, messageText, pException);
                    break;

                case Log.INFO:
                    Log.i(TAG, messageText, pException);
                    break;

                case Log.VERBOSE:
                    Log.v(TAG, messageText, pException);
                    break;

                case Log.WARN:
                    Log.w(TAG, messageText, pException);
                    break;
            }
        }

        /**
         * Set once at construction and placed before the method name in every line.
         */
        protected final String tag;

    }

    public interface IMilalorLog {
        /**
         * pPriority is an android.util.Log constant. pThrowable is null except when it comes from
         * logError, or from logInitError given a throwable.
         */
        void onLog(int pPriority, @NonNull String pTag, @NonNull String pMessage, @Nullable Throwable pThrowable);
    }

}
