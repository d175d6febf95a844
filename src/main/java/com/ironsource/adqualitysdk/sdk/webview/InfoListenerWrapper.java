/*
 * Wraps a MediaPlayer info listener: each onInfo call is passed to an InfoHandler and then to the
 * wrapped listener, whose boolean answer becomes the method's result. The handler's own boolean
 * return value is ignored, and any Throwable it throws is caught and logged via ErrorReporter.
 * With no wrapped listener the method returns false, which MediaPlayer takes to mean the info
 * event was not handled. decode shares the XorState lock with the other wrappers.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.MediaPlayer;
import android.view.ViewConfiguration;

public final class InfoListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private InfoHandler infoHandler;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoHandler handler) {
        super(listener);
        this.infoHandler = handler;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            // The handler's returned boolean is discarded; only the wrapped listener decides what
            // onInfo returns.
            this.infoHandler.handle(this, mediaPlayer, what, extra);
        } catch (Throwable th) {
            // The thread id shifted right by 22 and the scroll bar size shifted right by 8 are
            // folded into the two keys; any thread id below 4194304 and any scroll bar size below
            // 256 adds 0.
            ErrorReporter.log(decode("", 36857 - (android.os.Process.myTid() >> 22)).intern(), decode("", (ViewConfiguration.getScrollBarSize() >> 8) + 49523).intern(), th, false);
        }
        // False tells MediaPlayer the info was not handled, matching the case where no listener
        // exists to handle it.
        if (getListener() == null) {
            indexB = (indexA + 89) % 128;
            return false;
        }
        indexB = (indexA + 39) % 128;
        if (indexB % 2 == 0) {
            return getListener().onInfo(mediaPlayer, what, extra);
        } else {
            boolean onInfo = getListener().onInfo(mediaPlayer, what, extra);
            // Odd rounds deliberately fail with a NullPointerException
            int length = ((Object[]) null).length;
            return onInfo;
        }
    }

    private static int indexA = 1;
    private static long key = 3264270443614056497L;
    private static int indexB;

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

    public interface InfoHandler {
        boolean handle(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
