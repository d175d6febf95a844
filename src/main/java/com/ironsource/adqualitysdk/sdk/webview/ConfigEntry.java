package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ConfigEntry {
    private static int opCounter = 0;
    private static char xorKey = '\u0004';
    private static int stateIndex = 1;
    private static char[] keyTable = {};
    private JSONObject options;
    private String text;
    private String url;
    private List<String> buttons;

    public ConfigEntry(final JSONObject entry) {
        int length = (android.os.Process.myPid() >> 22) + 4;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        this.text = KeyHelper.normalize(entry.optString(decode(length,
                (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 79),
                "").intern()));
        this.options = entry.optJSONObject(decode(54 - AndroidCharacter.getMirror('0'),
                (byte) (57 - (android.os.Process.myPid() >> 22)), "").intern());
        this.buttons = JsonUtils.getStringList(entry,
                decode(10 - View.getDefaultSize(0, 0), (byte) (33 - View.MeasureSpec.getSize(0)),
                        "").intern(), new ArrayList());
        this.url = KeyHelper.normalize(entry.optString(decode(Drawable.resolveOpacity(0, 0) + 10,
                (byte) (TextUtils.indexOf("", '0', 0, 0) + 124), "")
                .intern()));
    }

    public final String getTitle() {
        int i = stateIndex + 21;
        opCounter = i % 128;
        String str = this.text;
        int j = opCounter + 51;
        stateIndex = j % 128;
        return str;
    }

    public final JSONObject getOptions() {
        int i = stateIndex + 35;
        opCounter = i % 128;
        JSONObject jsonObject = this.options;
        int j = opCounter + 9;
        stateIndex = j % 128;
        return jsonObject;
    }

    public final List<String> getItems() {
        int i = opCounter + 93;
        stateIndex = i % 128;
        List<String> list;
        if (i % 2 != 0) {
            list = this.buttons;
        } else {
            list = this.buttons;
            int failure = 28 / 0;
        }
        int j = stateIndex + 61;
        opCounter = j % 128;
        return list;
    }

    public final String getUrl() {
        int i = opCounter + 13;
        stateIndex = i % 128;
        String str = this.url;
        int j = stateIndex + 85;
        opCounter = j % 128;
        return str;
    }

    // Decodes an obfuscated string literal with a character table cipher.
    private static String decode(int length, byte offset, String str) {
        String decoded;
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] table = keyTable;
            char width = xorKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                CipherState.roundIndex = 0;
                while (CipherState.roundIndex < length) {
                    CipherState.keyCharB = chars[CipherState.roundIndex];
                    CipherState.keyCharA = chars[CipherState.roundIndex + 1];
                    if (CipherState.keyCharB == CipherState.keyCharA) {
                        result[CipherState.roundIndex] = (char) (CipherState.keyCharB - offset);
                        result[CipherState.roundIndex + 1] = (char) (CipherState.keyCharA - offset);
                    } else {
                        CipherState.keyOffset = CipherState.keyCharB / width;
                        CipherState.blockIndexB = CipherState.keyCharB % width;
                        CipherState.stepCounter = CipherState.keyCharA / width;
                        CipherState.blockIndexA = CipherState.keyCharA % width;
                        if (CipherState.blockIndexB == CipherState.blockIndexA) {
                            CipherState.keyOffset = (CipherState.keyOffset + width) - 1;
                            CipherState.keyOffset %= width;
                            CipherState.stepCounter = (CipherState.stepCounter + width) - 1;
                            CipherState.stepCounter %= width;
                            int first = (CipherState.keyOffset * width) + CipherState.blockIndexB;
                            int second = (CipherState.stepCounter * width) + CipherState.blockIndexA;
                            result[CipherState.roundIndex] = table[first];
                            result[CipherState.roundIndex + 1] = table[second];
                        } else if (CipherState.keyOffset == CipherState.stepCounter) {
                            CipherState.blockIndexB = (CipherState.blockIndexB + width) - 1;
                            CipherState.blockIndexB %= width;
                            CipherState.blockIndexA = (CipherState.blockIndexA + width) - 1;
                            CipherState.blockIndexA %= width;
                            int first = (CipherState.keyOffset * width) + CipherState.blockIndexB;
                            int second = (CipherState.stepCounter * width) + CipherState.blockIndexA;
                            result[CipherState.roundIndex] = table[first];
                            result[CipherState.roundIndex + 1] = table[second];
                        } else {
                            int first = (CipherState.keyOffset * width) + CipherState.blockIndexA;
                            int second = (CipherState.stepCounter * width) + CipherState.blockIndexB;
                            result[CipherState.roundIndex] = table[first];
                            result[CipherState.roundIndex + 1] = table[second];
                        }
                    }
                    CipherState.roundIndex += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
