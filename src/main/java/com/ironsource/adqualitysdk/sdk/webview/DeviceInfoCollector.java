/*
 * Builds the device-info JSON for a request. It starts from the caller's config object, or an
 * empty one, and always adds the holder's label. Only when testTagRequested is set does it add
 * names, flags, time zone, device, context, model and manufacturer data, then pass the same object
 * through a chain of DeviceDataProvider and ActivityHelper helpers. Keys and some values are
 * produced at runtime by two private decoders, decodeText and decodeLongText. Both decoders take a
 * shared lock because they keep their loop counters in static state.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private final Context context;
    private final ObfuscatedStringHolder config;

    public DeviceInfoCollector(Context context, ObfuscatedStringHolder config) {

        this.context = context;
        this.config = config;

        new AppInstallInfo(context);
    }


    /**
     * Returns the filled object. isConnected and adIdAvailable are used only on the
     * testTagRequested path, so when it is false the result holds just the copied input plus the
     * label.
     */
    public JSONObject collectInfo(JSONObject deviceConfig, boolean isConnected, boolean testTagRequested, boolean adIdAvailable) throws JSONException {

        // A null deviceConfig becomes an empty object, so the copy and the puts below always have
        // a target.
        if (deviceConfig == null) {
            deviceConfig = new JSONObject();
        }

        deviceConfig = JsonUtils.copyJson(deviceConfig);

        // This key is written on every call, whatever the value of testTagRequested.
        deviceConfig.put(decodeText("", KeyEvent.getDeadChar(0, 0)).intern(), this.config.getLabel());

        if (testTagRequested) {
            deviceConfig.put(decodeText("", View.MeasureSpec.getMode(0)).intern(), this.config.getName());
            deviceConfig.put(decodeText("", TextUtils.getCapsMode("", 0, 0)).intern(), this.config.isEnabled());
            // time zone offset in hours
            deviceConfig.put(decodeLongText(new int[]{}, 2 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                    Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
            deviceConfig.put(decodeLongText(new int[]{}, 5 - TextUtils.getOffsetAfter("", 0)).intern(),
                    decodeLongText(new int[]{}, 53 - AndroidCharacter.getMirror('0')).intern());
            deviceConfig.put(decodeText("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                    DeviceDataProvider.getDeviceData());
            deviceConfig.put(decodeLongText(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 5).intern(),
                    ContextDataProvider.getContextData(context));
            deviceConfig.put(decodeLongText(new int[]{}, 5 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), Build.MODEL);
            deviceConfig.put(decodeText("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern(), Build.MANUFACTURER);
            deviceConfig.put(decodeLongText(new int[]{}, TextUtils.indexOf("", "") + 8).intern(),
                    decodeLongText(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7).intern());
            deviceConfig.put(decodeText("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(), ActivityHelper.getStateValue());
            deviceConfig.put(decodeLongText(new int[]{}, ImageFormat.getBitsPerPixel(0) + 3).intern(),
                    ActivityHelper.getContextValue(context));

            // The helpers below get the object after the direct puts, and JSONObject.put
            // overwrites, so any key they write again replaces the earlier value.
            DeviceDataProvider.addDeviceData(context, deviceConfig);
            ActivityHelper.addContextInfo(context, deviceConfig);
            // adIdAvailable reaches only this helper.
            ActivityHelper.addConditionalInfo(context, deviceConfig, adIdAvailable);
            ActivityHelper.addSystemInfo(deviceConfig);
            ActivityHelper.addRuntimeInfo(deviceConfig);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            deviceConfig.put(decodeText("", 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), isConnected);
            ActivityHelper.addAppInfo(context, deviceConfig);
            ActivityHelper.addEnvironmentInfo(context, deviceConfig);
            ActivityHelper.addExtraInfo(deviceConfig);

        }

        return deviceConfig;
    }

    public final ObfuscatedStringHolder getConfig() {

        return this.config;
    }

    /**
     * Decodes a key in two steps. permuteChars first reorders the input using seed and rotation.
     * Then every char from index 4 on is XORed with one of the first four chars (index modulo 4)
     * and with its offset from 4 times seed, cut to 16 bits. The first four chars are dropped, so
     * a 10-char permuted array gives a 6-char string, and its char at index 6 is XORed with
     * decoded[2] and 2*seed.
     */
    private static String decodeText(String encoded, int rotation) {
        char[] chars = encoded == null ? null : encoded.toCharArray();
        // The loop indices live in StringDecoderState's static fields, so the lock must be held
        // for the whole decode or concurrent calls would corrupt each other.
        synchronized (StringDecoderState.lock) {
            char[] decoded = StringDecoderState.permuteChars(seed, chars, rotation);
            // the first four chars act as the key for the rest
            StringDecoderState.writeIndex = 4;
            while (StringDecoderState.writeIndex < decoded.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                decoded[StringDecoderState.writeIndex] = (char) ((int) (decoded[StringDecoderState.writeIndex]
                        ^ decoded[StringDecoderState.writeIndex % 4]
                        ^ StringDecoderState.readIndex * seed));
                StringDecoderState.writeIndex++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Decodes a key from packed ints with a 16-round Feistel cipher over 64-bit blocks. Each int
     * carries two chars, two ints form one block, and each block yields four chars. finalLength
     * trims the padding, so 4 ints fill 8 chars and finalLength 5 keeps the first five.
     */
    private static String decodeLongText(int[] keysPack, int finalLength) {

        synchronized (BlockCipher.lock) {
            char[] tmpResult = new char[4];
            char[] result = new char[keysPack.length << 1];
            // The key schedule is cloned because reverse changes it in place, which leaves
            // keyTable the same between calls.
            int[] cipherKey = keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < keysPack.length) {

                tmpResult[0] = (char) (keysPack[BlockCipher.index] >> 16);
                tmpResult[1] = (char) keysPack[BlockCipher.index];
                tmpResult[2] = (char) (keysPack[BlockCipher.index + 1] >> 16);
                tmpResult[3] = (char) keysPack[BlockCipher.index + 1];

                BlockCipher.left = (tmpResult[0] << 16) + tmpResult[1];
                BlockCipher.right = (tmpResult[2] << 16) + tmpResult[3];

                // Reversing the schedule makes the rounds use the subkeys in reverse order; the
                // second reverse after the block restores it for the next block.
                BlockCipher.reverse(cipherKey);

                // sixteen Feistel rounds
                for (int blockBuffer = 0; blockBuffer < 16; blockBuffer++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= cipherKey[blockBuffer]) ^ BlockCipher.right;

                    int tmpShortRightBlock = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = tmpShortRightBlock;
                }

                // The last round's swap is undone before the two final subkeys are XORed in, as a
                // Feistel network requires.
                int tempBlockBuffer3 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tempBlockBuffer3;

                BlockCipher.right = tempBlockBuffer3 ^ cipherKey[16];
                BlockCipher.left ^= cipherKey[17];

                tmpResult[0] = (char) (BlockCipher.left >>> 16);
                tmpResult[1] = (char) BlockCipher.left;
                tmpResult[2] = (char) (BlockCipher.right >>> 16);
                tmpResult[3] = (char) BlockCipher.right;

                BlockCipher.reverse(cipherKey);

                // BlockCipher.index counts ints and moves by 2, so index<<1 is the char offset;
                // the block at index 2 fills chars 4 to 7.
                result[BlockCipher.index << 1] = tmpResult[0];
                result[(BlockCipher.index << 1) + 1] = tmpResult[1];
                result[(BlockCipher.index << 1) + 2] = tmpResult[2];
                result[(BlockCipher.index << 1) + 3] = tmpResult[3];
                BlockCipher.index += 2;

            }
            return new String(result, 0, finalLength);
        }
    }

    /**
     * seed feeds both permuteChars and the per-position XOR in decodeText.
     */
    private static final long seed = 8405138726844792638L;
    private static final int[] keyTable = {};

}
