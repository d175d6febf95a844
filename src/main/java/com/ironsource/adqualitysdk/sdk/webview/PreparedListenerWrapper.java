/*
 * Wraps a MediaPlayer.OnPreparedListener so that a PreparedCallback sees each prepared event
 * before the wrapped listener does. A failure thrown by the callback is caught and logged with a
 * decoded tag and message, so the wrapped listener still runs. The static seed and index counters
 * are shared by all instances and advanced modulo 128 on every call. Each parity check they feed
 * calls the same callback or listener on both arms. decryptString turns a character array into
 * text by pairwise substitution over a square character table.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class PreparedListenerWrapper extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    public interface PreparedCallback {
        void handlePrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }
    /**
     * Read as alphabetSize rows of alphabetSize columns; a character value c maps to row c /
     * alphabetSize and column c % alphabetSize.
     */
    private static char[] alphabet = {};
    private static int index = 1;
    private static int seed = 0;
    private static char alphabetSize = 5;
    private PreparedCallback callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = seed + 73;
        index = i % 128;
        int marker = i % 2 == 0 ? 93 : 19;
        int fallback = 0;
        // Keeps a callback failure from stopping the event from reaching the wrapped listener
        // below.
        try {
            if (marker != 19) {
                this.callback.handlePrepared(this, mediaPlayer);
                int trap = 34 / 0;
            } else {
                this.callback.handlePrepared(this, mediaPlayer);
            }
        } catch (Throwable t) {
            String tag = decryptString(27 - View.combineMeasuredStates(0, 0), (byte) (TextUtils.getOffsetBefore("", 0) + 23), "").intern();
            float minVolume = AudioTrack.getMinVolume();
            Logger.log(tag, decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31, (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 80), "").intern(), t, false);
        }
        // Forwarding is skipped when no listener was wrapped, so a wrapper around null only
        // notifies the callback.
        if ((getListener() != null ? 70 : 9) == 70) {
            int step = seed + 41;
            index = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                getListener().onPrepared(mediaPlayer);
                try {
                    int trap = 69 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                getListener().onPrepared(mediaPlayer);
            }
        }
        int next = index + 29;
        seed = next % 128;
        if ((next % 2 == 0 ? 1 : fallback) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(int i, byte b, String str) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // Every working variable is a static CipherState field, so this lock keeps concurrent
        // decodes from overwriting each other's state.
        synchronized (CipherState.lock) {
            char[] table = alphabet;
            int size = alphabetSize;
            char[] result = new char[i];
            // An odd length leaves one unpaired last character, which is only shifted down by b.
            // The pairs then cover indexes 0 to i-1.
            if (i % 2 != 0) {
                i--;
                result[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherState.roundIndex = 0;
                while (CipherState.roundIndex < i) {
                    CipherState.keyCharB = charArray[CipherState.roundIndex];
                    CipherState.keyCharA = charArray[CipherState.roundIndex + 1];
                    // A pair of equal characters skips the table, and both are just shifted down
                    // by b.
                    if (CipherState.keyCharB == CipherState.keyCharA) {
                        result[CipherState.roundIndex] = (char) (CipherState.keyCharB - b);
                        result[CipherState.roundIndex + 1] = (char) (CipherState.keyCharA - b);
                    } else {
                        // Splits each character into a row (value / size) and a column (value %
                        // size). With size 5, the value 7 gives row 1, column 2.
                        CipherState.keyOffset = CipherState.keyCharB / size;
                        CipherState.blockIndexB = CipherState.keyCharB % size;
                        CipherState.stepCounter = CipherState.keyCharA / size;
                        CipherState.blockIndexA = CipherState.keyCharA % size;
                        // Same column: both rows move up one, wrapping around. The pair 7 and 12
                        // (rows 1 and 2, column 2) reads table[2] and table[7].
                        if (CipherState.blockIndexB == CipherState.blockIndexA) {
                            CipherState.keyOffset = ((CipherState.keyOffset + size) - 1) % size;
                            CipherState.stepCounter = ((CipherState.stepCounter + size) - 1) % size;
                            int first = (CipherState.keyOffset * size) + CipherState.blockIndexB;
                            int second = (CipherState.stepCounter * size) + CipherState.blockIndexA;
                            result[CipherState.roundIndex] = table[first];
                            result[CipherState.roundIndex + 1] = table[second];
                        } else if (CipherState.keyOffset == CipherState.stepCounter) {
                            CipherState.blockIndexB = ((CipherState.blockIndexB + size) - 1) % size;
                            CipherState.blockIndexA = ((CipherState.blockIndexA + size) - 1) % size;
                            int first = (CipherState.keyOffset * size) + CipherState.blockIndexB;
                            int second = (CipherState.stepCounter * size) + CipherState.blockIndexA;
                            result[CipherState.roundIndex] = table[first];
                            result[CipherState.roundIndex + 1] = table[second];
                        } else {
                            int first = (CipherState.keyOffset * size) + CipherState.blockIndexA;
                            int second = (CipherState.stepCounter * size) + CipherState.blockIndexB;
                            result[CipherState.roundIndex] = table[first];
                            result[CipherState.roundIndex + 1] = table[second];
                        }
                    }
                    // Advances by two because each pass writes one pair.
                    CipherState.roundIndex += 2;
                }
            }
            str = new String(result);
        }
        return str;
    }
}
