/*
 * Supplies an install id by looking up a decoded key in the section's JSON and falling back to an
 * id built from a random UUID. The constructor attaches the SourceData that getJson reads from.
 * Key strings come from a private multiply-with-carry decoder that runs under the shared
 * CipherState lock. Two static counters are stepped modulo 128 on each lookup, and their parity
 * picks one of two branches that differ only in the arguments passed to the decoder.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONObject;

public final class InstallIdProvider extends ConfigSection {
    private static int branchState = 1;
    private static int branchSeed;
    private static int intKey = 1328619729;
    private static char charKey;
    private static long longKey;
    // Fallback id: a decoded prefix followed by a random UUID with separators removed.
    private final String defaultInstallId = new StringBuilder()
            .append(decode("\0\0\0\0", -189285778 - ExpandableListView.getPackedPositionType(0L),
            (char) (Color.red(0) + 10036), "", "").intern())
            .append(UUID.randomUUID().toString()
            .replace(decode("\0\0\0\0", -149971662 - TextUtils.lastIndexOf("", '0', 0),
            (char) (View.MeasureSpec.getMode(0) + 2840), "", "").intern(), "")).toString();

    public InstallIdProvider(SourceData source) {
        attach(source);
    }

    /**
     * Nothing in this class assigns branchSeed, so it stays 0. That makes 0 + 31 = 31, which is
     * odd, so the else branch is the one taken.
     */
    public final String getInstallId() {
        int i1 = branchSeed + 31;
        branchState = i1 % 128;
        JSONObject object;
        String s;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
            object = getJson();
            int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) * -35340239;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 0);
            s = decode("\0\0\0\0", i2,
                    (char) ((packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1) * 58812),
                    "", "");
        } else {
            object = getJson();
            int i2 = -35340239 - View.MeasureSpec.makeMeasureSpec(0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            s = decode("\0\0\0\0", i2,
                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 58812),
                    "", "");
        }
        // optString returns defaultInstallId only when the key has no mapping, and it never writes
        // the fallback into the JSON, so every instance generates its own UUID-based fallback.
        String s1 = object.optString(s.intern(), defaultInstallId);
        int i2 = branchSeed + 65;
        branchState = i2 % 128;
        return s1;
    }

    // Decodes a string with a keyed multiply-with-carry stream.
    private static String decode(String s, int i1, char c, String s1, String s2) {
        char[] cs = (char[]) (s2 != null ? s2.toCharArray() : s2);
        char[] cs1 = (char[]) (s1 != null ? s1.toCharArray() : s1);
        char[] cs2 = (char[]) (s != null ? s.toCharArray() : s);
        String s3;
        // The lock serializes use of the shared CipherState.index and CipherState.carry statics;
        // two decodes running at once would otherwise step each other's index.
        synchronized (CipherState.lock) {
            // s2 seeds four state words and s seeds four carry words, so each needs at least four
            // chars. The output length is taken from s1 alone.
            char[] cs3 = cs.clone();
            char[] cs4 = cs2.clone();
            cs3[0] = (char) (c ^ cs3[0]);
            cs4[2] += (char) i1;
            int length = cs1.length;
            char[] cs5 = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Slots form a ring of four. At index 0, i2 is 2 and i3 is 3, so the step reads
                // state word 0 and carry word 2 and writes slot 3.
                int i2 = (CipherState.index + 2) % 4;
                int i3 = (CipherState.index + 3) % 4;
                // The largest value, 65535*32718 + 65535 = 2,144,239,665, stays below
                // Integer.MAX_VALUE, so the int arithmetic cannot overflow before the char cast.
                CipherState.carry = (char) ((cs3[CipherState.index % 4] * 32718 + cs4[i2]) % 65535);
                cs4[i3] = (char) ((cs3[i3] * 32718 + cs4[i2]) / 65535);
                cs3[i3] = CipherState.carry;
                int i4 = CipherState.index;
                char c1 = cs1[CipherState.index];
                cs5[i4] = (char) (cs3[i3] ^ c1 ^ longKey ^ intKey ^ charKey);
                CipherState.index++;
            }
            s3 = new String(cs5);
        }
        return s3;
    }
}
