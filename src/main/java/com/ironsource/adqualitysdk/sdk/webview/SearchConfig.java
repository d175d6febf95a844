package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

public abstract class SearchConfig extends BaseFunction implements Evaluable {
    private static int guardCounter = 0;
    private static int guardSeed = 1;
    private static long decryptKey = -3981179082297985675L;
    protected boolean enabled;
    protected int level;
    protected int offset;
    protected int size;

    public static abstract class NestedBase extends BaseFunction {
    }

    protected void reset() {
        int i = guardSeed + 85;
        guardCounter = i % 128;
        int parity = i % 2;
        this.size = 0;
        this.offset = 0;
        if ((parity == 0 ? '8' : 'A') != 'A') {
            this.enabled = false;
        } else {
            this.enabled = true;
        }
        this.level = 0;
    }

    public final int getRequiredModifiers() {
        int i = guardCounter + 111;
        guardSeed = i % 128;
        int value;
        if ((i % 2 == 0 ? 'X' : 'B') != 'B') {
            value = this.size;
            try {
                int trap = 28 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            value = this.size;
        }
        int next = guardSeed + 65;
        guardCounter = next % 128;
        return value;
    }

    public final int getExcludedModifiers() {
        int i = guardCounter + 31;
        guardSeed = i % 128;
        int value;
        if ((i % 2 == 0 ? '.' : '?') != '?') {
            value = this.offset;
            try {
                int trap = 16 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            value = this.offset;
        }
        int next = guardCounter + 39;
        guardSeed = next % 128;
        if ((next % 2 == 0 ? '=' : '\u0003') != '\u0003') {
            try {
                int trap = 87 / 0;
                return value;
            } catch (Throwable t) {
                throw t;
            }
        }
        return value;
    }

    public final boolean isEnabled() {
        int i = guardSeed + 49;
        guardCounter = i % 128;
        boolean z;
        if ((i % 2 != 0 ? (char) 4 : 'R') != 'R') {
            z = this.enabled;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            z = this.enabled;
        }
        int next = guardCounter + 99;
        guardSeed = next % 128;
        return z;
    }

    public final int getLevel() {
        int i = guardCounter + 107;
        guardSeed = i % 128;
        int value;
        if ((i % 2 == 0 ? ' ' : 'L') != 'L') {
            value = this.level;
        } else {
            value = this.level;
            try {
                ((SearchConfig) null).baseHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return value;
    }

    protected final void setValues(int i, int offset, boolean z, int level) {
        int step = guardSeed + 73;
        guardCounter = step % 128;
        this.size = i;
        this.offset = offset;
        this.enabled = z;
        this.level = level;
        int next = guardSeed + 95;
        guardCounter = next % 128;
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.Evaluable
    public Object execute(String str, List<Object> list, Callback callback, Scope scope) {
        char action;
        switch (str.hashCode()) {
            case -1364618692: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptString("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1).intern())) {
                    action = 3;
                    break;
                }
                action = 65535;
                break;
            }
            case 40343229:
                action = str.equals(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern()) ? (char) 2 : (char) 65535;
                break;
            case 624599687:
                if ((str.equals(decryptString("", Color.rgb(0, 0, 0) + 16777217).intern()) ? 'C' : 'F') != 'C') {
                    action = 65535;
                    break;
                } else {
                    int i = guardSeed + 17;
                    guardCounter = i % 128;
                    action = 0;
                    break;
                }
            case 1655843769:
                if (str.equals(decryptString("", 1 - KeyEvent.keyCodeFromString("")).intern())) {
                    int i = guardSeed + 121;
                    guardCounter = i % 128;
                    action = 1;
                    break;
                }
                action = 65535;
                break;
            default:
                action = 65535;
                break;
        }
        if (action == 0) {
            return Integer.valueOf(getRequiredModifiers());
        }
        if (action == 1) {
            return Integer.valueOf(getExcludedModifiers());
        }
        if (action == 2) {
            return Boolean.valueOf(isEnabled());
        }
        if (action != 3) {
            return null;
        }
        return Integer.valueOf(getLevel());
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            char[] permuteChars = StringDecoderState.permuteChars(decryptKey, charArray, i);
            StringDecoderState.writeIndex = 4;
            while (StringDecoderState.writeIndex < permuteChars.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                permuteChars[StringDecoderState.writeIndex] = (char) (permuteChars[StringDecoderState.writeIndex] ^ (permuteChars[StringDecoderState.writeIndex % 4] ^ (StringDecoderState.readIndex * decryptKey)));
                StringDecoderState.writeIndex++;
            }
            str = new String(permuteChars, 4, permuteChars.length - 4);
        }
        return str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
