/*
 * Wraps a WebChromeClient so that each overridden WebView chrome callback is first given to a
 * second client, the delegate, and then handled by the wrapped client, or by the WebChromeClient
 * default when that client is null. Each delegate call sits in its own catch of Throwable, and the
 * failure is sent to ErrorReporter.reportError with two strings built by decode. The callback then
 * goes on to the client as usual. Any value a callback returns comes from the client or the
 * default, never from the delegate. Script code can fetch either client by name through execute.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Passes every callback to the delegate first (its failures are only reported), then to the
 * wrapped client, or to the default implementation when there is no client.
 */
public class ChromeClientProxy extends WebChromeClient implements Reporter2.ClientHolder, ScriptFunction {
    /**
     * Character table that decode reads from, filled once by the static initializer; each decode
     * call reads a window of it given by its offset and length.
     */
    private static char[] encodedChars;
    /**
     * Long mixed into every decoded character, multiplied by the character's position, so equal
     * table entries at different positions decode differently.
     */
    private static long decodeKey;
    /**
     * Client that actually handles callbacks and supplies every return value; null means the
     * WebChromeClient default is used instead. It is not final, and execute can hand it out.
     */
    private WebChromeClient client;
    /**
     * Client that sees every callback before the wrapped client. Nothing checks it for null: a
     * null delegate makes each callback throw a NullPointerException, which is caught and reported
     * like any other delegate failure.
     */
    private WebChromeClient delegate;

    static {
        // Any Throwable here, including the checked exception that getBytes declares, is rethrown
        // as is, so class initialization fails and ChromeClientProxy can't be used.
        try {
            char[] chars = new char[1051];
            // ISO-8859-1 turns each character into one byte, and asCharBuffer pairs those bytes
            // into chars in the buffer's default big-endian order. Taking 1051 chars needs 2102
            // bytes; fewer would make get throw BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1051);
            encodedChars = chars;
            decodeKey = -7893059319276503929L;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the outer throw only lets the compiler treat the
            // block as ending abruptly.
            throw rethrow(thrown);
        }
    }

    /**
     * Neither argument is checked. The client may be null, in which case defaults apply, and the
     * same objects stay in use until nothing references the proxy.
     */
    public ChromeClientProxy(WebChromeClient client, WebChromeClient delegate) {
        this.client = client;
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The delegate runs first, so it sees the event before the wrapped client acts on it. Its
        // failure can't stop the client from being called.
        try {
            this.delegate.onProgressChanged(view, newProgress);
        } catch (Throwable th) {
            // Both reporting strings come from decode with arguments computed from platform calls,
            // and interning makes equal results share one instance. The throwable is passed along
            // with false.
            ErrorReporter.reportError(decode((char) (-1 - android.os.Process.getGidForName("")),
                    24 - (KeyEvent.getMaxKeyCode() >> 16), ViewConfiguration.getPressedStateDuration() >> 16).intern(),
                    decode((char) (AndroidCharacter.getMirror('0') - 48), 38 - View.combineMeasuredStates(0, 0),
                    android.os.Process.getGidForName("") + 25).intern(), th, false);
        }
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the field changes in between.
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            // With no wrapped client, WebChromeClient's own implementation handles the progress
            // update.
            super.onProgressChanged(view, newProgress);
        } else {
            webChromeClient.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            // Same order as the other callbacks: the delegate is notified of the title first, and
            // any error is only reported.
            this.delegate.onReceivedTitle(view, title);
        } catch (Throwable th) {
            ErrorReporter.reportError(decode((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 24 - Color.alpha(0),
                    View.resolveSize(0, 0)).intern(),
                    decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    36 - TextUtils.getOffsetBefore("", 0), 62 - ExpandableListView.getPackedPositionType(0L))
                    .intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onReceivedTitle(view, title);
        } else {
            webChromeClient.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            // The same Bitmap instance goes to both the delegate and the client, so changes the
            // delegate makes to it are visible to the client.
            this.delegate.onReceivedIcon(view, icon);
        } catch (Throwable th) {
            ErrorReporter.reportError(decode((char) (ViewConfiguration.getEdgeSlop() >> 16),
                    24 - KeyEvent.keyCodeFromString(""), ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(),
                    decode((char) (KeyEvent.normalizeMetaState(0) + 3251), 34 - MotionEvent.axisFromString(""),
                    (ViewConfiguration.getTapTimeout() >> 16) + 98).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onReceivedIcon(view, icon);
        } else {
            webChromeClient.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            this.delegate.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable th) {
            // The first reporting string is built before the timeout is read. Both strings are
            // fully computed before reportError runs.
            String constant = decode((char) TextUtils.getCapsMode("", 0, 0), 72 - AndroidCharacter.getMirror('0'),
                    View.MeasureSpec.getSize(0)).intern();
            // The nested conditional turns the timeout into its sign: -1 if negative, 0 if zero, 1
            // if positive. For example, 500 gives 1, so the key term 1 - sign is 0.
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.reportError(constant,
                    decode((char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 43, 133 - (android.os.Process.myTid() >> 22)).intern(),
                    th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            webChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        try {
            // The delegate and the client get the same CustomViewCallback, so whichever one calls
            // it affects the same custom-view session.
            this.delegate.onShowCustomView(view, callback);
        } catch (Throwable th) {
            char key = (char) View.combineMeasuredStates(0, 0);
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The length argument is 25 minus the sign of the timeout; for any positive timeout it
            // is 24.
            ErrorReporter.reportError(decode(key, 25 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                    Color.rgb(0, 0, 0) + 16777216).intern(),
                    decode((char) (View.MeasureSpec.getSize(0) + 12810), Color.green(0) + 37,
                    176 - KeyEvent.normalizeMetaState(0)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onShowCustomView(view, callback);
        } else {
            webChromeClient.onShowCustomView(view, callback);
        }
    }

    /**
     * This deprecated overload follows the same pattern, and requestedOrientation goes to the
     * delegate and the client unchanged.
     */
    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        try {
            this.delegate.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable th) {
            ErrorReporter.reportError(decode((char) Color.red(0), TextUtils.lastIndexOf("", '0') + 25,
                    ViewConfiguration.getTouchSlop() >> 8).intern(),
                    decode((char) ((KeyEvent.getMaxKeyCode() >> 16) + 12810),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37, Color.red(0) + 176).intern(), th,
                    false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onShowCustomView(view, requestedOrientation, callback);
        } else {
            webChromeClient.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        try {
            this.delegate.onHideCustomView();
        } catch (Throwable th) {
            // This method takes no arguments, so the only input to either side is the event
            // itself; the report strings depend only on platform values.
            String constant = decode((char) KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24,
                    ExpandableListView.getPackedPositionGroup(0L)).intern();
            char key = (char) (Color.blue(0) + 22622);
            int length = TextUtils.indexOf("", '0') + 38;
            // Only the sign of the maximum volume is used: a positive volume subtracts 1 from 214,
            // zero subtracts nothing.
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.reportError(constant,
                    decode(key, length, 214 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), th,
                    false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onHideCustomView();
        } else {
            webChromeClient.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            // The delegate's boolean is thrown away. Only the wrapped client or the default
            // decides whether a new window is created.
            this.delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable th) {
            ErrorReporter.reportError(decode((char) Color.argb(0, 0, 0, 0),
                    android.os.Process.getGidForName("") + 25, View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    decode((char) ExpandableListView.getPackedPositionGroup(0L), 35 - Drawable.resolveOpacity(0, 0),
                    250 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        // If the client returns true, it has taken on resultMsg. If there is no client, the
        // default result applies, which is false for WebChromeClient.
        return webChromeClient == null ? super.onCreateWindow(view, isDialog, isUserGesture, resultMsg) : webChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        try {
            // The focus request reaches the delegate first. Whether it is acted on depends only on
            // the client or the default.
            this.delegate.onRequestFocus(view);
        } catch (Throwable th) {
            ErrorReporter.reportError(decode((char) TextUtils.getOffsetAfter("", 0),
                    TextUtils.getOffsetBefore("", 0) + 24, ViewConfiguration.getKeyRepeatDelay() >> 16).intern(),
                    decode((char) (16752 - TextUtils.lastIndexOf("", '0', 0)),
                    ExpandableListView.getPackedPositionChild(0L) + 36, Color.rgb(0, 0, 0) + 16777501).intern(), th,
                    false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onRequestFocus(view);
        } else {
            webChromeClient.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        try {
            this.delegate.onCloseWindow(window);
        } catch (Throwable th) {
            char key = (char) Color.alpha(0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The float comparisons turn the fraction into -1, 0 or 1, and that sign is added to
            // 24 to give the length.
            String constant = decode(key, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 24, Color.alpha(0))
                    .intern();
            char messageKey = (char) View.getDefaultSize(0, 0);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // Only the sign of the packed position is used. For example, a packed value of 0 adds
            // 0 to 321 for the offset.
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.reportError(constant,
                    decode(messageKey, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 33,
                    (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 321).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onCloseWindow(window);
        } else {
            webChromeClient.onCloseWindow(window);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            // The delegate's answer is ignored. If it calls confirm or cancel on the JsResult, the
            // client then receives a result that has already been answered.
            this.delegate.onJsAlert(view, url, message, result);
        } catch (Throwable th) {
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String constant = decode(key, 24 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    ViewConfiguration.getEdgeSlop() >> 16).intern();
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.reportError(constant,
                    decode((char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 16521),
                    30 - View.MeasureSpec.getSize(0), ExpandableListView.getPackedPositionGroup(0L) + 354).intern(),
                    th, false);
        }
        // Returning true tells WebView that the dialog is handled and that result will be
        // answered. The default returns false, so WebView shows its own alert.
        return this.client != null ? this.client.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            // As with alerts, the delegate sees the confirm dialog and its JsResult first, and
            // only the client's or the default's return value counts.
            this.delegate.onJsConfirm(view, url, message, result);
        } catch (Throwable th) {
            ErrorReporter.reportError(decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    23 - (byte) KeyEvent.getModifierMetaStateMask(), View.combineMeasuredStates(0, 0)).intern(),
                    decode((char) (android.os.Process.myTid() >> 22), (byte) KeyEvent.getModifierMetaStateMask() + 33,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 384).intern(), th, false);
        }
        // The return value decides whether WebView shows its own confirm dialog (false) or waits
        // for the client to answer result (true).
        return this.client != null ? this.client.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            // The delegate gets the prompt's default value and the JsPromptResult, but whatever it
            // returns is discarded.
            this.delegate.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable th) {
            String constant = decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern();
            char key = (char) Color.green(0);
            // Unlike the other sign tests, this one compares against -1: any thread time of 0 or
            // more gives 1, so the length is 31.
            long threadTime = SystemClock.currentThreadTimeMillis();
            ErrorReporter.reportError(constant,
                    decode(key, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 30,
                    416 - View.resolveSizeAndState(0, 0, 0)).intern(), th, false);
        }
        // Only the client or the default decides whether a prompt is shown and how result is
        // completed.
        return this.client != null ? this.client.onJsPrompt(view, url, message, defaultValue, result) : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            // The delegate sees the before-unload dialog first. Its boolean is ignored, just as
            // for the other JavaScript dialogs.
            this.delegate.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable th) {
            char key = (char) (-16777216 - Color.rgb(0, 0, 0));
            long cpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.reportError(decode(key, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 23, Color.red(0))
                    .intern(),
                    decode((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 14715),
                    37 - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", '0') + 448).intern(), th, false);
        }
        // The client, or the default when there is none, decides whether the page may navigate
        // away.
        return this.client != null ? this.client.onJsBeforeUnload(view, url, message, result) : super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            // Both the deprecated quota callbacks pass the QuotaUpdater through unchanged, so the
            // delegate and the client share the same updater.
            this.delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } catch (Throwable th) {
            String constant = decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    24 - (ViewConfiguration.getKeyRepeatDelay() >> 16), AndroidCharacter.getMirror('0') - 48).intern();
            char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 45831);
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 44;
            // The length of the point (0, 0) is used only for its sign, which is subtracted from
            // 484 to give the offset.
            float pointLength = PointF.length(0.0F, 0.0F);
            ErrorReporter.reportError(constant,
                    decode(key, length, 484 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern(), th,
                    false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } else {
            webChromeClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            // The storage sizes go to the delegate as they are, and the client or the default then
            // handles the same updater.
            this.delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } catch (Throwable th) {
            ErrorReporter.reportError(decode((char) (KeyEvent.getMaxKeyCode() >> 16),
                    KeyEvent.normalizeMetaState(0) + 24, android.os.Process.getGidForName("") + 1).intern(),
                    decode((char) (KeyEvent.getMaxKeyCode() >> 16), View.MeasureSpec.getMode(0) + 45,
                    528 - Color.alpha(0)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            webChromeClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            // The delegate and the client share one GeolocationPermissions.Callback, so the
            // permission decision for origin can come from either of them.
            this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable th) {
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.reportError(decode((char) (-1 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 24, -1 - MotionEvent.axisFromString("")).intern(),
                    decode((char) (TextUtils.indexOf("", "", 0, 0) + 37659), -16777161 - Color.rgb(0, 0, 0),
                    573 - TextUtils.getOffsetBefore("", 0)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            webChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            // The hide event goes to the delegate and then to the client; no state is kept between
            // the show and hide callbacks.
            this.delegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable th) {
            String constant = decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    24 - Gravity.getAbsoluteGravity(0, 0), ExpandableListView.getPackedPositionChild(0L) + 1).intern();
            // Only the sign of the zoom-controls timeout is used, and it is subtracted from 2850
            // to form the key.
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.reportError(constant,
                    decode((char) (2850 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 55,
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 628).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onGeolocationPermissionsHidePrompt();
        } else {
            webChromeClient.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        try {
            // The same PermissionRequest reaches both clients, so a grant or deny by the delegate
            // acts on the request before the client sees it.
            this.delegate.onPermissionRequest(request);
        } catch (Throwable th) {
            char key = (char) View.resolveSize(0, 0);
            long uptime = SystemClock.uptimeMillis();
            ErrorReporter.reportError(decode(key, 25 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                    View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    decode((char) (MotionEvent.axisFromString("") + 1), 40 - Color.red(0),
                    KeyEvent.keyCodeFromString("") + 683).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onPermissionRequest(request);
        } else {
            webChromeClient.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            // Cancellation follows the same path as the request, so both clients learn that the
            // PermissionRequest is no longer pending.
            this.delegate.onPermissionRequestCanceled(request);
        } catch (Throwable th) {
            ErrorReporter.reportError(decode((char) ExpandableListView.getPackedPositionGroup(0L),
                    (android.os.Process.myPid() >> 22) + 24, Color.argb(0, 0, 0, 0)).intern(),
                    decode((char) Color.argb(0, 0, 0, 0), 48 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    723 - TextUtils.getTrimmedLength("")).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onPermissionRequestCanceled(request);
        } else {
            webChromeClient.onPermissionRequestCanceled(request);
        }
    }

    @Override
    @Deprecated
    public boolean onJsTimeout() {
        try {
            // The deprecated timeout callback's delegate result is dropped, like every other
            // delegate return value.
            this.delegate.onJsTimeout();
        } catch (Throwable th) {
            ErrorReporter.reportError(decode((char) (KeyEvent.getMaxKeyCode() >> 16),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 24, -1 - MotionEvent.axisFromString("")).intern(),
                    decode((char) (35260 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    32 - KeyEvent.keyCodeFromString(""), (byte) KeyEvent.getModifierMetaStateMask() + 772).intern(),
                    th, false);
        }
        // The boolean that tells WebView whether to stop the script comes only from the client or
        // the default.
        return this.client != null ? this.client.onJsTimeout() : super.onJsTimeout();
    }

    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            this.delegate.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable th) {
            // Three sign tests feed the key, the length and the offset of the first string; two
            // separate CPU-time reads are taken for them.
            long cpuTime = android.os.Process.getElapsedCpuTime();
            long realtime = SystemClock.elapsedRealtime();
            long laterCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.reportError(decode((char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                    25 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                    1 - (laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1)).intern(),
                    decode((char) ((android.os.Process.myTid() >> 22) + 17485), KeyEvent.getDeadChar(0, 0) + 37,
                    803 - TextUtils.indexOf("", "", 0, 0)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            webChromeClient.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            // The ConsoleMessage object reaches the delegate first, and its true or false result
            // is not used.
            this.delegate.onConsoleMessage(consoleMessage);
        } catch (Throwable th) {
            char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            int length = TextUtils.getOffsetAfter("", 0) + 24;
            long realtime = SystemClock.elapsedRealtime();
            ErrorReporter.reportError(decode(key, length, 1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1)).intern(),
                    decode((char) (17485 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), Color.red(0) + 37,
                    803 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), th, false);
        }
        // Returning true stops WebView's own console logging; with no client, the default returns
        // false.
        return this.client != null ? this.client.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            // The delegate's bitmap is requested and then discarded, so the delegate can't change
            // the poster that is returned.
            this.delegate.getDefaultVideoPoster();
        } catch (Throwable th) {
            String constant = decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                    24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0, 0) + 1)
                    .intern();
            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.reportError(constant,
                    decode(key, (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 43,
                    840 - View.combineMeasuredStates(0, 0)).intern(), th, false);
        }
        // Without a client, the default result is returned, which is null for WebChromeClient.
        return this.client != null ? this.client.getDefaultVideoPoster() : super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        try {
            // The delegate's progress view is created or fetched only to be discarded; the view
            // actually shown comes from the client or the default.
            this.delegate.getVideoLoadingProgressView();
        } catch (Throwable th) {
            String constant = decode((char) Color.red(0), 23 - android.os.Process.getGidForName(""),
                    48 - AndroidCharacter.getMirror('0')).intern();
            char key = (char) Drawable.resolveOpacity(0, 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            ErrorReporter.reportError(constant,
                    decode(key, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 48,
                    ImageFormat.getBitsPerPixel(0) + 883).intern(), th, false);
        }
        return this.client != null ? this.client.getVideoLoadingProgressView() : super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            // Both sides receive the same ValueCallback, so if each of them calls it, WebView gets
            // the history more than once.
            this.delegate.getVisitedHistory(callback);
        } catch (Throwable th) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int length = TextUtils.indexOf("", '0', 0) + 25;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The offset is the sign of the scroll friction minus 1, so a positive friction gives
            // 0.
            String constant = decode(key, length, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)
                    .intern();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.reportError(constant,
                    decode((char) (56371 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                    38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), Color.green(0) + 930).intern(), th,
                    false);
        }
        WebChromeClient webChromeClient = this.client;
        if (webChromeClient == null) {
            super.getVisitedHistory(callback);
        } else {
            webChromeClient.getVisitedHistory(callback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        try {
            // The delegate's answer about the file chooser is ignored. Only the client's true
            // keeps the callback pending until the client answers.
            this.delegate.onShowFileChooser(webView, callback, params);
        } catch (Throwable th) {
            char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.reportError(decode(key, 24 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    ViewConfiguration.getKeyRepeatDelay() >> 16).intern(),
                    decode((char) Drawable.resolveOpacity(0, 0), ExpandableListView.getPackedPositionGroup(0L) + 38,
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 968).intern(), th, false);
        }
        // If this returns true, the client must eventually call callback; the default returns
        // false.
        return this.client != null ? this.client.onShowFileChooser(webView, callback, params) : super.onShowFileChooser(webView, callback, params);
    }

    /**
     * Resolves a method name from script code to one of the two wrapped clients; args, callback
     * and context are not read. A null method throws, because equals is called on it.
     */
    @Override
    public final Object execute(String method, List<Object> args, ScriptCallback callback, Context2 context) {
        char c;
        // The first name is decoded on every call and compared by content, so interning doesn't
        // change the outcome. The second name is decoded only when the first doesn't match.
        if (method.equals(decode((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 23352),
                24 - TextUtils.indexOf("", '0'), Gravity.getAbsoluteGravity(0, 0) + 1006).intern())) {
            c = 0;
        } else {
            char key = (char) View.MeasureSpec.getMode(0);
            int length = TextUtils.indexOf("", '0', 0) + 21;
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (method.equals(decode(key, length, (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1032)
                    .intern())) {
                c = 1;
            } else {
                // 65535 is simply the char value that matches neither branch below, so unknown
                // names fall through to null.
                c = 65535;
            }
        }
        if (c == 0) {
            // A match on the first name returns the wrapped client, which may itself be null.
            return getClient();
        }
        if (c != 1) {
            return null;
        }
        return getDelegate();
    }

    /**
     * Returns the client that receives every callback after the delegate; the static type is
     * WebChromeClient.
     */
    private WebChromeClient getClient() {
        return this.client;
    }

    /**
     * Returns the delegate typed as Object, which is enough for execute, since it returns Object.
     */
    private Object getDelegate() {
        return this.delegate;
    }

    // Decodes one obfuscated string from the shared character table.
    private static String decode(char key, int length, int offset) {
        String result;
        // DecodeState.index is shared static state, so the lock keeps concurrent decode calls from
        // moving each other's loop counter.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            // The counter is reset on each call; a length of 0 skips the loop and yields an empty
            // string.
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Character i is table entry i + offset, XORed with i times decodeKey and with
                // key, keeping the low 16 bits. At i = 0 the middle term is 0, so the first
                // character is just the table entry XOR key. The offset plus the length must stay
                // within the 1051-entry table.
                chars[DecodeState.index] = (char) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ key);
                DecodeState.index++;
            }
            // A new String is built from the local array inside the lock, so the returned value
            // doesn't depend on any shared state after the lock is released.
            result = new String(chars);
        }
        return result;
    }

    // Rethrows a checked exception from the static initializer without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged,
        // even a checked one, with no wrapping exception.
        throw (T) thrown;
    }
}
