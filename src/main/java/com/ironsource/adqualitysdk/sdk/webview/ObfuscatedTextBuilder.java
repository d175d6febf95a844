/*
 * Produces three strings, prefix, label and tag, decoded from a static character table when each
 * instance is created. buildWithPrefix joins the prefix, a decoded middle piece and a caller
 * string. The static initializer fills the table first because every decode copies a slice of it.
 * Each decode reads a four-entry int descriptor and can bit-unfold, rotate, reverse and shift the
 * slice, all under the ShiftDecoderState lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class ObfuscatedTextBuilder {
    private static char[] charTable;
    private static int branchSeed;
    private static int branchState;
    private String prefix = decode("",
            new int[]{}, true).intern();
    private String label = decode("",
            new int[]{}, true).intern();
    private String tag = decode("", new int[]{}, false)
            .intern();

    static {
        // initCharTable must run before the decode below and before any instance initializer,
        // because decode copies from charTable.
        branchState = 1;
        initCharTable();
        decode("", new int[]{}, true)
                .intern();
        int i = branchSeed + 105;
        branchState = i % 128;
    }

    /**
     * A null prefix contributes nothing and a null s becomes an empty string, so a null input
     * yields the prefix plus the middle piece only.
     */
    public final String buildWithPrefix(String s) {
        StringBuilder builder = new StringBuilder().append((prefix != null ? 46 : 72) != 72 ? prefix : "")
                .append(decode("", new int[]{}, false).intern());
        int i = 1;
        if ((s != null ? 0 : 1) != 0) {
            s = "";
        } else {
            int i1 = branchSeed + 119;
            branchState = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : i) != 0) {
                try {
                    int i2 = 30 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        String s1 = builder.append(s).toString();
        int i1 = branchSeed + 93;
        branchState = i1 % 128;
        return s1;
    }

    public final String getPrefix() {
        int i = branchSeed + 47;
        branchState = i % 128;
        String s = prefix;
        int i2 = branchSeed + 43;
        branchState = i2 % 128;
        return s;
    }

    public final String getLabel() {
        int i = branchState + 117;
        branchSeed = i % 128;
        String s;
        if ((i % 2 != 0 ? 12 : 51) != 12) {
            s = label;
        } else {
            s = label;
            try {
                ((ObfuscatedTextBuilder) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = branchSeed + 1;
        branchState = i1 % 128;
        if ((i1 % 2 == 0 ? 7 : 77) != 7) {
            return s;
        }
        try {
            int length = ((Object[]) null).length;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getTag() {
        int i = branchSeed + 63;
        branchState = i % 128;
        String tag = this.tag;
        int i2 = branchState + 85;
        branchSeed = i2 % 128;
        return tag;
    }

    // Decodes a slice of the character table: optional bit unfolding, rotation, reversal and shift.
    private static String decode(String s, int[] is, boolean z) {
        try {
            byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
            String s1;
            synchronized (ShiftDecoderState.lock) {
                // Descriptor layout: is[0] is the start in charTable, is[1] the slice length,
                // is[2] the amount subtracted from each char, and is[3] the left-rotation count.
                // Start plus length must fit inside the table.
                int i = is[0];
                int i1 = is[1];
                int i2 = is[2];
                int i3 = is[3];
                char[] cs = charTable;
                char[] cs1 = new char[i1];
                System.arraycopy(cs, i, cs1, 0, i1);
                // Each char is doubled, 1 is added where the matching byte is 1, and the previous
                // output char is subtracted. For example, chars 3 and 5 with bytes 1 and 0 give
                // 3*2+1-0 = 7, then 5*2+0-7 = 3.
                if (bs != null) {
                    char[] cs2 = new char[i1];
                    ShiftDecoderState.index = 0;
                    char c = '\0';
                    while (ShiftDecoderState.index < i1) {
                        if (bs[ShiftDecoderState.index] == 1) {
                            cs2[ShiftDecoderState.index] = (char) ((cs1[ShiftDecoderState.index] << 1) + 1 - c);
                        } else {
                            cs2[ShiftDecoderState.index] = (char) ((cs1[ShiftDecoderState.index] << 1) - c);
                        }
                        c = cs2[ShiftDecoderState.index];
                        ShiftDecoderState.index++;
                    }
                    cs1 = cs2;
                }
                // Rotates left by i3: with length 5 and i3 = 2, "abcde" becomes "cdeab". i3 must
                // not exceed the slice length.
                if (i3 > 0) {
                    char[] cs2 = new char[i1];
                    System.arraycopy(cs1, 0, cs2, 0, i1);
                    int i4 = i1 - i3;
                    System.arraycopy(cs2, 0, cs1, i4, i3);
                    System.arraycopy(cs2, i3, cs1, 0, i4);
                }
                // Reversal happens after rotation, so swapping the order of these steps changes
                // the result.
                if (z) {
                    char[] cs2 = new char[i1];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < i1) {
                        cs2[ShiftDecoderState.index] = cs1[i1 - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    cs1 = cs2;
                }
                // The shift is applied last, to every char, after unfolding, rotation and
                // reversal.
                if (i2 > 0) {
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < i1) {
                        cs1[ShiftDecoderState.index] = (char) (cs1[ShiftDecoderState.index] - is[2]);
                        ShiftDecoderState.index++;
                    }
                }
                s1 = new String(cs1);
            }
            return s1;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
