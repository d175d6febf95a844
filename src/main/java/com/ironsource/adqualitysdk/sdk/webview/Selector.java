/*
 * Selector holds a TrackingConfig builder, a Predicate, and the names and position given at
 * construction; create passes a filter plus those names and position to the builder. Dispatcher
 * assembles a Selector from script calls. execute matches the called method name to an action, and
 * each setter action stores its first argument in the tracking builder or the predicate builder,
 * then returns the dispatcher so calls can chain. One action attaches the built predicate and
 * returns the Selector. Name strings are recovered at call time by two decoders that read shared
 * static key and table fields and lock their shared position counters.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class Selector {
    private TrackingConfig.Builder builder;
    private Predicate predicate;
    private List<String> names;
    private int position;

    /**
     * Delegates entirely to the builder, which receives every setting that Dispatcher stored
     * before this call.
     */
    public final TrackingConfig create(FieldAccessorFilter fieldAccessorFilter) {
        return builder.create(fieldAccessorFilter, names, position);
    }

    public final Predicate getPredicate() {
        return predicate;
    }

    public static final class Dispatcher extends AbstractValue implements ScriptFunction {
        /**
         * Updated only modulo 128 by execute and finish, so flowState and flowSeed each stay
         * between 0 and 127.
         */
        private static int flowState = 1;
        private static int flowSeed = 0;
        /**
         * Key words mixed into every round of decryptString.
         */
        private static char teaKey1 = 1647;
        private static char teaKey3 = 43594;
        private static char teaKey2 = 61055;
        private static char teaKey0 = 55803;
        /**
         * Source table that decodeString slices by offset and length.
         */
        private static char[] sourceChars = {};
        /**
         * The Selector is filled in place and returned by finish, so every finish call returns
         * this same instance.
         */
        private Selector result;
        private Predicate.PredicateBuilder predicateBuilder;

        /**
         * Names and position are fixed here; the predicate stays unset until finish runs.
         */
        public Dispatcher(List<String> names, int position) {
            result = new Selector();
            result.builder = new TrackingConfig.Builder();
            result.names = names;
            result.position = position;
            predicateBuilder = new Predicate.PredicateBuilder();
        }

        /**
         * Attaches the predicate built from earlier calls to the held Selector and returns it,
         * updating flowState from flowSeed on entry and exit.
         */
        private Selector finish() {
            int next = flowSeed + 23;
            flowState = next % 128;
            Selector selector;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                result.predicate = predicateBuilder.build();
                selector = result;
                // Calling through a null reference always throws NullPointerException.
                try {
                    ((Dispatcher) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result.predicate = predicateBuilder.build();
                selector = result;
            }
            int after = flowSeed + 23;
            flowState = after % 128;
            return selector;
        }

        // Maps the called method name to an action on the builders.
        @Override
        public final Object execute(String str, List<Object> list, ScriptCallback scriptCallback, Context2 context2) {
            // action starts at -1, so a name with no matching hash, or a hash match whose string
            // comparison fails, reaches the default case and returns null.
            int action = -1;
            // The hash only narrows the choice, because different strings can share a hash; each
            // case then confirms the name with equals.
            int hashCode = str.hashCode();
            // These markers feed the ternaries for two cases further down. For example, (!equals ?
            // 15 : 6) != 15 holds only when the strings are equal, so every case still requires an
            // exact name match.
            int matchMarker = 6;
            int altMatchMarker = 25;
            switch (hashCode) {
                case -1930334554:
                    // decryptString's second argument sets how many decrypted chars are kept, and
                    // is built from a constant combined with a platform call.
                    if (str.equals(decryptString("",
                            View.MeasureSpec.getMode(0) + 15).intern())) {
                        action = 7;
                    }
                    break;
                case -1826216039:
                    if (str.equals(decodeString("", true, new int[]{})
                            .intern())) {
                        action = 12;
                    }
                    break;
                case -994397843:
                    if (str.equals(decodeString("",
                            true, new int[]{}).intern())) {
                        action = 6;
                    }
                    break;
                case -941967812:
                    // (equals ? 59 : 43) != 43 is true exactly when the strings match, so this
                    // condition is the same as a plain equals.
                    if ((str.equals(decodeString("",
                            false, new int[]{}).intern()) ? 59 : 43) != 43) {
                        // flowSeed is set to (flowState + 35) % 128; for example, flowState 100
                        // gives 135 % 128 = 7.
                        int next = flowState + 35;
                        flowSeed = next % 128;
                        action = 3;
                    }
                    break;
                case -770599694:
                    if (str.equals(decryptString("",
                            19 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                        int next = flowState + 33;
                        flowSeed = next % 128;
                        action = 0;
                    }
                    break;
                case -235079533:
                    if (str.equals(decryptString("",
                            18 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        action = 10;
                    }
                    break;
                case -213689933:
                    {
                        // The sign of the packed position is reduced to -1, 0 or 1 before it is
                        // subtracted from the constant.
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (str.equals(decryptString("",
                                22 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                            action = 5;
                        }
                        break;
                    }
                case 94094958:
                    if ((str.equals(decryptString("", 4 - MotionEvent.axisFromString(""))
                            .intern()) ? 0 : 1) != 1) {
                        action = 15;
                    }
                    break;
                case 841006591:
                    if (str.equals(decryptString("",
                            25 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        int next = flowState + 35;
                        flowSeed = next % 128;
                        action = next % 2 != 0 ? 42 : 8;
                    }
                    break;
                case 902024524:
                    if ((str.equals(decryptString("",
                            Color.alpha(0) + 10).intern()) ? 66 : 51) != 51) {
                        int next = flowState + 45;
                        flowSeed = next % 128;
                        action = 13;
                    }
                    break;
                case 923334616:
                    if ((!str.equals(decryptString("",
                            17 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()) ? 15 : matchMarker) != 15) {
                        action = 14;
                    }
                    break;
                case 1080975014:
                    if (str.equals(decryptString("",
                            21 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        action = 9;
                    }
                    break;
                case 1083215325:
                    if (str.equals(decryptString("",
                            android.os.Process.getGidForName("") + 17).intern())) {
                        int next = flowState + 89;
                        flowSeed = next % 128;
                        action = 11;
                    }
                    break;
                case 1202614773:
                    if (str.equals(decryptString("",
                            21 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        action = 2;
                    }
                    break;
                case 1689765750:
                    if ((!str.equals(decodeString("",
                            false, new int[]{}).intern()) ? 3 : altMatchMarker) != 3) {
                        action = 4;
                    }
                    break;
                case 1766229249:
                    if (str.equals(decodeString("",
                            true, new int[]{}).intern())) {
                        action = 1;
                    }
                    break;
                default:
                    break;
            }
            // Every handled action reads only index 0 of the list. All except action 15 return
            // this, so a script can chain several settings before finishing.
            switch (action) {
                case 0:
                    {
                        result.builder.setLimit(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 1:
                    {
                        result.builder.setDepth(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 2:
                    {
                        result.builder.setRecursive(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 3:
                    {
                        result.builder.setOffset(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 4:
                    {
                        result.builder.setCount(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 5:
                    {
                        result.builder.setIncludeStatic(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 6:
                    {
                        result.builder.setIndex(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 7:
                    {
                        result.builder.setIncludeInherited(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 8:
                    {
                        result.builder.setStep(getArgument(list, 0, Integer.class).intValue());
                        return this;
                    }
                case 9:
                    {
                        result.builder.setIncludeNull(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 10:
                    {
                        result.builder.setDistinct(getArgument(list, 0, Boolean.class).booleanValue());
                        return this;
                    }
                case 11:
                    {
                        // The three type actions all go through PredicateBuilder, which keeps a
                        // single check, so a later type action replaces an earlier one.
                        predicateBuilder.assignableFrom(getArgument(list, 0, Class.class));
                        return this;
                    }
                case 12:
                    {
                        predicateBuilder.exactType(getArgument(list, 0, Class.class));
                        return this;
                    }
                case 13:
                    {
                        predicateBuilder.instanceOf(getArgument(list, 0, Class.class));
                        return this;
                    }
                case 14:
                    {
                        // The same name serves as the predicate's session function name and as the
                        // tracking builder's extra value.
                        String name = getArgument(list, 0, String.class);
                        predicateBuilder.functionName(name);
                        result.builder.setExtra(name);
                        return this;
                    }
                case 15:
                    // finish can run more than once and always returns the same Selector and
                    // Predicate, so setter calls made after it still change what was already
                    // returned.
                    return finish();
                default:
                    return null;
            }
        }

        // Decrypts the text in pairs of chars with a 16-round TEA-style cipher.
        private static String decryptString(String str, int length) {
            char[] charArray = str != null ? str.toCharArray() : null;
            String decrypted;
            // The lock guards DecryptState.position, a shared static index, so concurrent
            // decryptions do not move each other's position.
            synchronized (DecryptState.lock) {
                char[] output = new char[charArray.length];
                DecryptState.position = 0;
                char[] block = new char[2];
                // Two chars are read per step, so the input must have an even length.
                while (DecryptState.position < charArray.length) {
                    block[0] = charArray[DecryptState.position];
                    block[1] = charArray[DecryptState.position + 1];
                    // Each char is one 16-bit half of a block, and the compound subtractions wrap
                    // modulo 65536 when stored back into a char.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // The second half is updated before the first, and sum falls each round,
                        // so the rounds run in the reverse order of the matching encryption.
                        block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey0 ^ (block[0] >>> 5) + teaKey1;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey2 ^ (block[1] >>> 5) + teaKey3;
                        sum -= 40503;
                    }
                    output[DecryptState.position] = block[0];
                    output[DecryptState.position + 1] = block[1];
                    DecryptState.position += 2;
                }
                // Only the first length chars are kept, which drops any padding; length must not
                // exceed the input's length.
                decrypted = new String(output, 0, length);
            }
            return decrypted;
        }

        // Decodes a slice of the char table: bit flags, rotation, optional reversal and an offset.
        private static String decodeString(String str, boolean reverse, int[] params) {
            try {
                byte[] flags = str != null ? str.getBytes("") : null;
                synchronized (DecodeState.lock) {
                    // params holds, in order, the slice offset, the slice length, a per-char delta
                    // and a rotation count.
                    int offset = params[0];
                    int length = params[1];
                    int delta = params[2];
                    int rotation = params[3];
                    char[] table = sourceChars;
                    char[] chars = new char[length];
                    // The slice is copied, so decoding never changes the shared table.
                    System.arraycopy(table, offset, chars, 0, length);
                    if (flags != null) {
                        char[] decoded = new char[length];
                        DecodeState.position = 0;
                        char previous = 0;
                        while (DecodeState.position < length) {
                            if (flags[DecodeState.position] == 1) {
                                // Each output is twice the table char, plus 1 when its flag byte
                                // is 1, minus the previous output. For example, table char 50 with
                                // flag 1 and previous 40 gives 100 + 1 - 40 = 61.
                                decoded[DecodeState.position] = (char) ((chars[DecodeState.position] << 1) + 1 - previous);
                            } else {
                                decoded[DecodeState.position] = (char) ((chars[DecodeState.position] << 1) - previous);
                            }
                            previous = decoded[DecodeState.position];
                            DecodeState.position++;
                        }
                        chars = decoded;
                    }
                    char[] copy;
                    if (rotation > 0) {
                        copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Rotates left by rotation places: "abcde" with rotation 2 becomes
                        // "cdeab", because "ab" goes to the last two slots and "cde" fills the
                        // front.
                        System.arraycopy(copy, 0, chars, length - rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, length - rotation);
                    }
                    if (reverse) {
                        copy = new char[length];
                        DecodeState.position = 0;
                        while (DecodeState.position < length) {
                            // Mirrors the array, so index i takes the char from index length - 1 -
                            // i.
                            copy[DecodeState.position] = chars[(length - DecodeState.position) - 1];
                            DecodeState.position++;
                        }
                        chars = copy;
                    }
                    if (delta > 0) {
                        DecodeState.position = 0;
                        while (DecodeState.position < length) {
                            // Subtracts the delta from every char; this step is skipped when the
                            // delta is zero or negative.
                            chars[DecodeState.position] = (char) (chars[DecodeState.position] - params[2]);
                            DecodeState.position++;
                        }
                    }
                    str = new String(chars, 0, chars.length);
                    return str;
                }
            } catch (Throwable thrown) {
                // Checked exceptions such as UnsupportedEncodingException from getBytes leave this
                // method unchanged, without being wrapped.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable propagates as it is.
            // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
            // compiler sees the path end.
            throw (T) thrown;
        }
    }
}
