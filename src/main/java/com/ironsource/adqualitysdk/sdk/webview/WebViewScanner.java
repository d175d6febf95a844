/*
 * Finds WebViews in the app's layouts, sets up a per-WebView tracker for each, and routes their
 * events to the handlers inherited from BaseTracker. The constructor reads a WebViewConfig from
 * JSON and registers with LayoutHooks. Every view reported as attached gets one shared layout
 * listener, and each layout pass calls trackView. trackView checks the current and excluded
 * activities, then posts a ViewCheckTask to a worker thread. Views given to trackViews go through
 * scanWebViews, which uses the weak-keyed maps so each WebView is set up only once.
 * detachListeners undoes the hook and listener registration.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewScanner extends BaseTracker
{
    /**
     * Source table for decodeString: keys[0] and keys[1] choose the slice of characters that is
     * copied before any transform is applied.
     */
    private static char[] charTable = {};

    /**
     * Registered with LayoutHooks in attachListeners and removed again in detachListeners, so the
     * same instance must be kept for removal to match.
     */
    private ViewAttachListener attachListener;
    /**
     * One instance is shared by every hooked view, which lets onViewDetached and detachListeners
     * remove it by reference.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    /**
     * Weak keys let an entry disappear once its WebView is garbage-collected, while the map keeps
     * the WebView's tracker reachable for as long as the WebView lives.
     */
    private Map<WebView, WebViewTracker> webViewStates = new WeakHashMap<>();
    /**
     * Marks views already handled; scanWebViews tests presence with get() == null, and the value
     * is simply this scanner.
     */
    private Map<View, WebViewScanner> scannedViews = new WeakHashMap<>();
    /**
     * Views that currently carry layoutChangeListener, kept in step by the attach listener so
     * detachListeners knows which views to clean up.
     */
    private Map<View, View.OnLayoutChangeListener> listenersByView = new WeakHashMap<>();

    /**
     * A null filter lets every view through isViewAllowed.
     */
    private AdConfig2 viewFilter;
    /**
     * Resolved lazily in trackView from config.targetClassName and kept once it is non-null.
     */
    Class targetClass;
    /**
     * Starts as an empty default and is replaced by initialize, which the constructor calls before
     * any listener exists.
     */
    WebViewConfig config = new WebViewConfig();

    List<View> pendingViews = new ArrayList<>();

    @Override protected final String getLogTag(final Object object)
    {
        return defaultLogTag();
    }

    /**
     * Config and filter are set before the listeners are registered, so no layout callback can run
     * trackView against the empty default config.
     */
    WebViewScanner(final JSONObject params,
                   final AdConfig2 viewFilter)
    {
        initialize(params, viewFilter);
        attachListeners();
    }

    /**
     * Replaces only the config and filter; registered listeners and the maps of already scanned
     * views stay as they are.
     */
    final void initialize(final JSONObject params,
                          final AdConfig2 viewFilter)
    {
        config = new WebViewConfig(params);
        this.viewFilter = viewFilter;
    }

    private void attachListeners()
    {
        // Every layout change of a hooked view reruns trackView, so one view is usually seen many
        // times; scannedViews in scanWebViews prevents repeated setup.
        layoutChangeListener = new View.OnLayoutChangeListener()
        {
            private static char[] listenerCharTable = {};

            @Override
            @SuppressWarnings("NullableProblems")
            public final void onLayoutChange(View view,
                                             int left, int top, int right, int bottom,
                                             int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                // trackView catches its own errors, but this outer catch also keeps anything else
                // from escaping into the view's layout pass; such errors are only reported, with a
                // non-fatal flag.
                try
                {
                    trackView(view);
                }
                catch (Throwable throwable)
                {
                    ErrorReporter.reportError(decodeListenerString(null, new int[]{}, true).intern(), decodeListenerString("", new int[]{}, false).intern(), throwable, false);
                }
            }

            // Uses the same four-step transform as decodeString, described there, but reads from
            // listenerCharTable.
            private static String decodeListenerString(final String string, final int[] keys, final boolean reverse) {
                try {
                    final byte[] stringBytes = string != null ? string.getBytes("") : null;
                    // The loop index SyncState.counter is a shared static field, so decodes must
                    // run one at a time or they would overwrite each other's index.
                    synchronized (SyncState.lock) {
                        final int startIndex = keys[0];
                        final int stringLength = keys[1];
                        final int modifier = keys[2];
                        final int seed = keys[3];
                        char[] chars = new char[stringLength];
                        System.arraycopy(listenerCharTable, startIndex, chars, 0, stringLength);
                        if (stringBytes != null) {
                            final char[] decoded = new char[stringLength];
                            int prev = 0;
                            // Each output character is twice the table character, plus 1 when the
                            // matching byte is 1, minus the previous output character; for table
                            // chars {3, 5} and bytes {1, 0}: 3*2+1-0 = 7, then 5*2-7 = 3.
                            for (SyncState.counter = 0; SyncState.counter < stringLength; SyncState.counter++) {
                                if (stringBytes[SyncState.counter] == 1) {
                                    decoded[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) + 1 - prev);
                                } else {
                                    decoded[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) - prev);
                                }
                                prev = decoded[SyncState.counter];
                            }
                            chars = decoded;
                        }
                        // Rotates left by seed: the first seed characters move to the end, so
                        // "abcde" with seed 2 becomes "cdeab".
                        if (seed > 0) {
                            final char[] swappedBack = new char[stringLength];
                            System.arraycopy(chars, 0, swappedBack, 0, stringLength);
                            final int rightLength = stringLength - seed;
                            System.arraycopy(swappedBack, 0, chars, rightLength, seed);
                            System.arraycopy(swappedBack, seed, chars, 0, rightLength);
                        }
                        // Reversal is applied after the rotation and before the subtraction, so
                        // the order of these steps matters for the result.
                        if (reverse) {
                            final char[] reversed = new char[stringLength];
                            for (SyncState.counter = 0; SyncState.counter < stringLength; SyncState.counter++) {
                                reversed[SyncState.counter] = chars[stringLength - SyncState.counter - 1];
                            }
                            chars = reversed;
                        }
                        // Subtracts keys[2] from every character, and only when it is positive.
                        if (modifier > 0) {
                            for (SyncState.counter = 0; SyncState.counter < stringLength; SyncState.counter++) {
                                chars[SyncState.counter] = (char) (chars[SyncState.counter] - keys[2]);
                            }
                        }
                        return new String(chars);
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
        };

        // Keeps the layout listener present only on views that are currently attached, and records
        // them in listenersByView so cleanup can reach views that never detach on their own.
        attachListener = new ViewAttachListener()
        {
            @Override
            public final void onViewAttached(final View view)
            {
                view.addOnLayoutChangeListener(layoutChangeListener);
                listenersByView.put(view, layoutChangeListener);
            }

            @Override
            public final void onViewDetached(final View view)
            {
                view.removeOnLayoutChangeListener(layoutChangeListener);
                listenersByView.remove(view);
            }
        };

        // From this point, views that the shared hooks report as attached start receiving
        // layoutChangeListener.
        LayoutHooks.getInstance().addListener(attachListener);
    }

    /**
     * Removes the hook registration first, so no new view gains the listener while existing ones
     * are being cleaned up.
     */
    final void detachListeners()
    {
        isViewAllowed(null);

        LayoutHooks.getInstance().removeListener(attachListener);

        // The keys are copied before clear(), so the loop still visits every hooked view and does
        // not iterate a map that is changing.
        final Set<View> viewSet = new HashSet<>(listenersByView.keySet());
        listenersByView.clear();
        for (final View view : viewSet)
        {
            view.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }

    /**
     * Always null, so getLogTag returns null whatever object it is given.
     */
    private static String defaultLogTag()
    {
        return null;
    }

    /**
     * Runs on the layout callback, so it does only cheap checks here and leaves the view walk to a
     * worker thread.
     */
    public final void trackView(final View view)
    {
        try
        {
            // If loading the class fails, the catch below logs the error and nothing is posted;
            // targetClass stays null, so the next call tries again.
            if (targetClass == null)
            {
                targetClass = Class.forName(config.targetClassName);
            }

            final Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            // With no current foreground activity, the view is dropped and not queued.
            if (currentActivity == null)
            {
                return;
            }

            // The view's activity is looked up only when exclusions exist; a view whose activity
            // cannot be found is not treated as excluded.
            if (!config.excludedActivities.isEmpty())
            {
                final Activity viewActivity = ViewFinder.getActivity(view);
                // Compares fully qualified activity class names, so an entry must match
                // getClass().getName() exactly, with no prefix or pattern matching.
                if (viewActivity != null && config.excludedActivities.contains(viewActivity.getClass().getName()))
                {
                    return;
                }
            }

            // The task carries this scanner, the activity captured above and the view, so the
            // later work uses the activity as it was at layout time.
            ThreadUtils.postToWorkerThread(new ViewCheckTask(this, currentActivity, view));
        }
        catch (Throwable e)
        {
            // Every failure, including class loading, is logged together with the configured class
            // name and the exception's message; nothing is rethrown.
            Logger.logError(decodeString("", new int[]{}, false).intern(), decodeString("", new int[]{}, false).intern() + config.targetClassName + decodeString("", new int[]{}, true).intern() + e.getLocalizedMessage());
        }
    }

    /**
     * Scans each view in list order and reads the config field on each pass, so the config current
     * at that moment is used.
     */
    final void trackViews(final List<View> views)
    {
        for (int i = 0; i < views.size(); i++)
        {
            scanWebViews(views.get(i), config);
        }
    }

    /**
     * A null root means the whole current activity is searched with findViews; otherwise only the
     * subtree under rootView is walked. Either way, matches are appended to collectedRootViews.
     */
    static void scanViewTree(final Activity currentActivity, final View rootView,
                             final Class targetClass, final boolean scanViewContent, final List<Integer> viewTypes,
                             final List<String> extraClasses, final List<View> collectedRootViews)
    {
        if (rootView == null)
        {
            ViewFinder.findViews(currentActivity, targetClass, -1, null, false, scanViewContent, viewTypes, extraClasses, collectedRootViews);
        }
        else
        {
            ViewFinder.collectViews(rootView, targetClass, null, false, scanViewContent, viewTypes, extraClasses, collectedRootViews);
        }
    }

    @SuppressWarnings("CompareObjectsWithEquals")
    private void scanWebViews(final View view, final WebViewConfig config)
    {
        // The filter is applied before either mode, so a rejected view is neither reported nor
        // searched for WebViews.
        if (!isViewAllowed(view))
        {
            return;
        }

        // In this mode no WebView search happens: the first sighting records the view and reports
        // an empty payload, and later sightings report again only when collectDetails is set.
        if (config.scanAllViews)
        {
            if (scannedViews.get(view) == null)
            {
                scannedViews.put(view, this);
                trackPayload(new JSONObject(), view, null);
                return;
            }
            else if (config.collectDetails)
            {
                trackPayload(new JSONObject(), view, null);
            }
            return;
        }

        @SuppressWarnings("unchecked") final Class<WebView> targetViewClass = WebView.class;
        final List<WebView> webViews = new ArrayList<>();
        // Collects WebViews beneath view; the view itself is added afterward when it is a WebView,
        // so a WebView passed directly is also handled.
        ViewFinder.collectMatchingViews(view, targetViewClass, false, config.includeSubviews, config.viewTypes, config.extraClasses, webViews);
        if (view instanceof WebView)
        {
            webViews.add((WebView) view);
        }
        for (final WebView webView : webViews)
        {
            // Setup happens once per WebView, because it is added to scannedViews at the end of
            // the block, which also skips duplicates within this same list. An empty classPrefix,
            // which optString returns for a missing key, matches every class.
            if (scannedViews.get(webView) == null && webView.getClass().getName().startsWith(config.classPrefix))
            {
                final ViewIdGetter webViewViewState = new ViewIdGetter();
                webViewStates.put(webView, webViewViewState);
                // An empty classNameList passes null, and otherwise the string is split into a
                // list; the flags come straight from the config.
                webViewViewState.configure(config.tagName, TextUtils.isEmpty(config.classNameList) ? null : Arrays.asList(config.classNameList.split(decodeString("", new int[]{}, false).intern())), config.scanOnLayout, config.scanOnAttach, config.trackNavigation);
                // The event handler is set before attach, so events raised once the tracker is
                // attached already have a destination.
                webViewViewState.setEventHandler(createCallback());
                webViewViewState.attach(webView);

                // The tracking id is the hash code in hex, for example 255 becomes "ff".
                webViewViewState.setTrackingId(Integer.toHexString(webView.hashCode()));

                scannedViews.put(webView, this);
            }
        }
    }

    /**
     * Adapts the untyped dispatcher callbacks to the typed BaseTracker handlers. Each call casts
     * its arguments to WebView and Activity, so passing any other type throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private ViewEventHandler<WebView, Activity> createCallback()
    {
        final ViewEventDispatcher.Listener listener = new ViewEventDispatcher.Listener()
        {
            @Override
            public final void onViewShown(final JSONObject packageDate, final Object view, final Object currentActivity)
            {
                trackPayload(packageDate, (WebView) view, (Activity) currentActivity);
            }

            @Override
            public final void onFragmentViewShown(final JSONObject packageDate, final Object element, final Object fragment, final Object currentActivity)
            {
                trackFragmentPayload(packageDate, (WebView) element, fragment, (Activity) currentActivity);
            }

            @Override
            public final void onViewHidden(final JSONObject packageDate, final Object view, final Object currentActivity)
            {
                handleViewHidden(packageDate, (WebView) view, (Activity) currentActivity);
            }

            @Override
            public final void onFragmentViewHidden(final JSONObject packageDate, final Object element, final Object fragment, final Object currentActivity)
            {
                handleFragmentViewHidden(packageDate, (WebView) element, fragment, (Activity) currentActivity);
            }

            @Override
            public final void onViewTapped(final JSONObject packageDate, final Object view, final Object currentActivity)
            {
                handleViewTapped(packageDate, (WebView) view, (Activity) currentActivity);
            }

            @Override
            public final void onViewScrolled(final JSONObject packageDate, final Object view, final Object currentActivity)
            {
                handleViewScrolled(packageDate, (WebView) view, (Activity) currentActivity);
            }

            @Override
            public final void onFragmentViewScrolled(final JSONObject packageDate, final Object element, final Object fragment, final Object currentActivity)
            {
                handleFragmentViewScrolled(packageDate, (WebView) element, fragment, (Activity) currentActivity);
            }

            @Override
            public final void onViewFocused(final JSONObject packageDate, final Object view, final Object currentActivity)
            {
                handleViewFocused(packageDate, (WebView) view, (Activity) currentActivity);
            }
        };
        return listener;
    }

    /**
     * Returns true for any view, including null, when no filter is set.
     */
    private boolean isViewAllowed(final View view)
    {
        return viewFilter == null || viewFilter.accepts(view);
    }

    //region String decoder
    private static String decodeString(final String string, final int[] keys, final boolean reverse) {
        try {
            final byte[] stringBytes = string != null ? string.getBytes("") : null;
            synchronized (SyncState.lock) {
                final int startIndex = keys[0];
                final int stringLength = keys[1];
                final int modifier = keys[2];
                final int seed = keys[3];
                char[] chars = new char[stringLength];
                System.arraycopy(charTable, startIndex, chars, 0, stringLength);
                if (stringBytes != null) {
                    final char[] decoded = new char[stringLength];
                    int prev = 0;
                    for (SyncState.counter = 0; SyncState.counter < stringLength; SyncState.counter++) {
                        if (stringBytes[SyncState.counter] == 1) {
                            decoded[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) + 1 - prev);
                        } else {
                            decoded[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) - prev);
                        }
                        prev = decoded[SyncState.counter];
                    }
                    chars = decoded;
                }
                if (seed > 0) {
                    final char[] swappedBack = new char[stringLength];
                    System.arraycopy(chars, 0, swappedBack, 0, stringLength);
                    final int rightLength = stringLength - seed;
                    System.arraycopy(swappedBack, 0, chars, rightLength, seed);
                    System.arraycopy(swappedBack, seed, chars, 0, rightLength);
                }
                if (reverse) {
                    final char[] reversed = new char[stringLength];
                    for (SyncState.counter = 0; SyncState.counter < stringLength; SyncState.counter++) {
                        reversed[SyncState.counter] = chars[stringLength - SyncState.counter - 1];
                    }
                    chars = reversed;
                }
                if (modifier > 0) {
                    for (SyncState.counter = 0; SyncState.counter < stringLength; SyncState.counter++) {
                        chars[SyncState.counter] = (char) (chars[SyncState.counter] - keys[2]);
                    }
                }
                return new String(chars);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    //endregion

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
        // The cast to T is erased, so it never fails at runtime and the original throwable leaves
        // as it is. The RuntimeException return type only lets callers write throw rethrow(t) so
        // the compiler sees the method end.
        throw (T) thrown;
    }

    /**
     * Holds the parsed scanner settings as an inner class of the scanner. With the no-arg
     * constructor the lists are empty, the strings null and every flag false. With JSON,
     * scanOnLayout and logEnabled default to true instead.
     */
    public final class WebViewConfig
    {
        private static char[] configCharTable = {};
        private static int[] keyTable = {};

        boolean includeSubviews;
        List<Integer> viewTypes = new ArrayList<>();
        /**
         * Fully qualified activity class names whose views trackView ignores.
         */
        private List<String> excludedActivities = new ArrayList<>();
        List<String> extraClasses = new ArrayList<>();
        /**
         * Loaded with Class.forName in trackView, so it must be a binary class name.
         */
        private String targetClassName;
        private String classPrefix;
        private String tagName;
        private boolean scanAllViews;
        /**
         * A single string that scanWebViews splits into a list; an empty value means no list is
         * passed.
         */
        private String classNameList;
        private boolean trackNavigation;
        private boolean collectDetails;
        private boolean scanOnAttach;
        private boolean scanOnLayout;
        boolean logEnabled;

        public WebViewConfig()
        {
        }

        /**
         * Each key is read with optString, optBoolean or optJSONArray, so a missing key gives an
         * empty string, false or the stated default, or a null array, and never throws.
         */
        public WebViewConfig(final JSONObject params)
        {
            setTargetClassName(params.optString(decodeConfigString("", new int[]{}, false).intern())).setClassPrefix(params.optString(decodeConfigString("", new int[]{}, true).intern())).setTagName(params.optString(decodeWithKey(new int[]{}, 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())).setTrackNavigation(params.optBoolean(decodeConfigString("", new int[]{}, false).intern()));
            //noinspection ResultOfMethodCallIgnored
            params.optBoolean(decodeConfigString("", new int[]{}, false).intern());
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final float maxVolume = AudioTrack.getMaxVolume();
            // The list setters ignore the null that a missing array gives, so their empty defaults
            // remain.
            setClassNameList(params.optString(decodeConfigString("", new int[]{}, true).intern()))
                    .setScanAllViews(params.optBoolean(decodeWithKey(new int[]{}, 9 + (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1)).intern()))
                    .setCollectDetails(params.optBoolean(decodeWithKey(new int[]{}, 19 - (maxVolume > 0 ? 1 : (maxVolume == 0 ? 0 : -1))).intern()))
                    .setIncludeSubviews(params.optBoolean(decodeWithKey(new int[]{}, 9 + (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()))
                    .setScanOnLayout(params.optBoolean(decodeConfigString("", new int[]{}, false).intern(), true))
                    .setScanOnAttach(params.optBoolean(decodeConfigString("", new int[]{}, true).intern()))
                    .setLogEnabled(params.optBoolean(decodeConfigString("", new int[]{}, true).intern(), true))
                    .setViewTypes(JsonUtils.toList(params.optJSONArray(decodeWithKey(new int[]{}, 7 - Color.argb(0, 0, 0, 0)).intern())))
                    .setExcludedActivities(JsonUtils.toList(params.optJSONArray(decodeConfigString("", new int[]{}, true).intern())))
                    .setExtraClasses(JsonUtils.toList(params.optJSONArray(decodeWithKey(new int[]{}, KeyEvent.normalizeMetaState(0) + 13).intern())));
        }

        /**
         * Each setter returns this so the constructor can chain the calls.
         */
        private WebViewConfig setTargetClassName(final String targetClassName)
        {
            this.targetClassName = targetClassName;
            return this;
        }

        private WebViewConfig setClassPrefix(final String classPrefix)
        {
            this.classPrefix = classPrefix;
            return this;
        }

        private WebViewConfig setTagName(final String tagName)
        {
            this.tagName = tagName;
            return this;
        }

        private WebViewConfig setTrackNavigation(final boolean trackNavigation)
        {
            this.trackNavigation = trackNavigation;
            return this;
        }

        private WebViewConfig setClassNameList(final String classNameList)
        {
            this.classNameList = classNameList;
            return this;
        }

        private WebViewConfig setScanAllViews(final boolean scanAllViews)
        {
            this.scanAllViews = scanAllViews;
            return this;
        }

        private WebViewConfig setCollectDetails(final boolean collectDetails)
        {
            this.collectDetails = collectDetails;
            return this;
        }

        private WebViewConfig setIncludeSubviews(final boolean includeSubviews)
        {
            this.includeSubviews = includeSubviews;
            return this;
        }

        private WebViewConfig setScanOnLayout(final boolean scanOnLayout)
        {
            this.scanOnLayout = scanOnLayout;
            return this;
        }

        private WebViewConfig setScanOnAttach(final boolean scanOnAttach)
        {
            this.scanOnAttach = scanOnAttach;
            return this;
        }

        private WebViewConfig setLogEnabled(final boolean logEnabled)
        {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * A null argument keeps the current list, so viewTypes is never null.
         */
        private WebViewConfig setViewTypes(final List<Integer> viewTypes)
        {
            if (viewTypes != null)
            {
                this.viewTypes = viewTypes;
            }
            return this;
        }

        /**
         * As with the other list setters, null leaves the existing empty list in place.
         */
        private WebViewConfig setExcludedActivities(final List<String> excludedActivities)
        {
            if (excludedActivities == null)
            {
                return this;
            }
            this.excludedActivities = excludedActivities;
            return this;
        }

        private WebViewConfig setExtraClasses(final List<String> extraClasses)
        {
            if (extraClasses != null)
            {
                this.extraClasses = extraClasses;
            }
            return this;
        }

        //region String decoder
        private static String decodeConfigString(final String string, final int[] keys, final boolean reverse) {
            try {
                final byte[] stringBytes = string != null ? string.getBytes("") : null;
                synchronized (SyncState.lock) {
                    final int startIndex = keys[0];
                    final int stringLength = keys[1];
                    final int modifier = keys[2];
                    final int seed = keys[3];
                    char[] chars = new char[stringLength];
                    System.arraycopy(configCharTable, startIndex, chars, 0, stringLength);
                    if (stringBytes != null) {
                        final char[] decoded = new char[stringLength];
                        int prev = 0;
                        for (SyncState.counter = 0; SyncState.counter < stringLength; SyncState.counter++) {
                            if (stringBytes[SyncState.counter] == 1) {
                                decoded[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) + 1 - prev);
                            } else {
                                decoded[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) - prev);
                            }
                            prev = decoded[SyncState.counter];
                        }
                        chars = decoded;
                    }
                    if (seed > 0) {
                        final char[] swappedBack = new char[stringLength];
                        System.arraycopy(chars, 0, swappedBack, 0, stringLength);
                        final int rightLength = stringLength - seed;
                        System.arraycopy(swappedBack, 0, chars, rightLength, seed);
                        System.arraycopy(swappedBack, seed, chars, 0, rightLength);
                    }
                    if (reverse) {
                        final char[] reversed = new char[stringLength];
                        for (SyncState.counter = 0; SyncState.counter < stringLength; SyncState.counter++) {
                            reversed[SyncState.counter] = chars[stringLength - SyncState.counter - 1];
                        }
                        chars = reversed;
                    }
                    if (modifier > 0) {
                        for (SyncState.counter = 0; SyncState.counter < stringLength; SyncState.counter++) {
                            chars[SyncState.counter] = (char) (chars[SyncState.counter] - keys[2]);
                        }
                    }
                    return new String(chars);
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
        //endregion

        //region Block cipher string decoder
        private static String decodeWithKey(final int[] encryptedData, final int length) {
            // BlockCipher.index, left and right are shared static fields, so decodes must not
            // overlap.
            synchronized (BlockCipher.lock) {
                final char[] hex = new char[4];
                // Two chars per input int: four ints give eight chars, and a length of 7 would
                // then drop the last one.
                final char[] result = new char[encryptedData.length << 1];
                // Works on a clone, so the reverse calls never get keyTable itself.
                final int[] keyBox = keyTable.clone();
                for (BlockCipher.index = 0; BlockCipher.index < encryptedData.length; BlockCipher.index += 2) {
                    // The (char) casts keep the low 16 bits, and the shift-and-add rebuilds the
                    // 32-bit word; for example, 0x00410042 splits into 0x0041 and 0x0042 and
                    // rejoins as the same value.
                    hex[0] = (char) (encryptedData[BlockCipher.index] >> 16);
                    hex[1] = (char) (encryptedData[BlockCipher.index]);
                    hex[2] = (char) (encryptedData[BlockCipher.index + 1] >> 16);
                    hex[3] = (char) (encryptedData[BlockCipher.index + 1]);
                    BlockCipher.left = (hex[0] << 16) + hex[1];
                    BlockCipher.right = (hex[2] << 16) + hex[3];
                    BlockCipher.reverse(keyBox);
                    for (int i = 0; i < 16; i++) {
                        BlockCipher.left ^= keyBox[i];
                        BlockCipher.right ^= BlockCipher.roundFunction(BlockCipher.left);
                        final int temp = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = temp;
                    }
                    // Undoes the swap left by the last round before the two final XORs.
                    final int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                    BlockCipher.right = BlockCipher.right ^ keyBox[16];
                    BlockCipher.left = BlockCipher.left ^ keyBox[17];
                    // Unsigned shifts split each word into two 16-bit chars without sign
                    // extension.
                    hex[0] = (char) (BlockCipher.left >>> 16);
                    hex[1] = (char) (BlockCipher.left);
                    hex[2] = (char) (BlockCipher.right >>> 16);
                    hex[3] = (char) (BlockCipher.right);
                    BlockCipher.reverse(keyBox);
                    // The pair starting at index k writes chars 2k to 2k+3, so the blocks fill
                    // result in order without overlapping.
                    result[BlockCipher.index << 1] = hex[0];
                    result[(BlockCipher.index << 1) + 1] = hex[1];
                    result[(BlockCipher.index << 1) + 2] = hex[2];
                    result[(BlockCipher.index << 1) + 3] = hex[3];
                }
                return new String(result, 0, length);
            }
        }
        //endregion
    }
}
