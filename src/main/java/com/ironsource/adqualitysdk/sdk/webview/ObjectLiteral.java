/*
 * Builds a JSON object at evaluation time from a map of normalized keys to value expressions.
 * evaluate resolves each entry and puts its value into a new JSONObject, logging and skipping any
 * entry the JSON library rejects. toString renders the entries with delimiters produced by a
 * table-driven decoder. Entries are stored in a HashMap, so both evaluation and printing follow
 * hash order rather than source order.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectLiteral extends Expression {
    private static int seedA = -226769815, seedB = -1959683607;
    private static int shiftOffset = 87;
    /**
     * Signed delta table read by decodeString; each call indexes it from seedB + keyIndex and
     * walks downward.
     */
    private static byte[] byteKeys = {-62, -102, 95, 8, 10, 106, -67, -95, 86, 83, 8, -55, -104, 88, 12, 92, 15, 6, 97, -62, -91, 18, 84, 15, 36, -86, -85, 9, -86, -83, 107, 103, -125, -86};

    /**
     * Wider table that decodeString consults only when byteKeys is null.
     */
    private static short[] shortKeys;

    private Map<String, Expression> entries;

    public ObjectLiteral(Map<String, Expression> entries, Token token) {
        super(token);
        // Keys are normalized through KeyHelper. If two source keys normalize to the same string,
        // the one the source map's iteration reaches last keeps its expression.
        this.entries = new HashMap();
        for (String key : entries.keySet()) {
            this.entries.put(KeyHelper.normalize(key), entries.get(key));
        }
    }

    @Override
    public final EvalResult evaluate(Scope scope, Session session) {
        JSONObject object = new JSONObject();
        Iterator<String> iterator = this.entries.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            EvalResult obj = this.entries.get(key).resolve(scope, session);
            try {
                // JSONObject.put throws JSONException for some values, such as a non-finite
                // Double. Such an entry is left out and the loop continues with the remaining
                // entries.
                object.put(key, obj.getValue());
            } catch (JSONException ex) {
                ErrorLogger.log(session.getTag(), decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) - 88, (android.os.Process.myPid() >> 22) + 226769884, (short) (77 - Color.red(0)), (byte) ((android.os.Process.myTid() >> 22) + 92), 1959683607 - (android.os.Process.myTid() >> 22)).intern() + describe(), ex);
            }
        }
        EvalResult evalToResult = new EvalResult(object);
        return evalToResult;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        float complexToFloat = TypedValue.complexToFloat(0);
        result.append(decodeString(Drawable.resolveOpacity(0, 0) - 88, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 226769938, (short) (TextUtils.getTrimmedLength("") + 94), (byte) (AndroidCharacter.getMirror('0') - 31), 1959683631 - TextUtils.indexOf("", '0', 0)).intern());
        Iterator<String> iterator = this.entries.keySet().iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            String key = iterator.next();
            // The separator goes before every entry except the first, so a single-entry map gets
            // none and an empty map prints only the opening and closing pieces.
            if (!first) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                result.append(decodeString(-87 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 226769859 - TextUtils.getTrimmedLength(""), (short) (67 - Color.argb(0, 0, 0, 0)), (byte) (-72 - TextUtils.getCapsMode("", 0, 0)), TextUtils.getOffsetAfter("", 0) + 1959683633).intern());
            }
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            result.append(decodeString(-89 - android.os.Process.getGidForName(""), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 226769849, (short) (View.getDefaultSize(0, 0) + 112), (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 118), 1959683634 - ExpandableListView.getPackedPositionChild(0L)).intern());
            result.append(key);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            result.append(decodeString(TextUtils.indexOf("", "", 0) - 88, 226769848 - TextUtils.lastIndexOf("", '0', 0), (short) (Color.green(0) - 105), (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 28), 1959683636 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern());
            result.append(entries.get(key));
            first = false;
        }
        return result.append(decodeString(TextUtils.lastIndexOf("", '0') - 87, (ViewConfiguration.getScrollBarSize() >> 8) + 226769940, (short) (-10 - Color.argb(0, 0, 0, 0)), (byte) (-28 - (android.os.Process.myTid() >> 22)), 1959683640 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj == null || getClass() != obj.getClass()) return false;
            ObjectLiteral that = (ObjectLiteral) obj;
            // Equality and the hash depend only on the normalized entry map; the token is ignored.
            return (this.entries != null) ? this.entries.equals(that.entries) : that.entries == null;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        if (this.entries != null) {
            result = this.entries.hashCode();
        } else {
            result = 0;
        }
        return result;
    }

    // Decodes an obfuscated string literal from the key table.
    private static String decodeString(int lengthOffset, int firstChar, short keyOffset, byte xorKey, int keyIndex) {
        String decoded;
        // All scratch values are static fields of ScratchState, so decoding is serialized on its
        // lock.
        synchronized (ScratchState.lock) {
            StringBuilder resultBuilder = new StringBuilder();
            // shiftOffset is added to lengthOffset to give the output length. An offset of -84
            // gives 3 characters, while -88 gives -1, which makes the decoder read the length from
            // the table at seedB + keyIndex instead.
            int length = lengthOffset + shiftOffset;
            boolean rawEncoding = length == -1;
            if (rawEncoding) {
                if (byteKeys != null) {
                    length = (byte) (byteKeys[seedB + keyIndex] + shiftOffset);
                } else {
                    length = (short) (shortKeys[seedB + keyIndex] + shiftOffset);
                }
            }
            // A non-positive length, including one read from the table, yields an empty string.
            // Otherwise the first character is firstChar + seedA. Each further character is the
            // previous one plus a table entry, which has keyOffset added, is truncated to byte or
            // short and is XORed with xorKey.
            if (length > 0) {
                // Sets the start of the downward walk that reads length - 1 entries. With s =
                // seedB + keyIndex and length 3, a direct length reads s + 1 and then s. A length
                // taken from the table reads s + 2 and then s + 1, skipping the length slot at s.
                ScratchState.intA = keyIndex + length - 2 + seedB + (rawEncoding ? 1 : 0);
                ScratchState.flagByte = xorKey;
                ScratchState.charA = (char) (firstChar + seedA);
                resultBuilder.append(ScratchState.charA);
                ScratchState.charB = ScratchState.charA;
                ScratchState.intB = 1;
                while (ScratchState.intB < length) {
                    if (byteKeys != null) {
                        byte key = byteKeys[ScratchState.intA--];
                        ScratchState.charA = (char) (ScratchState.charB + ((byte) (key + keyOffset) ^ ScratchState.flagByte));
                    } else {
                        short key = shortKeys[ScratchState.intA--];
                        ScratchState.charA = (char) (ScratchState.charB + ((short) (key + keyOffset) ^ ScratchState.flagByte));
                    }
                    resultBuilder.append(ScratchState.charA);
                    ScratchState.charB = ScratchState.charA;
                    ScratchState.intB++;
                }
            }
            decoded = resultBuilder.toString();
        }
        return decoded;
    }
}
