/*
 * Holds a field-lookup configuration (a return type, a list of parameter types, an int of flags
 * and a nullable switch) on top of the size, offset, enabled and level values that SearchConfig
 * keeps. Callers reach it either directly or through execute, which maps a method-name string to
 * configure, one of the getters, or the superclass handler. The nested Builder edits one instance
 * in place, field by field, in answer to its own string-named calls, and build hands back that
 * same instance. Several methods bump shared static counters and pick a branch from their parity,
 * so results can depend on earlier calls made on any instance.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The getters return the stored values as they are; configure and reset are the only members here
 * that rewrite the whole state at once.
 */
public class FieldSearchConfig extends SearchConfig {

    private Class returnType;
    /**
     * Created once in the constructor and only cleared or appended to afterwards, so the same list
     * object lives for the whole life of the config.
     */
    private List<Class> paramTypes;
    private int flags;
    private boolean nullable;

    /**
     * The list must exist before reset runs, because reset clears it.
     */
    public FieldSearchConfig() {
        this.paramTypes = new ArrayList<Class>();
        reset();
    }

    @Override
    protected final void reset() {
        // The defaults depend on the shared counter: with stateA at its start value 1, 1 + 93 = 94
        // is even, so the else branch sets flags to 0 and nullable to true; an odd sum gives flags
        // 0x01 and nullable false instead.
        int n = stateA + 93;
        stateB = n % 128;
        if (n % 2 != 0) {
            super.reset();
            this.returnType = null;
            this.flags = 0x01;
            this.nullable = false;
        } else {
            super.reset();
            this.returnType = null;
            this.flags = 0;
            this.nullable = true;
        }
        // Parameter types are dropped on every reset, whichever branch ran, so configure starts
        // from an empty list.
        paramTypes.clear();
    }

    /**
     * Resets this object and configures it.
     */
    public final void configure(
            Class returnType,
            int flags,
            boolean nullable,
            int size,
            int offset,
            boolean enabled,
            int level) {
        // reset must come first, because it overwrites returnType, flags and nullable and clears
        // paramTypes; the assignments made after it are what stick. The paramTypes list is left
        // empty here, so only the Builder's addParamType fills it.
        int n = stateA + 107;
        stateB = n % 128;
        if (n % 2 == 0) {
            reset();
            setValues(size, offset, enabled, level);
            this.returnType = returnType;
            this.flags = flags;
            this.nullable = nullable;
        } else {
            reset();
            setValues(size, offset, enabled, level);
            this.returnType = returnType;
            this.flags = flags;
            this.nullable = nullable;
            int n2 = 59 / 0;
        }
        n = stateA + 71;
        stateB = n % 128;
        if (n % 2 != 0) {
            ((FieldSearchConfig) null).superHashCode();
        }
    }

    /**
     * Reads the field after updating the shared counter; nothing in the instance changes.
     */
    public final Class getReturnType() {
        int n = stateA + 43;
        stateB = n % 128;
        Class type;
        if (n % 2 == 0) {
            type = this.returnType;
        } else {
            type = this.returnType;
            int length = ((Object[]) null).length;
        }
        return type;
    }

    /**
     * Unlike the other getters, this one writes stateA from stateB, so calling it changes which
     * branch the next reset or configure takes.
     */
    public final int getFlags() {
        int n = stateB + 31;
        stateA = n % 128;
        int value;
        if (n % 2 == 0) {
            value = this.flags;
            ((FieldSearchConfig) null).superHashCode();
        } else {
            value = this.flags;
        }
        return value;
    }

    public final boolean isNullable() {
        int n = stateA + 65;
        stateB = n % 128;
        boolean value;
        if (n % 2 == 0) {
            value = this.nullable;
        } else {
            value = this.nullable;
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Hands out the live list held by this config, not a copy, so anything the caller adds or
     * removes changes this configuration.
     */
    public final List<Class> getParamTypes() {
        int n = stateA + 107;
        stateB = n % 128;
        List<Class> list = this.paramTypes;
        n = stateA + 87;
        stateB = n % 128;
        return list;
    }

    @Override
    public final Object execute(String method, List<Object> args, ScriptCallback callback, Context2 context) {
        // As elsewhere, the counter is stepped before the name is examined.
        int n = stateA + 15;
        stateB = n % 128;
        int index = -1;
        // Matching is done in two stages: the hash narrows the name to at most one candidate, then
        // equals against the decoded name confirms it, so a hash collision cannot select the wrong
        // action.
        int hashCode = method.hashCode();
        if (n % 2 != 0) {
            int n2 = 96 / 0;
        }
        switch (hashCode) {
            case 206689723:
                if (method.equals(decryptString("", true, new int[]{}).intern())) {
                    index = 0;
                }
                break;
            case -1697766748:
                if (method.equals(decryptString("", false, new int[]{}).intern())) {
                    index = 1;
                }
                break;
            case -514282226:
                if (method.equals(decryptString("", true, new int[]{}).intern())) {
                    index = 2;
                }
                break;
            case -1694235413:
                if (method.equals(decryptString("", false, new int[]{}).intern())) {
                    index = 3;
                }
                break;
            case 463659024:
                if (method.equals(decryptString("", true, new int[]{}).intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        // index stays -1 when the hash is unknown or equals fails, which sends the call to the
        // superclass handler.
        switch (index) {
            case 0: {
                // Arguments are taken by position with the types configure expects: class, flags,
                // nullable, then size, offset, enabled and level for setValues. The Integer and
                // Boolean results are unboxed on the way in.
                configure(
                        getArgument(args, 0, Class.class),
                        getArgument(args, 1, Integer.class),
                        getArgument(args, 2, Boolean.class),
                        getArgument(args, 3, Integer.class),
                        getArgument(args, 4, Integer.class),
                        getArgument(args, 5, Boolean.class),
                        getArgument(args, 6, Integer.class)
                );
                return null;
            }

            case 1: {
                return getReturnType();
            }

            case 2: {
                // The int is boxed so it can be returned through the Object result.
                Integer flagsValue = getFlags();
                n = stateA + 39;
                stateB = n % 128;
                if (n % 2 != 0) {
                    ((FieldSearchConfig) null).superHashCode();
                }
                return flagsValue;
            }

            case 3: {
                return isNullable();
            }

            case 4: {
                return getParamTypes();
            }

            default: {
                // Names this class does not know are passed on unchanged, so the superclass's own
                // actions stay reachable through this object.
                Object result = super.execute(method, args, callback, context);
                n = stateB + 1;
                stateA = n % 128;
                if (n % 2 == 0) {
                    ((FieldSearchConfig) null).superHashCode();
                }
                return result;
            }
        }
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decryptString(String encryptedString, boolean meta, int[] indices) {
        // Any exception inside is rethrown unchanged through sneakyThrow, not wrapped in a checked
        // exception.
        try {
            byte[] encryptedStringBytes = encryptedString != null ? encryptedString.getBytes("") : null;
            String result;
            // SyncState.counter is a static loop variable used by every pass below, so the whole
            // decode has to run under the one lock.
            synchronized (SyncState.lock) {
                // indices holds four values in order: start position in encodedChars, result
                // length, a subtractive shift, and a rotation amount.
                int startIndex = indices[0];
                int n = indices[1];
                int shift = indices[2];
                int swapIndex = indices[3];
                char[] resultArray = encodedChars;
                char[] arrayString = new char[n];
                System.arraycopy(resultArray, startIndex, arrayString, 0, n);

                // When byte data is present, each output char is twice the table char, plus one if
                // the matching byte is 1, minus the previous output char; the chain means each
                // char depends on all the ones before it.
                if (encryptedStringBytes != null) {
                    resultArray = new char[n];
                    char previous = '\0';

                    for (SyncState.counter = 0; SyncState.counter < n; SyncState.counter++) {
                        if (encryptedStringBytes[SyncState.counter] == 1) {
                            resultArray[SyncState.counter] = (char) (((arrayString[SyncState.counter] << 1) + 1) - previous);
                        } else {
                            resultArray[SyncState.counter] = (char) ((arrayString[SyncState.counter] << 1) - previous);
                        }

                        previous = resultArray[SyncState.counter];
                    }
                    arrayString = resultArray;
                }

                // Rotates left by swapIndex: for n = 5 and swapIndex = 2, "abcde" becomes "cdeab",
                // since the first two chars move to the end.
                if (swapIndex > 0) {
                    resultArray = new char[n];
                    System.arraycopy(arrayString, 0x00, resultArray, 0x00, n);
                    System.arraycopy(resultArray, 0x00, arrayString, n - swapIndex, swapIndex);
                    System.arraycopy(resultArray, swapIndex, arrayString, 0x00, n - swapIndex);
                }

                // meta reverses the order of the chars after the rotation, so swapping these two
                // steps would give a different string.
                if (meta) {
                    resultArray = new char[n];

                    for (SyncState.counter = 0; SyncState.counter < n; SyncState.counter++) {
                        resultArray[SyncState.counter] = arrayString[n - SyncState.counter - 1];
                    }
                    arrayString = resultArray;
                }

                // Each char is lowered by indices[2], the same value held in shift.
                if (shift > 0) {
                    for (SyncState.counter = 0; SyncState.counter < n; SyncState.counter++) {
                        arrayString[SyncState.counter] = (char) (arrayString[SyncState.counter] - indices[2]);
                    }
                }

                result = new String(arrayString);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through as it is while the
        // compiler treats the call as throwing nothing checked. The RuntimeException return type
        // lets callers write "throw sneakyThrow(t)" so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Counters shared by every instance and changed without locking; only their parity is ever
     * tested, and it chooses the branch in reset, configure and the getters.
     */
    private static int stateA = 1;
    private static int stateB;
    /**
     * Source chars for the outer decryptString; the start index and length in each indices array
     * pick a slice of it.
     */
    private static char[] encodedChars = {};

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Each setter writes straight into the private fields of the wrapped config and returns this,
     * so calls can be chained or issued one at a time through execute.
     */
    public static final class Builder extends NestedBase implements ScriptFunction {

        /**
         * Kept apart from the outer counters, so Builder calls do not shift the branches taken by
         * FieldSearchConfig's own methods.
         */
        private static int builderStateA = 1;
        private static int builderStateB;

        /**
         * The single config this builder edits; it is never replaced, not even by clear or build.
         */
        private FieldSearchConfig spec;

        public Builder() {
            this.spec = new FieldSearchConfig();
        }

        /**
         * Appends without checking, so adding the same class twice leaves it in the list twice.
         */
        private Builder addParamType(Class type) {
            int n = builderStateB + 107;
            builderStateA = n % 128;
            if (n % 2 != 0) {
                spec.paramTypes.add(type);
            } else {
                spec.paramTypes.add(type);
                int n2 = 68 / 0;
            }
            n = builderStateB + 99;
            builderStateA = n % 128;
            if (n % 2 != 0) {
                return this;
            }
            int n3 = 83 / 0;
            return this;
        }

        private Builder setFlagsValue(int flags) {
            int n2 = builderStateB + 17;
            builderStateA = n2 % 128;
            // Replaces the flags outright, unlike addFlags and mergeFlags, which combine bits into
            // other fields.
            spec.flags = flags;
            n2 = builderStateB + 3;
            builderStateA = n2 % 128;
            return this;
        }

        /**
         * Calls the config's reset, so the defaults depend on the outer counter's parity, and the
         * parameter types are emptied.
         */
        private Builder clear() {
            int n = builderStateB + 83;
            builderStateA = n % 128;
            if (n % 2 != 0) {
                spec.reset();
            } else {
                spec.reset();
                ((Builder) null).superHashCode();
            }
            return this;
        }

        public final Builder setReturnType(Class type) {
            int n2 = builderStateB + 9;
            builderStateA = n2 % 128;
            if (n2 % 2 == 0) {
                spec.returnType = type;
                int length = ((Object[]) null).length;
                return this;
            }
            spec.returnType = type;
            return this;
        }

        private Builder setNullable(boolean nullable) {
            int n = builderStateB + 45;
            builderStateA = n % 128;
            if (n % 2 == 0) {
                spec.nullable = nullable;
                int length = ((Object[]) null).length;
            } else {
                spec.nullable = nullable;
            }
            n = builderStateB + 103;
            builderStateA = n % 128;
            return this;
        }

        /**
         * Despite the name, the bits are ORed into the inherited size field, not into flags; for
         * example size 0x04 with flags 0x01 gives 0x05.
         */
        public final Builder addFlags(int flags) {
            int n2 = builderStateB + 55;
            builderStateA = n2 % 128;
            FieldSearchConfig fieldSearchConfig = spec;
            fieldSearchConfig.size |= flags;
            n2 = builderStateB + 1;
            builderStateA = n2 % 128;
            return this;
        }

        /**
         * Combines into the inherited offset field, and the operator depends on the counter: an
         * even sum ORs, so 0x0C with 0x03 gives 0x0F, while an odd sum ANDs, so 0x0C with 0x03
         * gives 0.
         */
        public final Builder mergeFlags(int flags) {
            int n2 = builderStateA + 17;
            builderStateB = n2 % 128;
            if (n2 % 2 == 0) {
                spec.offset |= flags;
                return this;
            }
            spec.offset &= flags;
            return this;
        }

        /**
         * Sets the inherited enabled and level values directly, without going through setValues.
         */
        private Builder setOptions(boolean enabled, int level) {
            int n = builderStateA + 65;
            builderStateB = n % 128;
            spec.enabled = enabled;
            spec.level = level;
            n = builderStateA + 67;
            builderStateB = n % 128;
            if (n % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        /**
         * Returns the wrapped instance itself, so setter calls made after build keep changing the
         * config the caller already holds.
         */
        public final FieldSearchConfig build() {
            int n2 = builderStateB + 15;
            builderStateA = n2 % 128;
            FieldSearchConfig fieldSearchConfig = spec;
            n2 = builderStateB + 19;
            builderStateA = n2 % 128;
            if (n2 % 2 != 0) {
                return fieldSearchConfig;
            }
            ((Builder) null).superHashCode();
            return fieldSearchConfig;
        }

        @Override
        public final Object execute(String method, List<Object> args, ScriptCallback callback, Context2 context) {
            // Same two-stage match as the outer execute, but the expected names come from the
            // Builder's own decryptString, fed from values that platform calls work out.
            int hashCode = method.hashCode();
            int index = -1;
            int n;
            switch (hashCode) {
                case -1347544616: {
                    if (method.equals(decryptString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            18 - Color.green(0), 22 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        n = builderStateB + 49;
                        builderStateA = n % 128;
                        // The index here depends on the counter's parity: an even sum maps the
                        // name to 3 (addFlags) and an odd sum to 2 (setNullable).
                        index = n % 2 == 0 ? 3 : 2;
                    }
                    break;
                }
                case -923635536: {
                    if (method.equals(decryptString((char) (TextUtils.indexOf("", '0') + 1), 13 - Color.blue(0),
                            View.combineMeasuredStates(0, 0)).intern())) {
                        n = builderStateB + 41;
                        builderStateA = n % 128;
                        index = 0;
                    }
                    break;
                }
                case -216533736: {
                    if (method.equals(decryptString((char) TextUtils.getCapsMode("", 0, 0),
                            10 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            13 - View.combineMeasuredStates(0, 0)).intern())) {
                        n = builderStateB + 31;
                        builderStateA = n % 128;
                        index = 1;
                    }
                    break;
                }
                case 94094958: {
                    if (method.equals(decryptString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 64636),
                            5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 121).intern())) {
                        n = builderStateB + 105;
                        builderStateA = n % 128;
                        index = 8;
                    }
                    break;
                }
                case 108404047: {
                    char key = (char) Color.green(0);
                    int length = 4 - ExpandableListView.getPackedPositionChild(0L);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (method.equals(decryptString(key, length,
                            116 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        n = builderStateA + 67;
                        builderStateB = n % 128;
                        index = n % 2 != 0 ? 117 : 7;
                    }
                    break;
                }
                case 387034026: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (method.equals(decryptString((char) (complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1), 18 - KeyEvent.getDeadChar(0, 0),
                            View.getDefaultSize(0, 0) + 83).intern())) {
                        index = 5;
                    }
                    break;
                }
                case 391966482: {
                    if (method.equals(decryptString((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 31054),
                            View.combineMeasuredStates(0, 0) + 21,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41).intern())) {
                        n = builderStateB + 125;
                        builderStateA = n % 128;
                        index = 3;
                    }
                    break;
                }
                case 1067445448: {
                    if (method.equals(decryptString((char) TextUtils.indexOf("", ""), Color.green(0) + 15,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 101).intern())) {
                        n = builderStateB + 97;
                        builderStateA = n % 128;
                        index = n % 2 == 0 ? 60 : 6;
                    }
                    break;
                }
                case 1423210564: {
                    if (method.equals(decryptString((char) (ExpandableListView.getPackedPositionGroup(0L) + 44363),
                            21 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            61 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        index = 4;
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            // Each setter returns the builder, so a script can chain further calls on the result,
            // while build returns the config.
            switch (index) {
                case 0: {
                    return setReturnType(getArg(args, 0, Class.class));
                }
                case 1: {
                    return setFlagsValue(getArg(args, 0, Integer.class));
                }
                case 2: {
                    return setNullable(getArg(args, 0, Boolean.class));
                }
                case 3: {
                    return addFlags(getArg(args, 0, Integer.class));
                }
                case 4: {
                    return mergeFlags(getArg(args, 0, Integer.class));
                }
                case 5: {
                    // The level argument is optional: with only one argument, level is set to -1.
                    return setOptions(getArg(args, 0, Boolean.class), args.size() > 1 ? getArg(args, 1, Integer.class) : -1);
                }
                case 6: {
                    return addParamType(getArg(args, 0, Class.class));
                }
                case 7: {
                    return clear();
                }
                case 8: {
                    return build();
                }
                // Unknown names, and indices no case handles, return null rather than throwing.
                default: {
                    n = builderStateB + 83;
                    builderStateA = n % 128;
                    return null;
                }
            }
        }

        // Decodes an obfuscated string by XOR-ing the character table with a rolling key.
        private static String decryptString(char key, int n, int shift) {
            // The static SyncHolder.counter drives the loop, so the lock keeps calls on different
            // threads from sharing it.
            String result;
            synchronized (SyncHolder.lock) {
                char[] arrayString = new char[n];
                for (SyncHolder.counter = 0; SyncHolder.counter < n; SyncHolder.counter++) {
                    // The product of the position and cipherKey is a long, so the XOR is done in
                    // 64 bits and the cast keeps only the low 16 bits; shift selects where in
                    // cipherTable the read starts.
                    arrayString[SyncHolder.counter] = (char) (cipherTable[SyncHolder.counter + shift] ^ (SyncHolder.counter * cipherKey) ^ key);
                }
                result = new String(arrayString);
            }
            return result;
        }

        private static char[] cipherTable = {};
        /**
         * Multiplied by each char's position, so the mask applied to each char differs from the
         * mask applied to the one before it.
         */
        private static long cipherKey = -1218003819122796546L;

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
