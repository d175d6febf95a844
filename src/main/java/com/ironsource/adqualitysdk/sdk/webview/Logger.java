/*
 * Sends SDK log messages to android.util.Log at error, warning, info, debug and verbose level.
 * Every public entry point passes tag as both tags, except error, which takes a separate levelTag,
 * and fills a missing Throwable or value with null before handing off to one private writer per
 * level. Each writer first asks AdQualityCore whether logging is disabled. When that returns true
 * the message goes straight to Log under write(tag). Otherwise error, info and debug print under
 * write(levelTag) only if checkLevel is set and shouldPrintLog passes, verbose always checks the
 * level, and warning prints nothing. The static cursor and counter fields are updated by almost
 * every method and only steer branch choices.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class Logger {
    // Key parts of the string decoder below.
    private static char key2 = '\u519d';
    /**
     * decode mixes key0 and key1 into block[0] and key2 and key3 into block[1]; changing any of
     * these four values changes every string decode returns.
     */
    private static char key0 = '\ue4d3';
    private static char key3 = '\u574a';
    private static char key1 = '\u532e';
    // Branch counters; they only pick between equivalent paths.
    private static int cursor = 0;
    private static int counter = 1;

    /**
     * Reads the level from the AdQualityCore singleton on each call rather than caching it;
     * callers compare it with shouldPrintLog.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        int i = cursor + 61;
        counter = i % 128;
        ISAdQualityLogLevel level;
        if ((i % 2 == 0 ? 40 : 69) != 69) {
            level = AdQualityCore.getInstance().getLogLevel();
            try {
                int quotient = 85 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            level = AdQualityCore.getInstance().getLogLevel();
        }
        return level;
    }

    /**
     * Queries the AdQualityCore singleton each time; every writer calls this first, and a true
     * result makes it print without consulting the log level.
     */
    private static boolean isLoggingDisabled() {
        int i = cursor + 97;
        counter = i % 128;
        boolean isLoggingDisabled;
        if ((i % 2 == 0 ? 31 : 99) != 99) {
            isLoggingDisabled = AdQualityCore.getInstance().isLoggingDisabled();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            isLoggingDisabled = AdQualityCore.getInstance().isLoggingDisabled();
        }
        return isLoggingDisabled;
    }

    /**
     * Two-argument error form: logs with a null Throwable through the three-argument overload, so
     * the level check is applied.
     */
    public static void e(String tag, String message) {
        int i = counter + 11;
        cursor = i % 128;
        int branch = i % 2 != 0 ? 4 : 35;
        e(tag, message, (Throwable) null);
        if (branch == 4) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Error entry with a Throwable; tag serves for both the direct and the level-gated path, and
     * the level check is always requested.
     */
    public static void e(String tag, String message, Throwable throwable) {
        int i = cursor + 77;
        counter = i % 128;
        writeError(tag, tag, message, throwable, true);
        int j = counter + 87;
        cursor = j % 128;
        if ((j % 2 != 0 ? 49 : 22) != 22) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Like e(tag, message) but goes through e2's three-argument form, whose level check depends on
     * counter parity.
     */
    public static void e2(String tag, String message) {
        int i = counter + 57;
        cursor = i % 128;
        e2(tag, message, null);
        int j = counter + 45;
        cursor = j % 128;
        if ((j % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Chooses checkLevel from the parity of counter + 113: odd gives true, even gives false, and
     * then the message prints only when logging is reported disabled. Example: with counter at its
     * initial 1, the sum is 114, which is even, so checkLevel is false.
     */
    public static void e2(String tag, String message, Throwable throwable) {
        int i = counter + 113;
        cursor = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            writeError(tag, tag, message, throwable, true);
        } else {
            writeError(tag, tag, message, throwable, false);
        }
    }

    /**
     * Lets the caller decide whether the level gate applies; tag doubles as levelTag.
     */
    public static void e(String tag, String message, boolean checkLevel) {
        int i = cursor + 3;
        counter = i % 128;
        int branch = i % 2 == 0 ? 16 : 82;
        error(tag, tag, message, checkLevel);
        if (branch == 16) {
            try {
                ((Logger) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Only entry that accepts a separate levelTag: tag is used when logging is reported disabled,
     * levelTag when the level check prints.
     */
    public static void error(String tag, String levelTag, String message, boolean checkLevel) {
        int i = counter + 3;
        cursor = i % 128;
        writeError(tag, levelTag, message, null, checkLevel);
        int j = cursor + 3;
        counter = j % 128;
    }

    public static void error(String tag, String message, Throwable throwable, boolean checkLevel) {
        int i = cursor + 73;
        counter = i % 128;
        int branch = i % 2 == 0 ? 1 : 0;
        writeError(tag, tag, message, throwable, checkLevel);
        if (branch == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int j = cursor + 27;
        counter = j % 128;
    }

    /**
     * The disabled check comes first and returns, so the log level is read only when logging is
     * not reported disabled.
     */
    private static void writeError(String tag, String levelTag, String message, Throwable throwable, boolean checkLevel) {
        if (isLoggingDisabled()) {
            Log.e(write(tag), message, throwable);
            int i = counter + 43;
            cursor = i % 128;
            return;
        }
        // With checkLevel false, nothing is printed on this path.
        if ((checkLevel ? 18 : 57) != 57) {
            int i = cursor + 119;
            counter = i % 128;
            // shouldPrintLog(ERROR) decides whether the configured level admits errors; the
            // Throwable, possibly null, is passed on to Log.e.
            if ((getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR) ? 0 : 1) != 1) {
                Log.e(write(levelTag), message, throwable);
            }
        }
    }

    /**
     * Warnings have no level gate and no separate levelTag.
     */
    public static void w(String tag, String message) {
        int i = cursor + 95;
        counter = i % 128;
        writeWarning(tag, message);
        int j = cursor + 1;
        counter = j % 128;
    }

    private static void writeWarning(String tag, String message) {
        // Prints only when isLoggingDisabled() returns true; otherwise the call returns without
        // logging.
        if ((isLoggingDisabled() ? 38 : 27) != 27) {
            Log.w(write(tag), message);
            int i = cursor + 79;
            counter = i % 128;
        }
        int i = counter + 35;
        cursor = i % 128;
    }

    public static void info(String tag, String message) {
        int i = cursor + 57;
        counter = i % 128;
        if (i % 2 == 0) {
        }
        writeInfo(tag, tag, message, true);
    }

    /**
     * Info without the level check: prints only when logging is reported disabled.
     */
    public static void info2(String tag, String message) {
        int i = cursor + 9;
        counter = i % 128;
        writeInfo(tag, tag, message, false);
        int j = cursor + 123;
        counter = j % 128;
        if ((j % 2 == 0 ? 56 : 55) != 55) {
            try {
                ((Logger) null).superHashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Both parity branches test the same condition: print under write(tag) and return when
     * isLoggingDisabled() is true, else fall through to the level check.
     */
    private static void writeInfo(String tag, String levelTag, String message, boolean checkLevel) {
        int i = cursor + 21;
        counter = i % 128;
        int parity = i % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) != 0) {
            if ((isLoggingDisabled() ? 1 : zero) == 1) {
                Log.i(write(tag), message);
                return;
            }
        } else {
            boolean disabled = isLoggingDisabled();
            int flag;
            try {
                ((Logger) null).superHashCode();
                flag = !disabled ? 1 : zero;
            } catch (Throwable t) {
                throw t;
            }
            if (flag != 1) {
                Log.i(write(tag), message);
                return;
            }
        }
        // Reached only when logging is not reported disabled; with checkLevel false, nothing
        // prints.
        if (checkLevel) {
            int j = cursor + 9;
            counter = j % 128;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                Log.i(write(levelTag), message);
            }
        }
    }

    public static void debug(String tag, String message) {
        int i = counter + 59;
        cursor = i % 128;
        int branch = i % 2 != 0 ? 1 : 0;
        debug(tag, tag, message, null);
        if (branch == 1) {
            try {
                int quotient = 49 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Attaches value, which writeDebug appends to the message after a decoded separator.
     */
    public static void debug(String tag, String message, Object value) {
        int i = cursor + 93;
        counter = i % 128;
        debug(tag, tag, message, value);
        int j = cursor + 65;
        counter = j % 128;
    }

    /**
     * Private bridge that always sets checkLevel to true.
     */
    private static void debug(String tag, String levelTag, String message, Object value) {
        int i = cursor + 65;
        counter = i % 128;
        writeDebug(tag, levelTag, message, value, true);
        int j = cursor + 117;
        counter = j % 128;
    }

    public static void debug2(String tag, String message) {
        int i = cursor + 59;
        counter = i % 128;
        int branch = i % 2 == 0 ? 39 : 20;
        debug2(tag, message, null);
        if (branch == 39) {
            try {
                int quotient = 64 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Same as debug with a value but passes checkLevel false, so it prints only when logging is
     * reported disabled.
     */
    public static void debug2(String tag, String message, Object value) {
        int i = cursor + 43;
        counter = i % 128;
        if (i % 2 == 0) {
        }
        writeDebug(tag, tag, message, value, false);
        int j = cursor + 93;
        counter = j % 128;
        if ((j % 2 == 0 ? 6 : 5) != 6) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Builds the final message before any level logic: a non-null value turns it into message +
     * separator + value.toString(), and a null value leaves it unchanged.
     */
    public static void writeDebug(String tag, String levelTag, String message, Object value, boolean checkLevel) {
        int i = cursor + 33;
        counter = i % 128;
        int branch = i % 2 == 0 ? 74 : 8;
        int one = 1;
        // Breaking out of this block skips the append, which is how a null value is handled on
        // either branch.
        appendValue:
        {
            if (branch != 8) {
                try {
                    ((Logger) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
                if (value == null) {
                    break appendValue;
                }
            } else if (value == null) {
                break appendValue;
            }
            // KeyEvent.getMaxKeyCode() is far below 65536, so the shift yields 0 and the separator
            // length is 1; value.toString() is called only here.
            message = new StringBuilder().append(message)
                    .append(decode("", (KeyEvent.getMaxKeyCode() >> 16) + 1).intern()).append(value.toString())
                    .toString();
            int j = cursor + 63;
            counter = j % 128;
        }
        // Same rule as the other writers: disabled logging prints under tag, otherwise checkLevel
        // and shouldPrintLog(DEBUG) gate output under levelTag.
        if ((isLoggingDisabled() ? 10 : 59) != 59) {
            Log.d(write(tag), message);
            return;
        }
        if ((!checkLevel ? 0 : one) != 0) {
            int j = counter + 85;
            cursor = j % 128;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                Log.d(write(levelTag), message);
            }
        }
    }

    public static void v(String tag, String message) {
        int i = cursor + 99;
        counter = i % 128;
        v(tag, tag, message);
        int j = counter + 101;
        cursor = j % 128;
        if ((j % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Logger) null).superHashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Verbose has no checkLevel switch: when logging is not reported disabled, the configured
     * level alone decides.
     */
    private static void v(String tag, String levelTag, String message) {
        if ((isLoggingDisabled() ? 50 : 71) != 71) {
            int i = cursor + 99;
            counter = i % 128;
            Log.v(write(tag), message);
            return;
        }
        if ((getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE) ? 85 : 73) != 73) {
            int i = cursor + 17;
            counter = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                Log.v(write(levelTag), message);
            } else {
                Log.v(write(levelTag), message);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }
    }

    /**
     * Prefixes every tag handed to Log with a decoded constant, so all SDK log lines share one tag
     * start; TextUtils.indexOf on an empty string returns -1, making the length argument 22.
     */
    private static String write(String tag) {
        String result = new StringBuilder()
                .append(decode("", TextUtils.indexOf("", '0', 0, 0) + 23).intern())
                .append(tag).toString();
        int i = cursor + 21;
        counter = i % 128;
        return result;
    }

    // Decodes an obfuscated string two chars at a time with a TEA-style block decryption.
    private static String decode(String encoded, int length) {
        // Each pair of chars is one block, so encoded must have an even length; the result keeps
        // only the first length decoded chars.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The read position lives in the static ScrambleState.index, so the lock keeps two threads
        // decoding at once from moving each other's position.
        synchronized (ScrambleState.lock) {
            char[] output = new char[chars.length];
            ScrambleState.index = 0;
            char[] block = new char[2];
            while (ScrambleState.index < chars.length) {
                block[0] = chars[ScrambleState.index];
                block[1] = chars[ScrambleState.index + 1];
                // sum is an int that starts at 58224 and drops by 40503 per round: 17721 in round
                // two, -22782 in round three. The char compound assignments keep only the low 16
                // bits, so its going negative is harmless.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // + binds tighter than ^, so this subtracts (b0 + sum) ^ ((b0 << 4) + key2) ^
                    // ((b0 >>> 5) + key3) from block[1], wrapping at 16 bits.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    // Uses the freshly updated block[1] with key0 and key1, so these two lines
                    // cannot swap order.
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[ScrambleState.index] = block[0];
                output[ScrambleState.index + 1] = block[1];
                ScrambleState.index += 2;
            }
            // length may be shorter than the buffer, which drops the trailing decoded chars.
            result = new String(output, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
