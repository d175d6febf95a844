/*
 * Holds a mutable text, a label and two boolean flags behind getters and setters. Only the label's
 * accessors synchronize on the instance; text, enabled and flagged are read and written without
 * locking. Every accessor also steps the static branchSeed and branchState counters modulo 128,
 * and these counters are shared by all instances. The label's initial value comes from a decoder
 * that shares the CharTableState lock and indexes a character table with reversed ISO-8859-1 input
 * bytes.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.KeyEvent;

public final class ObfuscatedStringHolder {
    /**
     * The accessors write these counters alternately. Adding a fixed odd constant and taking the
     * parity of the result selects a branch.
     */
    private static int branchState = 1;
    private static boolean useByteInput = true;
    /**
     * This value is subtracted from every char that decode looks up in the table.
     */
    private static int charOffset = 141;
    private static int branchSeed;
    private static boolean useCharInput = true;
    private static char[] charTable = {};
    /**
     * Starts empty; setText stores whatever reference it is given, including null.
     */
    private String text = "";
    /**
     * The label is decoded once per instance during construction. Any maximum key code below 65536
     * shifts right by 16 to 0, which makes the offset 127.
     */
    private String label = decode(null, (KeyEvent.getMaxKeyCode() >> 16) + 127, null,
            "").intern();
    /**
     * enabled defaults to true and flagged to false until a setter changes them.
     */
    private boolean enabled = true;
    private boolean flagged = false;

    public final String getText() {
        int i = branchSeed + 77;
        branchState = i % 128;
        String text = this.text;
        int i2 = branchState + 65;
        branchSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 72 : 24) != 72) {
            return text;
        }
        try {
            int i3 = 98 / 0;
            return text;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The write is not synchronized, so callers that share a holder across threads must publish
     * the change themselves.
     */
    public final void setText(String text) {
        int i = branchState + 57;
        branchSeed = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        int i3 = i1 != 0 ? 1 : 0;
        this.text = text;
        if (i3 == 1) {
            try {
                int i4 = 17 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i4 = branchSeed + 9;
        branchState = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : i2) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Synchronizes with setLabel on the same instance, so a reader sees the most recent completed
     * setLabel.
     */
    public final synchronized String getLabel() {
        int i = branchState + 53;
        branchSeed = i % 128;
        String s;
        if ((i % 2 != 0 ? 98 : 97) != 97) {
            s = label;
            try {
                ((ObfuscatedStringHolder) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = label;
        }
        int i1 = branchState + 77;
        branchSeed = i1 % 128;
        return s;
    }

    /**
     * Replaces the decoded default with any string, including null.
     */
    public final synchronized void setLabel(String s) {
        int i = branchState + 93;
        branchSeed = i % 128;
        label = s;
        int i2 = branchSeed + 11;
        branchState = i2 % 128;
        if ((i2 % 2 == 0 ? 46 : 72) != 46) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A plain read of enabled; the counter updates around it do not affect the result.
     */
    public final boolean isEnabled() {
        int i = branchSeed + 7;
        branchState = i % 128;
        boolean z = enabled;
        int i2 = branchSeed + 43;
        branchState = i2 % 128;
        return z;
    }

    public final void setEnabled(boolean z) {
        int i = branchState + 93;
        branchSeed = i % 128;
        enabled = z;
        int i2 = branchSeed + 117;
        branchState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((ObfuscatedStringHolder) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final boolean isFlagged() {
        int i = branchSeed + 107;
        branchState = i % 128;
        int i1 = i % 2 == 0 ? 7 : 26;
        int i2 = 0;
        boolean z;
        if (i1 != 26) {
            z = flagged;
            try {
                int i3 = 46 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            z = flagged;
        }
        int i3 = branchSeed + 85;
        branchState = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 1) {
            try {
                ((ObfuscatedStringHolder) null).superHashCode();
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    public final void setFlagged(boolean z) {
        int i = branchSeed + 1;
        branchState = i % 128;
        int i1 = i % 2 == 0 ? 37 : 91;
        flagged = z;
        if (i1 == 37) {
            try {
                ((ObfuscatedStringHolder) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = branchState + 23;
        branchSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 8 : 61) != 8) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string by looking up reversed input codes in the character table.
    private static String decode(int[] is, int i, String s, String s1) {
        try {
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the decoded length
            // equals the input's char count.
            byte[] bs = (byte[]) (s1 != null ? s1.getBytes("ISO-8859-1") : s1);
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            String s2;
            // Shares CharTableState with the ListConfig decoder; the lock keeps one decode's index
            // and length from being overwritten by another.
            synchronized (CharTableState.lock) {
                char[] cs1 = charTable;
                int i1 = charOffset;
                // useByteInput is true and never reassigned here, so this path is always taken.
                if (useByteInput) {
                    char[] cs2 = new char[CharTableState.length = bs.length];
                    CharTableState.index = 0;
                    while (CharTableState.index < CharTableState.length) {
                        // Bytes are read back to front: with length 4, output 0 uses byte 3 and
                        // output 3 uses byte 0. Each byte plus i indexes the table, and 141 is
                        // then subtracted.
                        cs2[CharTableState.index] = (char) (cs1[bs[CharTableState.length - 1 - CharTableState.index] + i] - i1);
                        CharTableState.index++;
                    }
                    return new String(cs2);
                }
                if (useCharInput) {
                    char[] cs2 = new char[CharTableState.length = cs.length];
                    CharTableState.index = 0;
                    while (CharTableState.index < CharTableState.length) {
                        cs2[CharTableState.index] = (char) (cs1[cs[CharTableState.length - 1 - CharTableState.index] - i] - i1);
                        CharTableState.index++;
                    }
                    return new String(cs2);
                }
                char[] cs2 = new char[CharTableState.length = is.length];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    cs2[CharTableState.index] = (char) (cs1[is[CharTableState.length - 1 - CharTableState.index] - i] - i1);
                    CharTableState.index++;
                }
                s2 = new String(cs2);
            }
            return s2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without a checked declaration; the RuntimeException return type lets
     * callers place the call in a throw statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
