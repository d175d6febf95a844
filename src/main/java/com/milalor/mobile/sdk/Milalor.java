/*
 * Static facade over one shared manager that records a user's touch and key input in tracking
 * segments. Each public method checks that the manager is initialized, logs and drops the call if
 * not, validates its arguments, then forwards to the manager. initialize must run first: it stores
 * the activity, registers lifecycle callbacks and wraps the activity's window callback, then
 * initializes the manager. Later, the lifecycle callbacks keep the current-activity reference up
 * to date, forward pause, resume and stop, and wrap each started activity's window. The settings'
 * manual-dispatch flags choose which events the window wrapper records and which the app must
 * forward itself through onKeyEvent and onMotionEvent.
 */
package com.milalor.mobile.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.milalor.mobile.sdk.utils.MilalorLogger;

import java.lang.ref.WeakReference;

import unnamed.QuagoManager;
import unnamed.WindowCallbackWrapper;

/** Main access point to the Milalor Mobile SDK */
public class Milalor {

    //region [[ Fields ]]

    protected static LifecycleCallbacks lifecycleCallbacks;
    protected static MilalorLogger.TagLogger LOG = MilalorLogger.createTagLogger("Milalor");
    /**
     * Single manager shared by every static method and by the window wrappers; each of them reads
     * its initialized state.
     */
    protected static final QuagoManager milalorManager = new QuagoManager();
    /**
     * Starts as an empty reference, so get() yields null rather than the field being null before
     * initialize runs.
     */
    protected static WeakReference<Activity> currActivityRef = new WeakReference<>(null);

    //endregion

    //region [[ Setup ]]

    /** @see QuagoManager#beginTracking(java.lang.String) */
    public static void beginTracking() {
        // A null segment name is passed through unchanged; unlike beginSegment, no name check is
        // made here.
        beginTracking(null);
    }

    /** @see QuagoManager#beginTracking(java.lang.String) */
    public static void beginTracking(String segmentName) {
        if (!milalorManager.isInitialized()) {
            LOG.warning("beginTracking", "method called before SDK initialized!");
            return;
        }

        milalorManager.beginTracking(segmentName);
    }

    /** @see QuagoManager#endTracking() */
    public static void endTracking() {
        if (!milalorManager.isInitialized()) {
            LOG.warning("endTracking", "method called before SDK initialized!");
            return;
        }

        milalorManager.endTracking();
    }

    public static void beginSegment(String name) {
        if (!milalorManager.isInitialized()) {
            LOG.warning("beginSegment", "method called before SDK initialized!");
            return;
        }

        // Rejects both null and "" before forwarding, so the manager only sees non-empty segment
        // names.
        if (name == null || name.isEmpty()) {
            LOG.error("beginSegment", "name is null or empty!");
            return;
        }

        milalorManager.beginSegment(name);
    }

    /** @see QuagoManager#endSegment() */
    public static void endSegment() {
        if (!milalorManager.isInitialized()) {
            LOG.warning("endSegment", "method called before SDK initialized!");
            return;
        }

        milalorManager.endSegment();
    }

    /**
     * <p>Inits Milalor Android SDK with tracking settings.</p>
     * The method expects you to supply a {@link android.app.Activity} instance and
     * {@link MilalorSettings.Builder} instance which contains SDK settings.
     * @param activity An {@link android.app.Activity} instance.
     * @param settings A {@link MilalorSettings.Builder} instance.
     * @see MilalorSettings
     */
    public static void initialize(Activity activity, MilalorSettings.Builder settings) {
        // build() is called on the builder directly, so a null builder throws NullPointerException
        // here instead of reaching the null checks in the other overload.
        initialize(activity, settings.build());
    }

    /** @see Milalor#initialize(android.app.Activity, com.milalor.mobile.sdk.MilalorSettings.Builder) */
    public static void initialize(Activity activity, MilalorSettings settings) {
        // if already inited, do nothing.
        if (milalorManager.isInitialized()) {
            // Returns silently, with no log, so repeated initialize calls leave the existing setup
            // untouched.
            return;
        }

        if (activity == null) {
            LOG.error("initialize", "activity is null.");
            return;
        }

        if (settings == null) {
            LOG.error("initialize", "settings is null.");
            return;
        }

        // The settings can hold a token the builder never checked, so it is checked again here
        // before any hooks are installed.
        String appToken = settings.getAppToken();
        if (appToken == null || appToken.isEmpty()) {
            LOG.error("initialize", "AppToken is either null or empty.");
            return;
        }

        if (milalorManager.isInitialized()) {
            LOG.warning("initialize", "A call to init() was made after SDK initialisation.");
            return;
        }

        Application application = activity.getApplication();
        if (application == null) {
            LOG.error("initialize", "Application instance can't be obtained.");
            return;
        }

        // A weak reference lets the activity be collected once destroyed, even though this static
        // field outlives it.
        currActivityRef = new WeakReference<>(activity);

        // hook lifecycle methods (Activity)
        if (lifecycleCallbacks != null) {
            // Removes callbacks left by an earlier call, so lifecycle events are not handled twice
            // by two registered instances.
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        lifecycleCallbacks = new LifecycleCallbacks(settings);
        // The activity passed in is wrapped right away, because its onActivityStarted may already
        // have run and would not wrap it.
        lifecycleCallbacks.installWindowCallback(activity);

        // start listening to activity lifecycle callbacks
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // set log level and custom log callback
        MilalorLogger.setLogLevel(settings.logLevel);
        // Log level and callback are applied before the manager is initialized, so its setup
        // logging already uses them.
        MilalorLogger.setLogCallback(settings.loggerCallback);

        // init milalor recorder mgr
        milalorManager.initialize(activity, application, settings);
    }
    //endregion

    /** @see QuagoManager#getSessionId() */
    public static String getSessionId() {
        if (!milalorManager.isInitialized()) {
            LOG.warning("getSessionId", "method called before SDK initialized!");
            // Returns an empty string, not null, when called before initialization.
            return "";
        }

        return milalorManager.getSessionId();
    }

    /** @see QuagoManager#onPause() */
    public static void onPause() {
        if (!milalorManager.isInitialized()) {
            LOG.warning("onPause", "method called before SDK initialized!");
            return;
        }

        milalorManager.onPause();
    }

    /** @see QuagoManager#onResume(android.app.Activity) */
    public static void onResume() {
        if (!milalorManager.isInitialized()) {
            LOG.warning("onResume", "method called before SDK initialized!");
            return;
        }

        // Passes the most recently resumed or initialized activity, which can be null if it has
        // been collected.
        milalorManager.onResume(currActivityRef.get());
    }

    /** @see QuagoManager#onStop() */
    public static void onStop() {
        if (!milalorManager.isInitialized()) {
            LOG.warning("onStop", "method called before SDK initialized!");
            return;
        }

        milalorManager.onStop();
    }

    /** @see QuagoManager#setAdditionalId(java.lang.String) */
    public static void setAdditionalId(String matchingId) {
        if (!milalorManager.isInitialized()) {
            LOG.warning("setAdditionalId", "method called before SDK initialized!");
            return;
        }

        if (matchingId == null || matchingId.isEmpty()) {
            LOG.error("setAdditionalId", "matchingId is null or empty!");
            return;
        }

        milalorManager.setAdditionalId(matchingId);
    }

    /** @see QuagoManager#setKeyValues(java.lang.String, java.lang.String) */
    public static void setKeyValues(String key, String values) {
        if (!milalorManager.isInitialized()) {
            LOG.warning("setKeyValues", "method called before SDK initialized!");
            return;
        }

        // Both key and values must be non-empty; if either is null or "", nothing is forwarded.
        if (key == null || key.isEmpty() || values == null || values.isEmpty()) {
            LOG.error("setKeyValues", "key or value is null or empty!");
            return;
        }

        milalorManager.setKeyValues(key, values);
    }

    /** @see QuagoManager#setUserId(java.lang.String) */
    public static void setUserId(String userId) {
        if (!milalorManager.isInitialized()) {
            LOG.warning("setUserId", "method called before SDK initialized!");
            return;
        }

        if (userId == null || userId.isEmpty()) {
            LOG.error("setUserId", "userId is null or empty!");
            return;
        }

        milalorManager.setUserId(userId);
    }

    /**
     * Forwards a key event to Milalor: call it from your activity's dispatchKeyEvent when
     * {@link MilalorSettings.Builder#enableManualKeysDispatcher()} is set.
     * @see QuagoManager#onKeyEvent(android.view.KeyEvent)
     */
    public static void onKeyEvent(KeyEvent event) {
        if (!milalorManager.isInitialized()) {
            LOG.warning("onKeyEvent", "method called before SDK initialized!");
            return;
        }

        if (event == null) {
            LOG.error("onKeyEvent", "event is null!");
            return;
        }

        // Only intended when manual key dispatch is on; otherwise the window wrapper already
        // records key events, and forwarding here too would record them twice.
        milalorManager.onKeyEvent(event);
    }

    /**
     * Forwards a motion event to Milalor: call it from your activity's dispatchTouchEvent when
     * {@link MilalorSettings.Builder#enableManualTouchDispatcher()} is set.
     * @see QuagoManager#onMotionEvent(android.view.MotionEvent)
     */
    public static void onMotionEvent(MotionEvent event) {
        if (!milalorManager.isInitialized()) {
            LOG.warning("onMotionEvent", "method called before SDK initialized!");
            return;
        }

        if (event == null) {
            LOG.error("onMotionEvent", "event is null!");
            return;
        }

        milalorManager.onMotionEvent(event);
    }

    //region [[ Activity Lifecycle Callbacks ]]

    protected static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Kept so each window wrapped later uses the same manual-dispatch flags as the first.
         */
        protected final MilalorSettings settings;

        public LifecycleCallbacks(MilalorSettings settings) {
            this.settings = settings;
        }

        /**
         * Chooses a wrapper from the two manual flags. For example, manual touch on and manual
         * keys off gives ManualMotionWindowCallback, which records key events itself and leaves
         * touches to the app.
         */
        public final void installWindowCallback(Activity activity) {
            if (activity == null) {
                return;
            }

            Window window = activity.getWindow();

            if (window == null) {
                return;
            }

            // Get whatever is installed into window currently
            Window.Callback curr = window.getCallback();

            // If already quagoized - do nothing
            if (curr instanceof WindowCallbackWrapper) {
                // Prevents nested wrappers. The initialized activity is wrapped in initialize and
                // again reaches onActivityStarted, and double wrapping would record each event
                // twice.
                return;
            }

            if (settings.isManualMotionDispatcherEnabled()) {
                if (settings.isManualKeysDispatcherEnabled()) {
                    // pass though - we handle nothing on our own
                    window.setCallback(new PassThroughWindowCallback(curr));
                } else {
                    // only hook onKeyEvent and call onMotionEvent by hand (onTouchEvent)
                    window.setCallback(new ManualMotionWindowCallback(curr));
                }
            } else if (settings.isManualKeysDispatcherEnabled()) {
                // only hook touch events
                window.setCallback(new ManualKeysWindowCallback(curr));
            } else {
                // fully automatic tracking
                window.setCallback(new TrackingWindowCallback(curr));
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            // Goes through the public method so the initialization check still applies to
            // lifecycle events.
            Milalor.onPause();
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            // Updated before onResume so the manager receives the activity that just resumed, not
            // the previous one.
            currActivityRef = new WeakReference<>(activity);
            Milalor.onResume();
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            // Wraps every activity started after initialization, so newly opened screens are
            // tracked as well.
            installWindowCallback(activity);
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            Milalor.onStop();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {}

        @Override
        public final void onActivityDestroyed(Activity activity) {}

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    }

    //endregion

    //region [[ Window Callbacks ]]

    /** pass thru - both key and motion events are dispatched manually. */
    protected static final class PassThroughWindowCallback extends WindowCallbackWrapper {
        /** @param wrapped an {@link android.view.Window.Callback} instance */
        public PassThroughWindowCallback(Window.Callback wrapped) {
            // Overrides nothing, but as a WindowCallbackWrapper it still marks the window as
            // handled, so installWindowCallback will not wrap it again.
            super(wrapped);
        }
    }

    protected static class TrackingWindowCallback extends WindowCallbackWrapper {
        /** @param wrapped an {@link android.view.Window.Callback} instance */
        public TrackingWindowCallback(Window.Callback wrapped) {
            super(wrapped);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Records the event before delegating, so it is captured even when the app's callback
            // consumes it; the manager's initialized state is not checked here.
            milalorManager.onKeyEvent(event);

            // With no wrapped callback the event is reported as not consumed (false); otherwise
            // the original callback's result is returned unchanged.
            return wrapped == null ? false : wrapped.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            milalorManager.onMotionEvent(event);

            return wrapped == null ? false : wrapped.dispatchTouchEvent(event);
        }
    }

    /** keyboard manual */
    protected static final class ManualKeysWindowCallback extends TrackingWindowCallback {
        /** @param wrapped an {@link android.view.Window.Callback} instance */
        public ManualKeysWindowCallback(Window.Callback wrapped) {
            // Inherits touch recording from TrackingWindowCallback and turns off only key
            // recording.
            super(wrapped);
        }

        @Override
        public final boolean dispatchKeyEvent(KeyEvent event) {
            // Skips recording so that key events come only from the app's manual onKeyEvent calls.
            return wrapped == null ? false : wrapped.dispatchKeyEvent(event);
        }
    }

    /** motion events manual */
    protected static final class ManualMotionWindowCallback extends TrackingWindowCallback {
        /** @param wrapped an {@link android.view.Window.Callback} instance */
        public ManualMotionWindowCallback(Window.Callback wrapped) {
            super(wrapped);
        }

        @Override
        public final boolean dispatchTouchEvent(MotionEvent event) {
            // Skips recording so that touch events come only from the app's manual onMotionEvent
            // calls; key recording is inherited.
            return wrapped == null ? false : wrapped.dispatchTouchEvent(event);
        }
    }

    //endregion
}
