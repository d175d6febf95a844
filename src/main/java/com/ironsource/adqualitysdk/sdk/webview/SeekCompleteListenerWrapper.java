/*
 * Wraps a MediaPlayer seek-complete listener: each onSeekComplete call reaches a SeekHandler first
 * and then the wrapped listener when one exists. A Throwable from the handler is caught and
 * reported to ErrorReporter with two strings built by decodeChars. Unlike the other wrappers,
 * decodeChars reads its characters from the static table at an offset instead of from an argument
 * string, and it locks SyncHolder rather than XorState. The static indexA and indexB fields
 * advance on each call and choose which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

public final class SeekCompleteListenerWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private SeekHandler seekHandler;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekHandler handler) {
        super(listener);
        this.seekHandler = handler;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        indexA = (indexB + 89) % 128;
        // Parity is taken once, before the handler runs, and picks the branch inside the try; both
        // branches call the handler exactly once.
        boolean evenRound = indexA % 2 == 0;
        try {
            if (evenRound) {
                this.seekHandler.handle(this, mediaPlayer);
                // Even rounds deliberately raise a NullPointerException, reported below
                int length = ((Object[]) null).length;
            } else {
                this.seekHandler.handle(this, mediaPlayer);
            }
        } catch (Throwable th) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The decodeChars arguments come from the sign of the thread CPU time and of a packed
            // list position, each mapped to -1, 0 or 1, from the low byte of the meta-state mask,
            // and from Color.blue(0), which is 0.
            ErrorReporter.log(decodeChars((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 20554), 30 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (byte) KeyEvent.getModifierMetaStateMask() + 1).intern(), decodeChars((char) (9522 + ((byte) KeyEvent.getModifierMetaStateMask())), 35 + Color.blue(0), 30 - ((byte) KeyEvent.getModifierMetaStateMask())).intern(), th, false);
        }
        // The char comparison is only a null test: '[' is chosen just when a listener is present.
        if ((getListener() != null ? '[' : 28) == '[') {
            indexA = (indexB + 45) % 128;
            if (!(indexA % 2 != 0)) {
                getListener().onSeekComplete(mediaPlayer);
                // Even rounds deliberately fail with a NullPointerException
                int length = ((Object[]) null).length;
                return;
            }
            getListener().onSeekComplete(mediaPlayer);
        }
    }

    private static int indexA = 1;
    private static long key = 3559460990817831617L;
    private static char[] table = {};
    private static int indexB;

    // Decodes an obfuscated string constant from the table with a position-dependent XOR
    private static String decodeChars(char from, int len, int offset) {
        String decoded;
        // Each output char is table[offset + n] XORed with n times key and with from, so the table
        // must hold at least offset + len entries; SyncHolder.counter is shared and therefore only
        // touched under its lock.
        synchronized (SyncHolder.lock) {
            char[] out = new char[len];
            SyncHolder.counter = 0;
            while (SyncHolder.counter < len) {
                out[SyncHolder.counter] = (char) (table[SyncHolder.counter + offset] ^ (SyncHolder.counter * key) ^ from);
                SyncHolder.counter++;
            }
            decoded = new String(out);
        }
        return decoded;
    }

    public interface SeekHandler {
        void handle(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer);
    }
}
