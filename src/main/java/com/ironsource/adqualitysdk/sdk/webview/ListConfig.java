/*
 * Exposes lists and counts from the attached SourceData, plus two boolean flags read from the
 * section's JSON under decoded key names. Every list and count getter fetches from getSource() on
 * each call instead of caching. The static branchSeed and branchState counters are shared by all
 * instances and stepped modulo 128 by each getter, and their parity chooses between two branches.
 * Key names come from a private table decoder that runs under the CharTableState lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.drawable.Drawable;

import java.util.List;

import org.json.JSONObject;

public final class ListConfig extends ConfigSection {
    /**
     * Each getter adds an odd constant to one counter and stores the result modulo 128 into the
     * other.
     */
    private static int branchState = 1;
    private static int charOffset = 79;
    /**
     * useByteInput starts true and is never reassigned here, so decode always takes its byte path.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    private static int branchSeed;
    private static char[] charTable = {};

    public ListConfig(SourceData source) {
        attach(source);
    }

    public final List<String> getPrimaryList() {
        int i = branchSeed + 1;
        branchState = i % 128;
        List<String> list;
        if ((i % 2 == 0 ? 85 : 87) != 87) {
            list = getSource().getPrimaryList();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = getSource().getPrimaryList();
        }
        int i1 = branchState + 97;
        branchSeed = i1 % 128;
        return list;
    }

    /**
     * Delegates directly to the source; the counter steps around the call do not change the
     * returned count.
     */
    public final int getPrimaryCount() {
        int i = branchState + 39;
        branchSeed = i % 128;
        int i2 = getSource().getPrimaryCount();
        int i3 = branchState + 59;
        branchSeed = i3 % 128;
        return i2;
    }

    public final List<String> getSecondaryList() {
        int i = branchSeed + 15;
        branchState = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        List<String> list;
        if ((i1 == 0 ? 1 : 0) != 0) {
            list = getSource().getSecondaryList();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = getSource().getSecondaryList();
        }
        int i3 = branchState + 123;
        branchSeed = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : i2) != 0) {
            return list;
        }
        try {
            ((ListConfig) null).superHashCode();
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final int getSecondaryCount() {
        int i = branchSeed + 81;
        branchState = i % 128;
        int count;
        if ((i % 2 == 0 ? 65 : 63) != 65) {
            count = getSource().getSecondaryCount();
        } else {
            count = getSource().getSecondaryCount();
            try {
                int i1 = 66 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = branchSeed + 103;
        branchState = i1 % 128;
        return count;
    }

    /**
     * Drawable.resolveOpacity returns 0 when either argument is 0. The even branch therefore
     * passes offset 0*52 = 0 with default false, and the odd branch passes 127 - 0 = 127 with
     * default true.
     */
    public final boolean isPrimaryFlagSet() {
        int i = branchSeed + 45;
        branchState = i % 128;
        boolean optBoolean;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            optBoolean = getJson()
                    .optBoolean(decode(null, Drawable.resolveOpacity(0, 1) * 52, null, "").intern(),
                    false);
        } else {
            optBoolean = getJson()
                    .optBoolean(decode(null, 127 - Drawable.resolveOpacity(0, 0), null, "")
                    .intern(), true);
        }
        int i1 = branchSeed + 111;
        branchState = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            return optBoolean;
        }
        try {
            int i2 = 1 / 0;
            return optBoolean;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The decode offset follows the sign of the process CPU time. With more than 1 ms elapsed, the
     * even branch passes 1*94 = 94 with default false, and the odd branch passes 1 + 126 = 127
     * with default true.
     */
    public final boolean isSecondaryFlagSet() {
        int i = branchSeed + 101;
        branchState = i % 128;
        JSONObject object;
        String s;
        boolean z;
        if ((i % 2 == 0 ? 35 : 21) != 21) {
            object = getJson();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            s = decode(null, (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1) * 94, null,
                    "").intern();
            z = false;
        } else {
            object = getJson();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            s = decode(null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null,
                    "").intern();
            z = true;
        }
        return object.optBoolean(s, z);
    }

    // Decodes a string by looking up reversed input codes in the character table.
    private static String decode(int[] is, int i, String s, String s1) {
        try {
            byte[] bs = (byte[]) (s1 != null ? s1.getBytes("") : s1);
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            String s2;
            synchronized (CharTableState.lock) {
                char[] table = charTable;
                int i1 = charOffset;
                if (useByteInput) {
                    char[] cs1 = new char[CharTableState.length = bs.length];
                    CharTableState.index = 0;
                    while (CharTableState.index < CharTableState.length) {
                        // Input is read back to front: output position k takes byte length-1-k,
                        // adds i to index the table, then subtracts charOffset. For three bytes,
                        // output 0 comes from byte 2.
                        cs1[CharTableState.index] = (char) (table[bs[CharTableState.length - 1 - CharTableState.index] + i] - i1);
                        CharTableState.index++;
                    }
                    return new String(cs1);
                }
                if (useCharInput) {
                    char[] cs1 = new char[CharTableState.length = cs.length];
                    CharTableState.index = 0;
                    while (CharTableState.index < CharTableState.length) {
                        // The char path subtracts i from each input code instead of adding it.
                        cs1[CharTableState.index] = (char) (table[cs[CharTableState.length - 1 - CharTableState.index] - i] - i1);
                        CharTableState.index++;
                    }
                    return new String(cs1);
                }
                char[] cs1 = new char[CharTableState.length = is.length];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    cs1[CharTableState.index] = (char) (table[is[CharTableState.length - 1 - CharTableState.index] - i] - i1);
                    CharTableState.index++;
                }
                s2 = new String(cs1);
            }
            return s2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Casting to the type parameter lets a checked exception such as UnsupportedEncodingException
     * leave decode undeclared. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) so the compiler treats the catch block as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
