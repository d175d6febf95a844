/*
 * Gives SDK code two places to run work: the Android main thread, through a Handler created at
 * class load, or one background HandlerThread that is started on first use and then reused.
 * runOnMainThread runs the task inline when the caller is already on the main looper and posts it
 * otherwise, while the post helpers always enqueue. The static initializer fills the key table
 * before getBackgroundHandler can run, which matters because the thread name comes from decode,
 * and decode reads that table.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

public class ThreadUtils {
    /**
     * Round-key table for decode, which clones it on every call so per-block changes never reach
     * this shared array.
     */
    private static int[] key;
    // Branch counters; they only pick between equivalent paths.
    private static int counter = 1;
    /**
     * Null until getBackgroundHandler first runs; read and written only under the ThreadUtils
     * class lock.
     */
    private static Handler backgroundHandler;
    /**
     * Bound to the main looper in the static initializer and never reassigned.
     */
    private static Handler mainHandler;
    private static int cursor;

    static {
        // initKey must run before any decode call, so it comes first.
        initKey();
        mainHandler = new Handler(Looper.getMainLooper());
        int i = counter + 5;
        cursor = i % 128;
    }

    /**
     * Returns the handler made at class load, so tasks posted through it run on the main thread in
     * the order they were posted.
     */
    public static Handler getMainHandler() {
        int i = cursor + 87;
        counter = i % 128;
        Handler handler;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            handler = mainHandler;
        } else {
            handler = mainHandler;
            try {
                ((ThreadUtils) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        int j = cursor + 93;
        counter = j % 128;
        if ((j % 2 == 0 ? 79 : 60) != 60) {
            try {
                ((ThreadUtils) null).superHashCode();
                return handler;
            } catch (Throwable t) {
                throw t;
            }
        }
        return handler;
    }

    public static void runOnMainThread(Runnable runnable) {
        // Comparing Looper.myLooper() with the main looper shows whether the caller is on the main
        // thread; a thread without a looper gets null and therefore posts.
        if ((Looper.myLooper() == Looper.getMainLooper() ? 0 : 1) != 0) {
            postOnMainThread(runnable);
            return;
        }
        int i = cursor + 11;
        counter = i % 128;
        runnable.run();
        int j = counter + 55;
        cursor = j % 128;
    }

    /**
     * Always enqueues, even from the main thread, so the runnable runs after the current
     * main-thread work finishes.
     */
    public static void postOnMainThread(Runnable runnable) {
        int i = cursor + 107;
        counter = i % 128;
        if ((i % 2 == 0 ? 62 : 25) != 62) {
            getMainHandler().post(runnable);
        } else {
            getMainHandler().post(runnable);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * The task goes to Handler.postDelayed and runs on the main thread no sooner than delayMillis
     * later; a negative delay is treated as zero.
     */
    public static void postOnMainThreadDelayed(ScheduledTask task, long delayMillis) {
        int i = counter + 75;
        cursor = i % 128;
        if ((i % 2 != 0 ? 53 : 13) != 13) {
            getMainHandler().postDelayed(task, delayMillis);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            getMainHandler().postDelayed(task, delayMillis);
        }
    }

    /**
     * Runs the task on the single background thread, where tasks execute one at a time in posting
     * order.
     */
    public static void postOnBackgroundThread(Runnable runnable) {
        int i = cursor + 93;
        counter = i % 128;
        getBackgroundHandler().post(runnable);
        int j = counter + 25;
        cursor = j % 128;
        if ((j % 2 != 0 ? 97 : 24) != 97) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    public static void postOnBackgroundThreadDelayed(Runnable runnable, long delayMillis) {
        int i = counter + 91;
        cursor = i % 128;
        getBackgroundHandler().postDelayed(runnable, delayMillis);
        int j = counter + 73;
        cursor = j % 128;
    }

    public static Handler getBackgroundHandler() {
        Handler handler;
        // Lazy creation under the class lock starts at most one HandlerThread even when several
        // threads ask at once; getLooper() blocks until the new thread has prepared its looper.
        synchronized (ThreadUtils.class) {
            if (backgroundHandler == null) {
                // View.MeasureSpec.getMode(0) is 0, so the thread name is the first 10 decoded
                // characters.
                HandlerThread handlerThread = new HandlerThread(decode(new int[]{}, View.MeasureSpec.getMode(0) + 10).intern());
                handlerThread.start();
                backgroundHandler = new Handler(handlerThread.getLooper());
            }
            handler = backgroundHandler;
        }
        return handler;
    }

    // Decodes an obfuscated string with a Feistel block decryption over the shared cipher state.
    private static String decode(int[] encoded, int length) {
        String result;
        // BlockCipher keeps left, right and index in static fields, so the whole loop runs under
        // its lock.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int carries two chars, high 16 bits first, so the output holds twice as many
            // chars as encoded has ints; four ints, for example, give two blocks and eight chars.
            char[] output = new char[encoded.length << 1];
            // BlockCipher.reverse is applied to this copy before and after each block, so the
            // shared key table is never passed to it.
            int[] roundKeys = key.clone();
            BlockCipher.index = 0;
            // Steps two ints at a time, so encoded needs an even length.
            while (BlockCipher.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipher.index] >> 16);
                block[1] = (char) encoded[BlockCipher.index];
                block[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipher.index + 1];
                // Rebuilds the two 32-bit halves from the four chars.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.reverse(roundKeys);
                // Each round XORs left with the next round key, mixes substitute(left) into right,
                // then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= roundKeys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This swap undoes the last round's swap before the two final keys, roundKeys[16]
                // and roundKeys[17], are XORed into right and left.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                // Splits the halves back into chars, high 16 bits first, in the order they were
                // read.
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverse(roundKeys);
                // index << 1 maps the int position to its char position: ints 2 and 3 fill chars 4
                // to 7.
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    static void initKey() {
        key = new int[]{};
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
