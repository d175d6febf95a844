/*
 * Tracks any number of WebViews for a payload type T. attachWebView wraps each view in a
 * WebViewObserver, registers one WebViewMessageCallback for it and listens for its layout changes,
 * so each view can be refreshed through the shared WebViewLoader. The first attached view's
 * observer becomes the primary one and backs getWebView and the client provider. Parameter objects
 * pass through this class, which adds or removes its own key before handing them to BaseTracker.
 * Constant strings come from decodeString, which reads a shared table under a lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker<T> extends BaseTracker implements View.OnLayoutChangeListener {

    // Parameters of the string constant decoder
    private static int decodeShift = 268;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] decodeTable = {};

    /**
     * First observer attached since the last detachAll. getWebView and getClientProvider return
     * null while it is unset.
     */
    private WebViewObserver primaryTracker;
    /**
     * Weak keys let an untracked WebView be collected without detachAll. The containsKey check on
     * this map is what keeps a view from being attached twice.
     */
    private Map<WebView, WebViewObserver> trackersByView = new WeakHashMap<>();
    /**
     * One callback per attached view, in attach order. detachAll removes every callback from every
     * observer rather than pairing them by view.
     */
    private List<WebViewCallback> listeners = new ArrayList<>();
    private WebViewLoader loader;
    private String url;
    private boolean autoRefresh;
    private boolean verbose;

    boolean trackingEnabled;
    List<String> whitelist;

    /**
     * Static helpers expose package state and refresh to code that holds only a tracker instance.
     */
    static WebViewClientProvider clientProviderOf(WebViewTracker tracker) {
        return tracker.getClientProvider();
    }

    static void refreshView(WebViewTracker tracker, WebView view) {
        tracker.refresh(view);
    }

    static boolean isTrackingEnabled(WebViewTracker tracker) {
        return tracker.trackingEnabled;
    }

    static List whitelistOf(WebViewTracker tracker) {
        return tracker.whitelist;
    }

    static JSONObject parseParams(String data) {
        return parseJsonParams(data);
    }

    /**
     * Until this runs, autoRefresh is false, so refresh never reaches the still-null loader. The
     * url given here goes only to the loader, not to the field set by setUrl.
     */
    final void initialize(String url, List<String> whitelist, boolean autoRefresh, boolean verbose, boolean trackingEnabled) {
        this.autoRefresh = autoRefresh;
        this.verbose = verbose;
        loader = new WebViewLoader(url);
        this.trackingEnabled = trackingEnabled;
        this.whitelist = whitelist;
    }

    /**
     * Removes this layout listener and all callbacks from each observer, then forgets every view
     * so the same views can be attached again.
     */
    public final void detachAll() {
        for (WebView v : trackersByView.keySet()) {
            v.removeOnLayoutChangeListener(this);
            WebViewObserver t = trackersByView.get(v);
            for (WebViewCallback c : listeners) {
                t.removeListener(c);
            }
        }
        listeners.clear();

        primaryTracker = null;
        trackersByView.clear();
    }

    public final WebView getWebView() {
        return primaryTracker != null ? primaryTracker.getWebView() : null;
    }

    final WebViewClientProvider getClientProvider() {
        return primaryTracker != null ? primaryTracker.getBridge() : null;
    }

    public final void attachWebView(WebView webView) {
        // Null and already tracked views are ignored, so repeated attachAll calls add no duplicate
        // callbacks.
        if (webView == null || trackersByView.containsKey(webView)) return;

        WebViewObserver t = WebViewObserver.getInstance(webView,
                decodeString(null, Gravity.getAbsoluteGravity(0, 0) + 127, null, "").intern(), verbose);
        if (primaryTracker == null) {
            primaryTracker = t;
        }
        trackersByView.put(webView, t);
        WebViewCallback l = createListener();
        listeners.add(l);
        t.addListener(l);
        // The first refresh runs before the layout listener is registered, so a view that is
        // already ready is loaded once right away.
        refresh(webView);
        webView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any failure during refresh is reported through ErrorReporter and not rethrown, so the
        // layout pass continues.
        try {
            // Other views sharing this listener, and WebViews no longer tracked, are ignored.
            if (!(view instanceof WebView)) {
                return;
            }

            WebView wv = (WebView) view;
            if (!trackersByView.containsKey(wv)) {
                return;
            }
            refresh(wv);
        } catch (Throwable t) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(
                    decodeString(null, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128, null, "").intern(),
                    decodeString(null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, "").intern(),
                    t, false);
        }
    }

    /**
     * Each element goes through attachWebView, so null entries and tracked views are skipped. A
     * null list does nothing.
     */
    public final void attachAll(List<WebView> list) {
        if (list != null) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                WebView v = (WebView)iterator.next();
                this.attachWebView(v);
            }
        }

    }

    private WebViewCallback createListener() {
        return new WebViewMessageCallback(this);
    }

    /**
     * The view must be tracked. Otherwise t is null and isReady throws whenever autoRefresh is on,
     * which is why onLayoutChange checks containsKey first.
     */
    final void refresh(WebView webView) {
        WebViewObserver t = trackersByView.get(webView);
        if (autoRefresh) {
            if (t.isReady()) {
                notifyLoader(webView);
            }
        }
    }

    private void notifyLoader(WebView wv) {
        loader.load(wv);
    }

    @Override
    public final void injectParams(JSONObject params, Object webView, Object payload) {
        // webView must be a WebView or null or the cast throws. The cast to T is unchecked at this
        // point.
        addTrackingParams(params, (WebView) webView, (T) payload);
    }

    @Override
    public final void stripParams(JSONObject params, Object webView, Object payload) {
        removeTrackingParams(params, (WebView) webView, (T) payload);
    }

    /**
     * When data starts with a decoded prefix, one leading character is dropped and the rest is
     * URL-decoded with a decoded charset name and then parsed as JSON. An empty result gives an
     * empty object. Null data, bad encoding or invalid JSON is logged and yields an empty
     * JSONObject, as does any other prefix, though without logging.
     */
    static JSONObject parseJsonParams(String data) {
        try {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The comparison maps the thread time to -1, 0 or 1 relative to -1, and subtracts that
            // from 128 to form the offset.
            if (data.startsWith(decodeString(null,
                    128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), null,
                    "").intern())) {
                String decoded = URLDecoder.decode(data.substring(1),
                        decodeString(null, View.resolveSize(0, 0) + 127, null, "").intern());
                if (TextUtils.isEmpty(decoded)) {
                    return new JSONObject();
                }
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            Logger.logError(decodeString(null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), null, "").intern(),
                    decodeString(null, 127 - KeyEvent.normalizeMetaState(0), null, "").intern(), e);
        }
        return new JSONObject();
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public final String getUrl(Object adObject) {
        return url;
    }

    /**
     * Records whether the view currently has a window token. A null view adds nothing, and a
     * JSONException leaves params unchanged.
     */
    private static void putAttachedFlag(JSONObject params, WebView adView) {
        if (adView == null) return;
        try {
            params.put(JsonKeys.ATTACHED_KEY, adView.getWindowToken() != null);
        } catch (JSONException e) {
            // ignored
        }

    }

    abstract T createPayload(WebView adView);

    public final void addTrackingParams(JSONObject params, WebView webView, T payload) {
        // The flag is written before BaseTracker.injectParams runs, so the base logic already sees
        // it.
        putAttachedFlag(params, webView);
        super.injectParams(params, webView, payload);
    }

    private void removeTrackingParams(JSONObject params, WebView webView, T payload) {
        // STRIP_KEY is removed before the base stripping runs.
        params.remove(JsonKeys.STRIP_KEY);
        super.stripParams(params, webView, payload);
    }

    // Decodes an encoded string constant
    private static String decodeString(int[] codes, int offset, String chars, String bytes) {
        try {
            byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            synchronized (DecoderState.lock) {
                char[] table = decodeTable;
                int shift = decodeShift;
                if (useBytes) {
                    char[] out = new char[DecoderState.length = byteInput.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        out[DecoderState.index] = (char) (table[byteInput[DecoderState.length - 1 - DecoderState.index] + offset] - shift);
                        DecoderState.index++;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[DecoderState.length = charInput.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        out[DecoderState.index] = (char) (table[charInput[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
                        DecoderState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[DecoderState.length = codes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    out[DecoderState.index] = (char) (table[codes[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
                    DecoderState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
