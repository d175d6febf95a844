/*
 * Wraps a native library: a static initializer loads it once when the class is initialised,
 * records success in a flag, and logs an UnsatisfiedLinkError instead of throwing. Callers should
 * check isLoaded before calling the native methods.
 */
package com.milalor.mobile.sdk.root;

import com.milalor.mobile.sdk.utils.MilalorLogger;

public class MilalorRootDetectionNative {
    public final boolean isLoaded() {
        return libraryLoaded;
    }

    public native int checkForRoot(Object[] pArgs);
    public native void setLogLevel(int pLogLevel);

    protected static MilalorLogger.TagLogger logger = MilalorLogger.createTagLogger("MilalorRootDetectionNative");

    /**
     * Static initializers run in textual order, so this false is assigned before the static block
     * and cannot overwrite a successful load. The logger above is likewise already set when the
     * catch uses it.
     */
    private static boolean libraryLoaded = false;
    static {
        try {
            System.loadLibrary("toolChecker");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            logger.logError("static", e);
        }
    }

}
