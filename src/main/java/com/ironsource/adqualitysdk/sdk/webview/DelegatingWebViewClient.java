/*
 * Wraps an app's WebViewClient so that a second, default client sees each WebView callback before
 * the app's client handles it. Every callback override first calls the default client inside a try
 * block, reports any Throwable through ErrorReporter and carries on, then passes the call to the
 * wrapped client, or to the base WebViewClient when none is wrapped. Return values come from the
 * wrapped client or the base class. The exception is the URL-loading checks, where a true from the
 * default client wins and is pushed down through any nested DelegatingWebViewClient chain. A
 * script-facing execute method exposes both clients by name, and two private static helpers
 * rebuild the reporting and function-name strings under static locks.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

public class DelegatingWebViewClient extends WebViewClient implements ScriptFunction, WebViewClientProvider {
    /**
     * Round keys for decrypt: teaKey0 and teaKey1 feed the update of the second char of each pair,
     * and teaKey2 and teaKey3 feed the update of the first.
     */
    private static char teaKey1 = '\u1eb2';
    private static char teaKey2 = '\u1622';
    private static char teaKey0 = '\u6e00';
    private static char teaKey3 = '\uc3d7';
    /**
     * Char table that decode slices by offset and length, so any params whose offset plus length
     * runs past its end make System.arraycopy throw inside decode.
     */
    private static char[] encodedChars = {};
    /**
     * Client whose results the app sees; when null, each callback falls back to the base
     * WebViewClient behaviour.
     */
    private WebViewClient wrappedClient;
    /**
     * Client notified first on every callback; its failures, including a NullPointerException when
     * it is null, are reported and swallowed.
     */
    private WebViewClient defaultClient;

    /**
     * Stores both references without checks; a null in either field is handled per call rather
     * than here.
     */
    public DelegatingWebViewClient(WebViewClient client, WebViewClient default_client) {
        this.wrappedClient = client;
        this.defaultClient = default_client;
    }

    /**
     * Returns the wrapped client, not this wrapper, so callers can reach the app's own client
     * behind any wrapping.
     */
    @Override
    public final WebViewClient getWebViewClient() {
        return wrappedClient;
    }

    /**
     * Typed as Object because its only caller, execute, returns it as a script value.
     */
    private Object getDefaultClient(){
        return defaultClient;
    }

    /**
     * Only a subclass counts as custom, because a plain WebViewClient instance would answer
     * exactly like super. For example, an anonymous subclass passes and new WebViewClient() does
     * not.
     */
    private boolean hasCustomClient() {
        return wrappedClient != null && !wrappedClient.getClass().equals(WebViewClient.class);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return overrideUrlLoadingInternal(view, url, false);
    }

    /**
     * diveDeeper is true only on recursive calls from an outer wrapper that has already decided to
     * override. Example: with A wrapping B and B wrapping a custom C, a true from A's default
     * client makes A call B with diveDeeper true. B still notifies its own default client, skips C
     * because C is not a wrapper, and A returns true. B's result is ignored.
     */
    private boolean overrideUrlLoadingInternal(WebView view, String url, boolean diveDeeper) {
        try {
            // The default client is asked before diveDeeper is tested, so nested wrappers still
            // notify their default client even when the outcome is already fixed.
            if (defaultClient.shouldOverrideUrlLoading(view, url) || diveDeeper) {
                if (wrappedClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) wrappedClient).overrideUrlLoadingInternal(view, url, true);
                }
                // Once the default client or an outer wrapper claims the URL, the app's custom
                // client is never asked, and the load is reported as handled.
                return true;
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(decrypt("", 22).intern(),
                    decode("", false, new int[]{}).intern(), throwable, false);
        }
        // Unlike the request variant below, a plain WebViewClient instance is skipped here and
        // super answers instead.
        if (hasCustomClient()){
            try {
                return wrappedClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable throwable){
                ErrorReporter.report(decrypt("", 22).intern(),
                        decrypt("", 52).intern(), throwable, false);
            }
        }
        // Reached when no custom client exists, or when the custom client threw and the error was
        // reported.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return overrideRequestLoadingInternal(view, request, false);
    }

    /**
     * Same decision chain as the URL variant, but any non-null wrapped client is consulted,
     * including a plain WebViewClient instance.
     */
    private boolean overrideRequestLoadingInternal(WebView view, WebResourceRequest request, boolean diveDeeper){
        try {
            if (defaultClient.shouldOverrideUrlLoading(view, request) || diveDeeper) {
                if (wrappedClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) wrappedClient).overrideRequestLoadingInternal(view, request, true);
                }
                return true;
            }
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 54).intern(), throwable, false);
        }
        // Exceptions from the wrapped client are reported here rather than propagated, and the
        // answer then falls back to super.
        if (wrappedClient != null) {
            try {
                return wrappedClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable throwable) {
                ErrorReporter.report(decrypt("", 22).intern(),
                        decode("", true, new int[]{}).intern(), throwable, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Order matters: the default client observes the page start before the app's client, so it
        // sees the event even if the app's client throws.
        try {
            defaultClient.onPageStarted(view, url, favicon);
        } catch (Throwable throwable) {
            ErrorReporter.report(decrypt("", 22).intern(),
                    decode("", true, new int[]{}).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            // Exceptions from the wrapped client are not caught here and reach whoever invoked the
            // callback; the same holds for the other notification callbacks below.
            wrappedClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            defaultClient.onPageFinished(view, url);
        } catch (Throwable throwable) {
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 35).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            defaultClient.onLoadResource(view, url);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decode("", true, new int[]{}).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // The default client's response is discarded; only the wrapped client or super can
            // supply a WebResourceResponse.
            defaultClient.shouldInterceptRequest(view, url);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 43).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            // As with the URL overload, the default client only observes the request, and its
            // returned response is dropped.
            defaultClient.shouldInterceptRequest(view, request);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 43).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            // Both clients receive the same cancel and continue Message objects, with the default
            // client getting them first.
            defaultClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable throwable) {
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 39).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // Legacy error overload; the default client sees the error code and failing URL before
            // the app's client.
            defaultClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable throwable) {
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 36).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            defaultClient.onReceivedError(view, request, error);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 36).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            // HTTP error responses go to the default client first, and failures there do not stop
            // delivery to the app's client.
            defaultClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 40).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            // Mirrors onTooManyRedirects: both Message objects go to the default client first,
            // then to the wrapped client or super.
            defaultClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 39).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            defaultClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 43).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // The same SslErrorHandler and SslError reach the default client before the wrapped
            // client or super.
            defaultClient.onReceivedSslError(view, handler, error);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decode("", true, new int[]{}).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            // The certificate request object is passed unchanged to both clients, in
            // default-then-wrapped order.
            defaultClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable throwable) {
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 48).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            // Host and realm reach the default client before the app's client gets the same
            // HttpAuthHandler.
            defaultClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decrypt("", 46).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The default client's boolean is ignored; whether the key event is consumed depends
            // only on the wrapped client or super.
            defaultClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decode("", false, new int[]{}).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            // Unhandled keys are shown to the default client purely as a notification before
            // normal delivery.
            defaultClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decode("", true, new int[]{}).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            // Scale changes are forwarded with unchanged values to both clients, default first.
            defaultClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decode("", false, new int[]{}).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            // Realm, account and args are passed through to both clients without change.
            defaultClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decode("", false, new int[]{}).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            // Commit-visible events follow the same default-then-wrapped order as onPageFinished.
            defaultClient.onPageCommitVisible(view, url);
        } catch (Throwable throwable){
            ErrorReporter.report(decrypt("", 22).intern(),
                    decode("", true, new int[]{}).intern(), throwable, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    // Dispatches a script call by function name to one of the two clients.
    @Override
    public final Object execute(String funcName, List<Object> args,
                          ScriptCallback callback, Context2 ctx) {
        // The hash comparison acts as a cheap prefilter, and equals guards against a different
        // name with the same hash; the result depends only on funcName.
        int hashCode = funcName.hashCode();
        if (hashCode == 381550901 && funcName.equals(decrypt("", 23).intern())) {
            return getWebViewClient();
        }
        if (hashCode == 368095040 && funcName.equals(decrypt("", 18).intern())) {
            return getDefaultClient();
        }
        // Any other function name yields null rather than an error.
        return null;
    }

    // Decrypts a string of char pairs with a 16-round TEA-style cipher.
    private static String decrypt(String encoded, int length) {
        // Characters are processed two at a time, so the encoded string needs an even number of
        // chars, or the read of index + 1 overruns.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index lives in shared static state, so the lock keeps concurrent calls from
        // corrupting each other's position.
        synchronized (DecryptState.lock) {
            char[] decrypted = new char[chars.length];
            DecryptState.index = 0;
            char[] block = new char[2];
            while (DecryptState.index < chars.length) {
                block[0] = chars[DecryptState.index];
                block[1] = chars[DecryptState.index + 1];
                // Each pair restarts from the same sum, so every pair is decoded independently of
                // the others.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Because + binds tighter than ^, this is (b0 + sum) ^ ((b0 << 4) + key) ^
                    // ((b0 >>> 5) + key), and the compound assignment narrows the result back to
                    // char, so arithmetic wraps modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey0 ^ (block[0] >>> 5) + teaKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey2 ^ (block[1] >>> 5) + teaKey3;
                    // Sum falls by the same step each round; after the first round it is 58224 -
                    // 40503 = 17721.
                    sum -= 40503;
                }
                decrypted[DecryptState.index] = block[0];
                decrypted[DecryptState.index + 1] = block[1];
                DecryptState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the encoded char
            // count, or the String constructor throws.
            result = new String(decrypted, 0, length);
        }
        return result;
    }

    // Decodes a slice of the shared char table: params are offset, length, shift and rotation.
    private static String decode(String bitString, boolean reverse, int[] params) {
        try {
            byte[] bits = bitString != null ? bitString.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                // params must hold at least four ints in this order; an empty or shorter array
                // throws here and is rethrown below.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                // Works on a copy, so the shared table is never modified by decoding.
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bits[DecodeState.index] == 1) {
                            // Each output char is the stored char doubled, plus the bit, minus the
                            // previous output. Example: 50 with bit 1 and previous 0 gives 101;
                            // then 100 with bit 0 gives 200 - 101 = 99.
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = unpacked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation places, which must not exceed length or rest goes
                // negative and arraycopy throws. Example: "abcde" with rotation 2 becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after unpacking and rotation, so changing the order of these steps
                // changes the output.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char, with char narrowing wrapping values below
                // zero back into the 16-bit range.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves decode unchanged through sneakyThrow, so callers
            // see the original throwable type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; the method
        // never returns normally, and its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
