/*
 * Tracks when a view-like item of type T holding WebViews is shown, and reports it to the base
 * tracker. track looks up or lazily creates a WebViewTracker session, resets and configures it
 * from the current TrackerOptions, then finds the item's WebViews through the subclass hooks and
 * attaches them. It reports the view as shown either at once with no WebView or with the first
 * WebView found. When the item has no WebViews yet, or when waiting for layout is enabled, a
 * one-shot layout listener on an anchor view attaches them later. Sessions are kept either one per
 * item or as one shared session, and attachWebViews, end and getSessionId must find the session
 * that track created.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class AbstractViewTracker<T> extends BaseTracker {
    /**
     * Per-item sessions, used only when allowFallback is set; weak keys let an entry drop once its
     * item is no longer strongly reachable elsewhere.
     */
    private Map<T, WebViewTracker> sessionsByKey = new WeakHashMap();
    /**
     * Single session reused for every item when allowFallback is off; each track call
     * reinitializes it for the latest item.
     */
    private WebViewTracker sharedSession;
    /**
     * Read on every call, so the same allowFallback value must hold between track and the later
     * attachWebViews, end and getSessionId calls, or they look in the other store.
     */
    AbstractViewTracker<T>.TrackerOptions options = new TrackerOptions();

    public AbstractViewTracker() {
    }

    @Override
    public final void onAdShown(JSONObject json, Object webView, Object item) {
        super.onViewTapped(json, (WebView) webView, (T) item);
    }

    /**
     * Replaces the whole options object; sessions that already exist are kept and pick up the new
     * values on their next track.
     */
    final void setOptions(AbstractViewTracker<T>.TrackerOptions newOptions) {
        this.options = newOptions;
    }

    /**
     * Starts tracking with an empty JSON payload.
     */
    void startTracking(T item, final String url) {
        this.track(new JSONObject(), item, url);
    }

    final void track(final JSONObject json, final T item, final String url) {
        // Reporting all is on only when both the flag is set and the tag is non-empty; for example
        // reportAll true with a null tag gives false.
        final boolean reportAll = this.options.reportAll && !TextUtils.isEmpty(this.options.sessionTag);
        // A null result means no session exists yet for this item, or no shared session exists
        // yet.
        WebViewTracker session = this.options.allowFallback ? this.sessionsByKey.get(item) : this.sharedSession;
        if (session == null) {
            session = this.createSession();
            if (this.options.allowFallback) {
                this.sessionsByKey.put(item, session);
            } else {
                this.sharedSession = session;
            }

            // The callback is set only when the session is created, so a reused session keeps the
            // callback it was first given.
            session.setCallback(this.createCallback());
        }

        // Detaching first means a repeated track on a reused session starts with no WebViews
        // attached before initialize and setUrl run.
        session.detachAll();
        session.initialize(this.options.sessionTag, this.options.whitelist, reportAll, this.options.logEnabled, this.options.repeat);
        session.setUrl(url);
        // Without syncTimer, no WebView lookup happens and the view is reported as shown with a
        // null WebView.
        if (!this.options.syncTimer) {
            super.onViewShown(json, (WebView) null, item);
        } else {
            final List webViews = new ArrayList();
            this.findWebViews(item, webViews);
            // A layout listener is added when nothing is found now or when waitForLayout asks for
            // a recheck after layout, even if WebViews were already found.
            if (webViews.size() == 0 || this.options.waitForLayout) {
                View anchor = this.findAnchorView(item);
                if (anchor != null) {
                    anchor.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Removed on its first call, so the search runs once per track; an
                            // empty result on that pass attaches nothing.
                            view.removeOnLayoutChangeListener(this);
                            List<WebView> found = new ArrayList<>();
                            findWebViews(item, found);
                            if (found.size() != 0) {
                                attachWebViews(item, found);
                            }
                        }
                    });
                }

                // With no WebViews found, the view is still reported as shown, with a null
                // WebView, and attaching is left to the layout listener.
                if (webViews.size() == 0) {
                    super.onViewShown(json, (WebView) null, item);
                    return;
                }
            }

            // The list is non-empty here, so get(0) is valid; with async set, both attaching and
            // the report are posted to the main thread's handler and run after this method
            // returns.
            if (!this.options.async) {
                this.attachWebViews(item, webViews);
                super.onViewShown(json, (WebView) webViews.get(0), item);
            } else {
                ThreadUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        attachWebViews(item, webViews);
                        AbstractViewTracker.super.onViewShown(json, (WebView) webViews.get(0), item);
                    }
                });
            }
        }
    }

    void end(T item) {
        // Reports the view as hidden using whatever WebView the item's session currently holds.
        WebViewTracker session = this.options.allowFallback ? this.sessionsByKey.get(item) : this.sharedSession;
        onViewHidden(new JSONObject(), session.getWebView(), item);
    }

    /**
     * Expects track to have created the item's session already and, when collectHash is set, a
     * non-empty list.
     */
    final void attachWebViews(T item, List<WebView> webViews) {
        WebViewTracker session = this.options.allowFallback ? this.sessionsByKey.get(item) : this.sharedSession;
        session.attachAll(webViews);
        // With collectHash, the session URL set in track is replaced by the hex hash of the first
        // WebView; for example, a hashCode of 255 gives "ff".
        if (this.options.collectHash) {
            session = this.options.allowFallback ? this.sessionsByKey.get(item) : this.sharedSession;
            session.setUrl(Integer.toHexString(webViews.get(0).hashCode()));
        }

    }

    @Override
    protected final String getSessionId(Object item) {
        // Delegates to the session chosen by the same allowFallback rule, so the id follows the
        // URL or hash last set on it.
        return (this.options.allowFallback ? this.sessionsByKey.get(item) : this.sharedSession).getUrl(item);
    }

    /**
     * Called lazily by track, once for each item (or once overall when the session is shared).
     */
    abstract WebViewTracker createSession();

    /**
     * Fills the given list with the item's WebViews; an empty list means none were found.
     */
    abstract void findWebViews(T item, List<WebView> webViews);

    /**
     * May return null, in which case no layout listener is added and no later attach happens.
     */
    abstract View findAnchorView(T item);

    /**
     * Installed once on each newly created session.
     */
    abstract ViewEventHandler<WebView, T> createCallback();

    /**
     * Fluent setters return this, so calls can be chained; boolean options default to false and
     * the tag and whitelist default to null until set.
     */
    public class TrackerOptions {
        private boolean syncTimer;
        private boolean async;
        private String sessionTag;
        private List<String> whitelist;
        private boolean reportAll;
        boolean waitForLayout;
        private boolean allowFallback;
        private boolean collectHash;
        private boolean logEnabled;
        private boolean repeat;
        protected List<String> extras = new ArrayList();

        public TrackerOptions() {
        }

        public final AbstractViewTracker<T>.TrackerOptions setSessionTag(String tag) {
            this.sessionTag = tag;
            return this;
        }

        public final AbstractViewTracker<T>.TrackerOptions setWhitelist(List<String> list) {
            this.whitelist = list;
            return this;
        }

        public final AbstractViewTracker<T>.TrackerOptions setCollectHash(boolean enabled) {
            this.collectHash = enabled;
            return this;
        }

        public final AbstractViewTracker<T>.TrackerOptions setLogEnabled(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }

        public final AbstractViewTracker<T>.TrackerOptions setReportAll(boolean enabled) {
            this.reportAll = enabled;
            return this;
        }

        public final AbstractViewTracker<T>.TrackerOptions setWaitForLayout(boolean enabled) {
            this.waitForLayout = enabled;
            return this;
        }

        public final AbstractViewTracker<T>.TrackerOptions setSyncTimer(boolean enabled) {
            this.syncTimer = enabled;
            return this;
        }

        public final AbstractViewTracker<T>.TrackerOptions setRepeat(boolean enabled) {
            this.repeat = enabled;
            return this;
        }

        public final AbstractViewTracker<T>.TrackerOptions setAllowFallback(boolean enabled) {
            this.allowFallback = enabled;
            return this;
        }

        public final AbstractViewTracker<T>.TrackerOptions setAsync(boolean enabled) {
            this.async = enabled;
            return this;
        }

        /**
         * A null list is ignored and the current extras are kept.
         */
        public final AbstractViewTracker<T>.TrackerOptions setExtras(List<String> list) {
            if (list != null) {
                this.extras = list;
            }

            return this;
        }
    }
}
