/*
 * Wraps a MediaPlayer completion listener so that each completion event reaches a
 * CompletionHandler first and then the wrapped listener, if one was given. A Throwable from the
 * handler is caught and reported through ErrorReporter with two strings from decode, and the
 * original callback still runs afterwards. The decode keys are fixed bases shifted by the sign of
 * library calls on zero arguments. decode uses the same XorState lock and fields as the other
 * wrappers.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.PointF;
import android.media.MediaPlayer;
import android.util.TypedValue;

public final class CompletionListenerWrapper extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private CompletionHandler completionHandler;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionHandler handler) {
        super(listener);
        this.completionHandler = handler;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        indexB = (indexA + 45) % 128;
        try {
            // The handler sees the wrapper and the player before the wrapped listener does, so it
            // observes the event even when no listener was wrapped.
            this.completionHandler.handle(this, mediaPlayer);
        } catch (Throwable th) {
            // PointF.length(0, 0) is 0, so its sign maps to 0 and the first key stays 31741.
            float length = PointF.length(0.0f, 0.0f);
            String intern = decode("", (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 31741).intern();
            // complexToFraction on zero data yields 0, so subtracting its sign leaves the second
            // key at 45943.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            ErrorReporter.log(intern, decode("", 45943 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern(), th, false);
        }
        // Forwarding needs a wrapped listener; with none, only the handler sees the completion.
        if (getListener() != null) {
            indexB = (indexA + 89) % 128;
            getListener().onCompletion(mediaPlayer);
        }
    }

    private static int indexA;
    private static int indexB = 1;
    private static long key = -9093858574521653617L;

    // Decodes an obfuscated string constant with a position-dependent XOR
    private static String decode(String str, int i) {
        char[] chars;
        if (str != null) {
            chars = str.toCharArray();
        } else {
            chars = null;
        }
        synchronized (XorState.lock) {
            XorState.key = i;
            char[] result = new char[chars.length];
            XorState.position = 0;
            while (XorState.position < chars.length) {
                result[XorState.position] = (char) (chars[XorState.position] ^ ((long) (XorState.position * XorState.key)) ^ key);
                XorState.position++;
            }
            return new String(result);
        }
    }

    public interface CompletionHandler {
        void handle(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer);
    }
}
