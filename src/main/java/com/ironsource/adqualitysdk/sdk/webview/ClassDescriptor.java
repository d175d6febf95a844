package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ClassDescriptor extends SearchConfig {

    // Counters that drive the branch checks spread through this class.
    private static int counterA = 1;
    private static int counterB;
    private static char[] charTable = {};

    private Class targetClass;
    private int modifiers;
    private boolean enabled2;
    private List<Class> classList;
    private List<Class> paramTypes;
    private int depth;

    static int assignDepth(ClassDescriptor descriptor, int depth) {
        int step = counterB + 91;
        counterA = step % 128;
        descriptor.depth = depth;
        int nextStep = counterA + 31;
        counterB = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((ClassDescriptor) null).superHashCode();
                return depth;
            } catch (Throwable e) {
                throw e;
            }
        }
        return depth;
    }

    static List classListOf(ClassDescriptor descriptor) {
        int step = counterB + 31;
        counterA = step % 128;
        int marker = step % 2 == 0 ? 64 : 6;
        List<Class> list = descriptor.classList;
        if (marker == 64) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    static int assignModifiers(ClassDescriptor descriptor, int modifiers) {
        int step = counterB + 107;
        counterA = step % 128;
        descriptor.modifiers = modifiers;
        int nextStep = counterA + 71;
        counterB = nextStep % 128;
        return modifiers;
    }

    static Class assignTargetClass(ClassDescriptor descriptor, Class targetClass) {
        int step = counterB + 43;
        counterA = step % 128;
        int marker = step % 2 == 0 ? 0 : 1;
        descriptor.targetClass = targetClass;
        if (marker == 0) {
            try {
                int quotient = 47 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return targetClass;
    }

    static List assignParamTypes(ClassDescriptor descriptor, List paramTypes) {
        int step = counterB + 47;
        counterA = step % 128;
        int marker = step % 2 == 0 ? 0 : 1;
        descriptor.paramTypes = paramTypes;
        if (marker != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counterB + 21;
        counterA = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return paramTypes;
        }
        try {
            int quotient = 72 / 0;
            return paramTypes;
        } catch (Throwable e) {
            throw e;
        }
    }

    static boolean assignEnabled(ClassDescriptor descriptor, boolean enabled) {
        int step = counterB + 105;
        counterA = step % 128;
        int marker = step % 2 == 0 ? 0 : 1;
        descriptor.enabled2 = enabled;
        if (marker == 0) {
            try {
                int quotient = 29 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return enabled;
    }

    public ClassDescriptor() {
        classList = new ArrayList<>();
        reset();
    }

    @Override
    protected final void reset() {
        int step = counterA + 3;
        counterB = step % 128;
        super.reset();
        targetClass = null;
        modifiers = 0;
        enabled2 = true;
        classList.clear();
        paramTypes = null;
        depth = -1;
        int nextStep = counterA + 97;
        counterB = nextStep % 128;
        if ((nextStep % 2 != 0 ? 36 : 24) != 36) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void initialize(Class targetClass, int modifiers, boolean enabled,
                            List<Class> classList, List<Class> paramTypes, int depth, int size, int offset, boolean enabled2, int level) {
        int step = counterA + 15;
        counterB = step % 128;
        reset();
        this.targetClass = targetClass;
        this.modifiers = modifiers;
        this.enabled2 = enabled;
        this.classList = classList;
        this.paramTypes = paramTypes;
        this.depth = depth;
        super.setValues(size, offset, enabled2, level);
        int nextStep = counterB + 21;
        counterA = nextStep % 128;
    }

    public final Class getTargetClass() {
        int step = counterB + 67;
        counterA = step % 128;
        Class result;
        if ((step % 2 == 0 ? 2 : 91) != 2) {
            result = targetClass;
        } else {
            result = targetClass;
            try {
                int quotient = 86 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public final int getModifiers() {
        int step = counterB + 115;
        counterA = step % 128;
        int result;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            result = modifiers;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = modifiers;
        }
        return result;
    }

    public final boolean isEnabled() {
        int step = counterA + 53;
        counterB = step % 128;
        boolean result;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            result = enabled2;
            try {
                ((ClassDescriptor) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = enabled2;
        }
        return result;
    }

    public final List<Class> getClassList() {
        int step = counterB + 79;
        counterA = step % 128;
        List<Class> list = classList;
        int nextStep = counterB + 105;
        counterA = nextStep % 128;
        if ((nextStep % 2 == 0 ? 66 : 40) != 66) {
            return list;
        }
        try {
            ((ClassDescriptor) null).superHashCode();
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final List<Class> getParamTypes() {
        int step = counterB + 59;
        counterA = step % 128;
        List<Class> list = paramTypes;
        int nextStep = counterA + 21;
        counterB = nextStep % 128;
        if ((nextStep % 2 != 0 ? 58 : 98) != 58) {
            return list;
        }
        try {
            int quotient = 61 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final int getDepth() {
        int step = counterB + 83;
        counterA = step % 128;
        int result;
        if ((step % 2 == 0 ? 19 : 22) != 22) {
            result = depth;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = depth;
        }
        int nextStep = counterA + 109;
        counterB = nextStep % 128;
        if ((nextStep % 2 != 0 ? 27 : 48) != 27) {
            return result;
        }
        try {
            ((ClassDescriptor) null).superHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object execute(String methodName, List<Object> args, ScriptCallback scriptProxy, Context2 callbackContext) {
        int action = -1;
        switch (methodName.hashCode()) {
            case -1459300997:
                if (methodName.equals(decodeString("",
                        false, new int[]{}).intern())) {
                    action = 3;
                }
                break;
            case -1241061379:
                if (methodName.equals(decodeString(null, true, new int[]{}).intern())) {
                    int step = counterA + 77;
                    counterB = step % 128;
                    if ((step % 2 != 0 ? 1 : 0) == 1) {
                        action = 4;
                        break;
                    }
                    action = 2;
                }
                break;
            case -1088102080:
                if (methodName.equals(decodeString("",
                        true, new int[]{}).intern())) {
                    action = 4;
                }
                break;
            case 206689723:
                if ((methodName.equals(decodeString("", false, new int[]{}).intern()) ? 0
                        : 1) != 1) {
                    int step = counterA + 71;
                    counterB = step % 128;
                    action = 0;
                }
                break;
            case 853613177:
                if ((methodName.equals(decodeString("",
                        true, new int[]{}).intern()) ? 3 : 53) != 3) {
                    break;
                }
                action = 5;
                break;
            case 1891399424:
                if (methodName.equals(decodeString("",
                        false, new int[]{}).intern())) {
                    action = 6;
                }
                break;
            case 1937715060:
                if (methodName.equals(decodeString("",
                        false, new int[]{}).intern())) {
                    int step = counterA + 81;
                    counterB = step % 128;
                    if (step % 2 != 0) {
                        action = 0;
                        break;
                    }
                    action = 1;
                }
                break;
            default:
                break;
        }
        switch (action) {
            case 0:
                initialize(getArg(args, 0, Class.class), getArg(args, 1, Integer.class).intValue(),
                        getArg(args, 2, Boolean.class).booleanValue(), getArg(args, 3, List.class), getArg(args, 4, List.class),
                        getArg(args, 5, Integer.class).intValue(), getArg(args, 6, Integer.class).intValue(),
                        getArg(args, 7, Integer.class).intValue(), getArg(args, 8, Boolean.class).booleanValue(),
                        getArg(args, 9, Integer.class).intValue());
                return null;
            case 1:
                return getTargetClass();
            case 2:
                return getModifiers();
            case 3:
                return isEnabled();
            case 4:
                return getClassList();
            case 5:
                {
                    List<Class> list = getParamTypes();
                    int step = counterB + 117;
                    counterA = step % 128;
                    if ((step % 2 == 0 ? 64 : 20) != 20) {
                        try {
                            int quotient = 5 / 0;
                            return list;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return list;
                }
            case 6:
                return getDepth();
            default:
                return super.execute(methodName, args, scriptProxy, callbackContext);
        }
    }

    // Decodes a packed string from charTable using the offset, length, shift and rotation given in header.
    private static String decodeString(String encoded, boolean reversed, int[] header) {
        try {
            byte[] bits = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            String result;
            synchronized (ShiftCipherState.lock) {
                int offset = header[0];
                int length = header[1];
                int shift = header[2];
                int rotation = header[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (ShiftCipherState.index < length) {
                        if (bits[ShiftCipherState.index] == 1) {
                            decoded[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                        }
                        previous = decoded[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reversed) {
                    char[] reversedChars = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversedChars[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    chars = reversedChars;
                }
                if (shift > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - header[2]);
                        ShiftCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T { throw (T) error; }

    public static final class Builder extends NestedBase implements ScriptFunction {
        // Counters that drive the branch checks spread through this class.
        private static int counterA = 1;
        private static char gridSize = '\u0006';
        private static int counterB;
        private static char[] gridChars = {};
        private static int[] keySchedule = {};
        private ClassDescriptor descriptor = new ClassDescriptor();

        private Builder withTargetClass(final Class targetClass) {
            int step = counterA + 87;
            counterB = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                ClassDescriptor.assignTargetClass(descriptor, targetClass);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                ClassDescriptor.assignTargetClass(descriptor, targetClass);
            }
            int nextStep = counterB + 107;
            counterA = nextStep % 128;
            if ((nextStep % 2 == 0 ? 55 : 78) != 78) {
                try {
                    ((Builder) null).superHashCode();
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        private Builder withModifiers(final int modifiers) {
            int step = counterA + 69;
            counterB = step % 128;
            if ((step % 2 != 0 ? 99 : 94) != 94) {
                ClassDescriptor.assignModifiers(descriptor, modifiers);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                ClassDescriptor.assignModifiers(descriptor, modifiers);
            }
            int nextStep = counterA + 115;
            counterB = nextStep % 128;
            return this;
        }

        private Builder withEnabled(final boolean enabled) {
            int step = counterA + 113;
            counterB = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                ClassDescriptor.assignEnabled(descriptor, enabled);
            } else {
                ClassDescriptor.assignEnabled(descriptor, enabled);
                try {
                    int quotient = 82 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = counterB + 39;
            counterA = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 98 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        private Builder withFlagsK(final int flags) {
            int step = counterA + 87;
            counterB = step % 128;
            SearchConfig holder = descriptor;
            holder.flags = flags | holder.flags;
            int nextStep = counterA + 79;
            counterB = nextStep % 128;
            return this;
        }

        private Builder withFlagsG(final int flags) {
            int step = counterA + 119;
            counterB = step % 128;
            SearchConfig holder = descriptor;
            holder.extraFlags = flags | holder.extraFlags;
            int nextStep = counterA + 99;
            counterB = nextStep % 128;
            return this;
        }

        private Builder withEnabledAndModifiers(boolean enabled, int modifiers) {
            int step = counterB + 35;
            counterA = step % 128;
            descriptor.enabled = enabled;
            descriptor.level = modifiers;
            int nextStep = counterA + 19;
            counterB = nextStep % 128;
            if ((nextStep % 2 != 0 ? 21 : 67) != 67) {
                try {
                    int quotient = 80 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        private Builder addClass(final Class eventListenerClass) {
            int step = counterB + 81;
            counterA = step % 128;
            ClassDescriptor.classListOf(descriptor).add(eventListenerClass);
            int nextStep = counterB + 83;
            counterA = nextStep % 128;
            return this;
        }

        private Builder withParamTypes(final List<Class> paramTypes) {
            int step = counterB + 17;
            counterA = step % 128;
            if ((step % 2 == 0 ? 14 : 38) != 14) {
                ClassDescriptor.assignParamTypes(descriptor, paramTypes);
            } else {
                ClassDescriptor.assignParamTypes(descriptor, paramTypes);
                try {
                    int quotient = 56 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        private Builder withDepth(final int depth) {
            int step = counterB + 95;
            counterA = step % 128;
            ClassDescriptor.assignDepth(descriptor, depth);
            int nextStep = counterA + 119;
            counterB = nextStep % 128;
            return this;
        }

        private Builder reset() {
            int step = counterA + 65;
            counterB = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                descriptor.reset();
                try {
                    ((Builder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                descriptor.reset();
            }
            return this;
        }

        private ClassDescriptor build() {
            int step = counterB + 93;
            counterA = step % 128;
            ClassDescriptor result;
            if ((step % 2 == 0 ? 72 : 28) != 72) {
                result = descriptor;
            } else {
                result = descriptor;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = counterB + 85;
            counterA = nextStep % 128;
            return result;
        }

        @Override
        public final Object execute(String methodName, List<Object> args, ScriptCallback scriptProxy, Context2 callbackContext) {
            while (true) {
                int hashCode = methodName.hashCode();
                int modifiers = -1;
                int action;
                switch (hashCode) {
                    case -2020212392:
                        if ((methodName.equals(decodeArray(new int[]{},
                                21 - View.MeasureSpec.getMode(0)).intern()) ? 39 : 96) != 96) {
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    case -600792781:
                        {
                            int length = 10 - MotionEvent.axisFromString("");
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if ((methodName.equals(decodeString2(length,
                                    (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                    "").intern()) ? 8 : 76)
                                    != 76) {
                                action = 3;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 94094958:
                        {
                            int[] data = {};
                            float length = PointF.length(0.0F, 0.0F);
                            if (methodName.equals(decodeArray(data, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5).intern())) {
                                action = 10;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 108404047:
                        {
                            int[] data = {};
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (methodName.equals(decodeArray(data, 5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                    .intern())) {
                                action = 9;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 132643084:
                        {
                            if ((methodName.equals(decodeString2(TextUtils.lastIndexOf("", '0', 0, 0) + 22,
                                    (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 89),
                                    "")
                                    .intern()) ? 7 : 61) != 7) {
                                action = -1;
                                break;
                            }
                            int step = counterB + 59;
                            counterA = step % 128;
                            if ((step % 2 == 0 ? 79 : 68) != 68) {
                                action = 3;
                                break;
                            }
                            action = 2;
                            break;
                        }
                    case 200590504:
                        {
                            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (methodName.equals(decodeString2(length,
                                    (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 33),
                                    "")
                                    .intern())) {
                                action = 4;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 387034026:
                        if (methodName.equals(decodeArray(new int[]{}, Color.blue(0) + 18)
                                .intern())) {
                            action = 7;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482:
                        if ((methodName.equals(decodeArray(new int[]{},
                                20 - android.os.Process.getGidForName("")).intern()) ? 0 : 1) != 0) {
                            action = -1;
                            break;
                        }
                        action = 5;
                        break;
                    case 393987200:
                        if (methodName.equals(decodeString2(19 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 41),
                                "")
                                .intern())) {
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    case 1423210564:
                        if (methodName.equals(decodeArray(new int[]{},
                                21 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    case 1773646829:
                        {
                            int[] data = {};
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if ((methodName.equals(decodeArray(data, 18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                    .intern()) ? 0 : 1) != 0) {
                                action = -1;
                                break;
                            }
                            int step = counterA + 79;
                            counterB = step % 128;
                            action = 1;
                            break;
                        }
                    default:
                        action = -1;
                        break;
                }
                switch (action) {
                    case 0:
                        return withTargetClass(getArg(args, 0, Class.class));
                    case 1:
                        return withParamTypes(getArg(args, 0, List.class));
                    case 2:
                        return withDepth(getArg(args, 0, Integer.class).intValue());
                    case 3:
                        return withModifiers(getArg(args, 0, Integer.class).intValue());
                    case 4:
                        return withEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return withFlagsK(getArg(args, 0, Integer.class).intValue());
                    case 6:
                        return withFlagsG(getArg(args, 0, Integer.class).intValue());
                    case 7:
                        {
                            boolean enabled = getArg(args, 0, Boolean.class).booleanValue();
                            if (args.size() > 1) {
                                int step = counterB + 51;
                                counterA = step % 128;
                                modifiers = getArg(args, 1, Integer.class).intValue();
                            }
                            return withEnabledAndModifiers(enabled, modifiers);
                        }
                    case 8:
                        {
                            Builder builder = addClass(getArg(args, 0, Class.class));
                            int step = counterA + 39;
                            counterB = step % 128;
                            return builder;
                        }
                    case 9:
                        return reset();
                    case 10:
                        return build();
                    default:
                        {
                            int step = counterB + 57;
                            counterA = step % 128;
                            return null;
                        }
                }
            }
        }

        // Decodes pairs of characters against a square lookup grid of gridSize columns.
        private static String decodeString2(int length, byte shift, String encoded) {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            synchronized (PairCipherState.lock) {
                char[] grid = gridChars;
                char size = gridSize;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (input[length] - shift);
                }
                if (length > 1) {
                    PairCipherState.index = 0;
                    while (PairCipherState.index < length) {
                        PairCipherState.first = input[PairCipherState.index];
                        PairCipherState.second = input[PairCipherState.index + 1];
                        if (PairCipherState.first == PairCipherState.second) {
                            output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                            output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                        } else {
                            PairCipherState.firstRow = PairCipherState.first / size;
                            PairCipherState.firstColumn = PairCipherState.first % size;
                            PairCipherState.secondRow = PairCipherState.second / size;
                            PairCipherState.secondColumn = PairCipherState.second % size;
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                                PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                                int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                                int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                                output[PairCipherState.index] = grid[firstIndex];
                                output[PairCipherState.index + 1] = grid[secondIndex];
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                                PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                                int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                                int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                                output[PairCipherState.index] = grid[firstIndex];
                                output[PairCipherState.index + 1] = grid[secondIndex];
                            } else {
                                int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                                int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                                output[PairCipherState.index] = grid[firstIndex];
                                output[PairCipherState.index + 1] = grid[secondIndex];
                            }
                        }
                        PairCipherState.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }

        // Decodes 64-bit blocks with a 16-round Feistel network keyed by keySchedule.
        private static String decodeArray(int[] data, int origLength) {
            String result;
            synchronized (BlockCipherState.lock) {
                char[] block = new char[4];
                char[] output = new char[data.length << 1];
                int[] keys = Builder.keySchedule.clone();
                BlockCipherState.index = 0;
                while (BlockCipherState.index < data.length) {
                    block[0] = (char) (data[BlockCipherState.index] >> 16);
                    block[1] = (char) data[BlockCipherState.index];
                    block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                    block[3] = (char) data[BlockCipherState.index + 1];
                    BlockCipherState.left = (block[0] << 16) + block[1];
                    BlockCipherState.right = (block[2] << 16) + block[3];
                    BlockCipherState.prepareKeys(keys);
                    for (int round = 0; round < 16; round++) {
                        BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round])
                                ^ BlockCipherState.right;
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                    }
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    BlockCipherState.right = swap ^ keys[16];
                    BlockCipherState.left ^= keys[17];
                    block[0] = (char) (BlockCipherState.left >>> 16);
                    block[1] = (char) BlockCipherState.left;
                    block[2] = (char) (BlockCipherState.right >>> 16);
                    block[3] = (char) BlockCipherState.right;
                    BlockCipherState.prepareKeys(keys);
                    output[BlockCipherState.index << 1] = block[0];
                    output[(BlockCipherState.index << 1) + 1] = block[1];
                    output[(BlockCipherState.index << 1) + 2] = block[2];
                    output[(BlockCipherState.index << 1) + 3] = block[3];
                    BlockCipherState.index += 2;
                }
                result = new String(output, 0, origLength);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
