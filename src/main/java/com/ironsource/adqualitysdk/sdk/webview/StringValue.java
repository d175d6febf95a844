/*
 * Represents a string literal node. It stores the value after passing it through
 * `KeyHelper.toKey`, and `toString` prints the stored value between two decoded strings.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class StringValue extends ValueHolder<String> {

    public StringValue(String value, Token token) {
        // The held value is the result of `KeyHelper.toKey`, not the raw argument.
        super(KeyHelper.toKey(value), token);
    }

    @Override
    public String toString() {
        return decryptString("\u65ea\u65c8\u2cce\u0873\ue5c6", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern() + "" + super.toString() +
                decryptString("\u65ea\u65c8\u2cce\u0873\ue5c6", TextUtils.getCapsMode("", 0, 0)).intern();
    }
    private static long key = -3799276667991023890L;

    // The first four decoded chars seed the XOR of the remaining ones.
    private static String decryptString(String encrypted, int offset) {
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            // The permuted array's first four chars act as a key block and are dropped from the
            // result. That makes the output four chars shorter than the input.
            char[] chars = StringDecoderState.permuteChars(key, input, offset);
            StringDecoderState.writeIndex = 4;
            while (StringDecoderState.writeIndex < chars.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                // Char i is XORed with key-block char i % 4 and with (i - 4) times the class key.
                // For example, index 5 uses key char 1 and 1 * key.
                chars[StringDecoderState.writeIndex] = (char) (chars[StringDecoderState.writeIndex] ^ chars[StringDecoderState.writeIndex % 4] ^ StringDecoderState.readIndex * key);
                StringDecoderState.writeIndex = StringDecoderState.writeIndex + 1;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }
}
