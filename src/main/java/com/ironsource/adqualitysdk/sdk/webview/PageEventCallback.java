/*
 * Turns WebViewCallbackAdapter page callbacks into session events. Each on* override casts its
 * untyped arguments and passes them to one handle* method, which decodes its own event name and
 * calls sendEvent. The pairing does not follow the names: onPageReady goes to handleLoadError,
 * onPageStarted to handlePageReady, onPageFinished to handleProgressChanged, onLoadError to
 * handlePageFinished and onProgressChanged to handlePageStarted. sendEvent adds a shared decoded
 * prefix and reports through Session.access$17900, using the constructor flag as the first boolean
 * and false as the second. Names are decoded by decryptString under XorState's lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class PageEventCallback extends WebViewCallbackAdapter {
    // XOR key used by decryptString
    private static long xorKey = 4373372751705253730l;
    // control-flow obfuscation counters
    private static int branchState = 1;
    private static int branchCounter = 0;
    /**
     * Receives every event this callback produces.
     */
    private Session session;
    /**
     * Passed unchanged as the first boolean of every report from sendEvent, so one instance tags
     * all its events alike.
     */
    private boolean flag;

    PageEventCallback(Session session, boolean flag) {
        this.session = session;
        this.flag = flag;
    }

    /**
     * Goes to handleLoadError. source must be a WebView and extra an Activity, or null; any other
     * non-null type throws ClassCastException at the cast.
     */
    @Override
    public final void onPageReady(JSONObject props, Object source, Object extra) {
        branchCounter = (branchState + 73) % 128;
        this.handleLoadError(props, (WebView) source, (Activity) extra);
        branchState = (branchCounter + 27) % 128;
    }

    /**
     * Goes to handlePageReady with the same casts.
     */
    @Override
    public final void onPageStarted(JSONObject props, Object source, Object extra) {
        branchCounter = (branchState + 3) % 128;
        this.handlePageReady(props, (WebView) source, (Activity) extra);
        branchCounter = (branchState + 19) % 128;
        if (branchCounter % 2 != 0) {
            try {
                ((PageEventCallback) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The second parameter, not source, is cast to WebView. source travels on as the extra object
     * and extra becomes the Activity for handlePageReadyExtra.
     */
    @Override
    public final void onPageStartedExtra(JSONObject props, Object url, Object source, Object extra) {
        branchCounter = (branchState + 43) % 128;
        int parity = branchCounter % 2;
        this.handlePageReadyExtra(props, (WebView) url, source, (Activity) extra);
        if (parity != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Goes to handleProgressChanged.
     */
    @Override
    public final void onPageFinished(JSONObject props, Object source, Object extra) {
        branchCounter = (branchState + 1) % 128;
        int parity = branchCounter % 2;
        this.handleProgressChanged(props, (WebView) source, (Activity) extra);
        if (parity != 0) {
            try {
                int quotient = 92 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        branchCounter = (branchState + 61) % 128;
    }

    /**
     * source becomes the WebView, extra the extra object, and the last parameter the Activity for
     * handleProgressChangedExtra.
     */
    @Override
    public final void onPageFinishedExtra(JSONObject props, Object source, Object extra, Object url) {
        branchCounter = (branchState + 1) % 128;
        this.handleProgressChangedExtra(props, (WebView) source, extra, (Activity) url);
        branchState = (branchCounter + 125) % 128;
    }

    /**
     * Goes to handlePageFinished, with the third parameter cast to Activity.
     */
    @Override
    public final void onLoadError(JSONObject props, Object source, Object url) {
        branchCounter = (branchState + 123) % 128;
        this.handlePageFinished(props, (WebView) source, (Activity) url);
        branchState = (branchCounter + 115) % 128;
        if (branchState % 2 == 0) {
            try {
                ((PageEventCallback) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Goes to handlePageStarted.
     */
    @Override
    public final void onProgressChanged(JSONObject props, Object source, Object url) {
        branchState = (branchCounter + 79) % 128;
        int parity = branchState % 2;
        this.handlePageStarted(props, (WebView) source, (Activity) url);
        if (parity == 0) {
            try {
                int quotient = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Passes source as the WebView, the third parameter as the extra object and the fourth as the
     * Activity to handleLoadErrorExtra.
     */
    @Override
    public final void onProgressChangedExtra(JSONObject props, Object source, Object url, Object extra) {
        branchCounter = (branchState + 7) % 128;
        int parity = branchCounter % 2;
        this.handleLoadErrorExtra(props, (WebView) source, url, (Activity) extra);
        if (parity != 0) {
            try {
                ((PageEventCallback) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        branchState = (branchCounter + 85) % 128;
        if (branchState % 2 == 0) {
            try {
                ((PageEventCallback) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Every handler follows one pattern: decode a name with a key built from a constant plus a
     * platform or text-helper call, intern it, and pass it to sendEvent. The three-argument
     * handlers send null as the extra object.
     */
    @Override
    public final void handlePageReady(JSONObject props, WebView webview, Activity activity) {
        branchState = (branchCounter + 59) % 128;
        this.sendEvent(this.decryptString("", 54133 - TextUtils.indexOf("", "")).intern(), props, webview, null, activity);
        branchCounter = (branchState + 115) % 128;
    }

    @Override
    public final void handlePageFinished(JSONObject props, WebView webview, Activity activity) {
        branchState = (branchCounter + 11) % 128;
        long i = ViewConfiguration.getGlobalActionKeyTimeout();
        this.sendEvent(this.decryptString("", 48398 - (i < 0 ? -1 : (i == 0 ? 0 : 1))).intern(), props, webview, null, activity);
        branchState = (branchCounter + 65) % 128;
    }

    @Override
    public final void handleLoadErrorExtra(JSONObject props, WebView webview, Object obj, Activity activity) {
        branchState = (branchCounter + 65) % 128;
        // Which of the two decode calls runs depends on the parity of branchState, set on the line
        // above from branchCounter.
        String str = branchState % 2 == 0 ? this.decryptString("", 55500 << TextUtils.lastIndexOf("", (char) 44, 0, 0)) : this.decryptString("", 55500 - TextUtils.lastIndexOf("", (char) 48, 0, 0));
        this.sendEvent(str.intern(), props, webview, obj, activity);
    }

    @Override
    public final void handlePageReadyExtra(JSONObject props, WebView webview, Object obj, Activity activity) {
        branchState = (branchCounter + 95) % 128;
        String str = branchState % 2 == 0 ? this.decryptString("", 38557 >> (android.os.Process.myPid() << 11)) : this.decryptString("", 38557 - (android.os.Process.myPid() >> 22));
        this.sendEvent(str.intern(), props, webview, obj, activity);
        branchCounter = (branchState + 83) % 128;
        if (branchCounter % 2 != 0) {
            try {
                int quotient = 76 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void handleProgressChanged(JSONObject props, WebView webview, Activity activity) {
        branchCounter = (branchState + 87) % 128;
        String str = this.decryptString("", branchCounter % 2 == 0 ? (ViewConfiguration.getFadingEdgeLength() >> 16) + 59621 : 59621 >> ViewConfiguration.getFadingEdgeLength() - 23);
        this.sendEvent(str.intern(), props, webview, null, activity);
    }

    @Override
    public final void handleLoadError(JSONObject props, WebView webview, Activity activity) {
        branchCounter = (branchState + 87) % 128;
        String str = this.decryptString("", (branchCounter % 2 == 0 ? TextUtils.lastIndexOf("", (char) 48, 0, 0) : TextUtils.lastIndexOf("", (char) 44, 1, 0)) + 36644);
        this.sendEvent(str.intern(), props, webview, null, activity);
        branchState = (branchCounter + 35) % 128;
        if (branchState % 2 != 0) {
            return;
        }
        try {
            int quotient = 40 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void handleProgressChangedExtra(JSONObject props, WebView webview, Object obj, Activity activity) {
        branchState = (branchCounter + 65) % 128;
        String str = branchState % 2 == 0 ? this.decryptString("", 24843 >>> ViewConfiguration.getTapTimeout() % 63) : this.decryptString("", (ViewConfiguration.getTapTimeout() >> 16) + 3659);
        this.sendEvent(str.intern(), props, webview, obj, activity);
    }

    @Override
    public final void handlePageStarted(JSONObject props, WebView webview, Activity activity) {
        branchState = (branchCounter + 53) % 128;
        String str = this.decryptString("", 44118 - ExpandableListView.getPackedPositionChild(0l));
        this.sendEvent(str.intern(), props, webview, null, activity);
        branchState = (branchCounter + 21) % 128;
    }

    /**
     * The argument list is Arrays.asList(props, webview, obj, activity). It is fixed-size, keeps
     * that order and may hold nulls, such as obj from the three-argument handlers.
     */
    private void sendEvent(String eventName, JSONObject paramSet, WebView webview, Object obj, Activity activity) {
        Session.access$17900(this.session, this.decryptString("", 13963 + (ViewConfiguration.getMinimumFlingVelocity() >> 16))
                .intern() + eventName, this.flag, false, Arrays.asList(paramSet, webview, obj, activity));
        branchCounter = (branchState + 103) % 128;
    }

    // XOR-decodes an obfuscated string with a position-dependent key.
    private static java.lang.String decryptString(java.lang.String str, int expected) {
        char[] tmp;
        if (str != null) {
            tmp = str.toCharArray();
        } else {
            tmp = null;
        }
        String retItem;
        // XorState.key and position are static, so the lock keeps concurrent decoders from
        // overwriting the key during the loop.
        synchronized (XorState.lock) {
            XorState.key = expected;
            char[] tmpArray = new char[tmp.length];
            XorState.position = 0;
            while (XorState.position < tmp.length) {
                int index = XorState.position;
                // Position i yields (char)(i * key ^ c ^ xorKey), keeping only the low 16 bits. At
                // i = 0 the key term is 0, so only xorKey changes the first char; the output
                // length equals the input length.
                tmpArray[index] = (char) ((int) (index * XorState.key ^ tmp[index] ^ xorKey));
                XorState.position++;
            }
            retItem = new String(tmpArray);
        }
        return retItem;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
