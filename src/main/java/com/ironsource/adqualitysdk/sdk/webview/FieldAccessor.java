/*
 * Wraps either one reflected field, a collection or a map, together with the object it belongs to
 * and a parent subject, and exposes them to script calls by name. execute turns a call name into a
 * small index and dispatches to a reader, a writer, a presence check or a plain getter. getValue
 * reads the field reflectively from target when a field is held, and otherwise returns target
 * itself when a collection or map is held. The static counters cursorA and cursorB are rewritten
 * by most methods and are shared by all instances without any locking.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends BaseFunction implements Evaluable, Subject<T> {
    // call counters; their parity picks the branch taken
    private static int cursorA;
    private static int cursorB;
    private static int keyMid;
    /**
     * keyMid, keyHigh and keyLow are fixed in the static initializer and are XORed into every char
     * that decodeName produces.
     */
    private static char keyHigh;
    private static long keyLow;
    /**
     * Set only by the first constructor; when non-null, getValue and setValue go through
     * reflection on target.
     */
    private Field field;
    /**
     * The object the field is read from and written to; in the collection and map forms it is the
     * value getValue returns.
     */
    private Object target;
    /**
     * Only handed back by getWrapped; nothing else in this class reads it.
     */
    private Subject wrapped;
    private Collection collection;
    private Map map;

    /**
     * Each constructor sets exactly one of field, collection and map and leaves the other two
     * null, and hasField, hasCollection and hasMap test exactly that.
     */
    FieldAccessor(Field field, Object obj, Subject subject) {
        this.field = field;
        this.target = obj;
        this.wrapped = subject;
    }

    FieldAccessor(Collection collection, Object obj, Subject subject) {
        this.collection = collection;
        this.target = obj;
        this.wrapped = subject;
    }

    FieldAccessor(Map map, Object obj, Subject subject) {
        this.map = map;
        this.target = obj;
        this.wrapped = subject;
    }

    @Override
    public final T getValue() {
        cursorA = (cursorB + 99) % 128;
        boolean present;
        if (cursorA % 2 != 0) {
            present = hasField();
            int i = 14 / 0;
        } else {
            present = hasField();
        }
        // A held field takes priority over a collection or map. A failed reflective read, for
        // example an inaccessible field, a target of the wrong type or a null target for an
        // instance field, yields null instead of an exception.
        if (present) {
            cursorB = (cursorA + 17) % 128;
            try {
                return (T) this.field.get(this.target);
            } catch (Exception e) {
                return null;
            }
        }
        // Without a field, the accessor stands for the container itself, so target is returned
        // unchanged; with nothing held the result is null.
        if (hasCollection() || hasMap()) {
            Object obj = this.target;
            cursorB = (cursorA + 57) % 128;
            return (T) obj;
        }
        return null;
    }

    /**
     * Reached from execute with the first script argument; it writes nothing when no field is
     * held.
     */
    private void setValue(T t) {
        cursorA = (cursorB + 9) % 128;
        if (hasField()) {
            cursorB = (cursorA + 29) % 128;
            boolean z = cursorB % 2 != 0;
            try {
                if (z) {
                    this.field.set(this.target, t);
                } else {
                    this.field.set(this.target, t);
                    ((FieldAccessor) null).superHashCode();
                }
            } catch (Exception e) {
                // write failures are ignored
            }
        }
    }

    /**
     * Returns the held Field, which is null for the collection and map forms.
     */
    @Override
    public final Field getField() {
        cursorB = (cursorA + 61) % 128;
        Field field;
        if (!(cursorB % 2 == 0)) {
            field = this.field;
        } else {
            field = this.field;
            int i = 35 / 0;
        }
        cursorA = (cursorB + 85) % 128;
        return field;
    }

    /**
     * Reports whether a Field was supplied, which only the first constructor does.
     */
    private boolean hasField() {
        cursorB = (cursorA + 11) % 128;
        boolean present;
        if (cursorB % 2 == 0) {
            present = this.field != null;
            int i = 11 / 0;
        } else {
            present = this.field != null;
        }
        if (!present) {
            cursorB = (cursorA + 125) % 128;
            if (cursorB % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }
        cursorB = (cursorA + 3) % 128;
        cursorB = (cursorA + 97) % 128;
        if (cursorB % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    private boolean hasCollection() {
        cursorB = (cursorA + 13) % 128;
        // The char comparison reduces to collection != null: the value 25 is produced only when a
        // collection is set, so a null collection returns false.
        if ((this.collection != null ? (char) 25 : 65) != 25) {
            cursorA = (cursorB + 99) % 128;
            return false;
        }
        return true;
    }

    private boolean hasMap() {
        cursorA = (cursorB + 109) % 128;
        // Likewise reduces to map != null: a null map yields 5, which fails the != 5 test and
        // falls through to return false.
        if ((this.map != null ? (char) 19 : 5) != 5) {
            cursorA = (cursorB + 29) % 128;
            return true;
        }
        cursorA = (cursorB + 99) % 128;
        if (cursorA % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    /**
     * Null unless the collection constructor was used.
     */
    private Collection getCollection() {
        cursorA = (cursorB + 47) % 128;
        Collection collection;
        if (cursorA % 2 != 0) {
            collection = this.collection;
            int i = 20 / 0;
        } else {
            collection = this.collection;
        }
        return collection;
    }

    /**
     * Null unless the map constructor was used.
     */
    private Map getMap() {
        cursorB = (cursorA + 115) % 128;
        Map map;
        if (!(cursorB % 2 == 0)) {
            map = this.map;
        } else {
            map = this.map;
            ((FieldAccessor) null).superHashCode();
        }
        return map;
    }

    private Subject getWrapped() {
        cursorB = (cursorA + 41) % 128;
        Subject subject;
        if (cursorB % 2 != 0) {
            subject = this.wrapped;
        } else {
            subject = this.wrapped;
            ((FieldAccessor) null).superHashCode();
        }
        return subject;
    }

    @Override
    public final Object execute(String str, List<Object> list, ScriptCallback scriptCallback, Scope scope) {
        cursorA = (cursorB + 87) % 128;
        int i = -1;
        int hashCode = str.hashCode();
        if (cursorA % 2 != 0) {
            ((FieldAccessor) null).superHashCode();
        }
        switch (hashCode) {
            case -2039060844:
                if (str.equals(decodeName("", "\0\0\0\0", (char) (40671 - (ViewConfiguration.getTapTimeout() >> 16)), 1700452199 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern())) {
                    i = 5;
                }
                break;
            case -1249356250:
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeName("", "\0\0\0\0", (char) (15667 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), KeyEvent.getMaxKeyCode() >> 16, "").intern())) {
                    i = 7;
                }
                break;
            case 100472786:
                if (str.equals(decodeName("", "\0\0\0\0", (char) (55450 - TextUtils.lastIndexOf("", '0', 0)), KeyEvent.getDeadChar(0, 0) - 1399614667, "").intern())) {
                    i = 6;
                    cursorA = (cursorB + 17) % 128;
                }
                break;
            case 429960040:
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeName("", "\0\0\0\0", (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), KeyEvent.getDeadChar(0, 0), "").intern())) {
                    i = 4;
                }
                break;
            case 700591008:
                if (str.equals(decodeName("", "\0\0\0\0", (char) Color.red(0), 1792169428 - TextUtils.indexOf("", "", 0, 0), "").intern())) {
                    i = 8;
                }
                break;
            case 1406685743:
                if (str.equals(decodeName("", "\0\0\0\0", (char) (android.os.Process.myTid() >> 22), ViewConfiguration.getScrollDefaultDelay() >> 16, "").intern())) {
                    i = 1;
                }
                break;
            case 1953253188:
                if (str.equals(decodeName("", "\0\0\0\0", (char) View.resolveSizeAndState(0, 0, 0), ViewConfiguration.getLongPressTimeout() >> 16, "").intern())) {
                    i = 3;
                }
                break;
            case 1967798203:
                if (str.equals(decodeName("", "\0\0\0\0", (char) (ViewConfiguration.getTouchSlop() >> 8), ViewConfiguration.getTapTimeout() >> 16, "").intern())) {
                    i = 0;
                }
                break;
            case 2058833392:
                if (str.equals(decodeName("", "\0\0\0\0", (char) (Color.rgb(0, 0, 0) + 16777216), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 970331352, "").intern())) {
                    cursorA = (cursorB + 55) % 128;
                    i = 2;
                }
                break;
        }
        switch (i) {
            case 0:
                return getValue();
            case 1:
                // The value to write is the first element of list, requested as Object; only this
                // branch reads list.
                setValue(argument(list, 0, Object.class));
                return null;
            case 2:
                // The boolean results of the presence checks are autoboxed to Boolean to fit the
                // Object return type.
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                Boolean hasMap = hasMap();
                cursorA = (cursorB + 47) % 128;
                return hasMap;
            case 7:
                return getMap();
            case 8:
                return getWrapped();
            default:
                return null;
        }
    }

    // decodes an obfuscated member name
    private static String decodeName(String str, String str2, char c, int i, String str3) {
        // Produces a string as long as str3 by XORing each of its chars with a keystream. str and
        // str2 seed two state arrays, c perturbs the first entry of one and i the third entry of
        // the other, and each step mixes the state modulo 65535 before the XOR with the three key
        // fields. Indices 0 to 3 of both state arrays are read and written at every step.
        char[] toCharArray = str3 != null ? str3.toCharArray() : null;
        char[] toCharArray2 = str2 != null ? str2.toCharArray() : null;
        char[] toCharArray3 = str != null ? str.toCharArray() : null;
        // The counter and marker are statics of Shared, so holding its lock keeps concurrent calls
        // from interleaving their steps.
        synchronized (Shared.lock) {
            char[] cArr = toCharArray3.clone();
            char[] cArr2 = toCharArray2.clone();
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (cArr2[2] + ((char) i));
            int length = toCharArray.length;
            char[] cArr3 = new char[length];
            // Reset under the lock because the counter is shared and still holds the end value
            // left by the previous call.
            Shared.counter = 0;
            while (Shared.counter < length) {
                int counter = (Shared.counter + 2) % 4;
                int counter2 = (Shared.counter + 3) % 4;
                Shared.marker = (char) ((cArr[Shared.counter % 4] * 32718 + cArr2[counter]) % 65535);
                cArr2[counter2] = (char) ((cArr[counter2] * 32718 + cArr2[counter]) / 65535);
                cArr[counter2] = Shared.marker;
                cArr3[Shared.counter] = (char) (cArr[counter2] ^ toCharArray[Shared.counter] ^ keyLow ^ keyMid ^ keyHigh);
                Shared.counter++;
            }
            str = new String(cArr3);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        keyLow = 0;
        keyHigh = '\u346d';
        keyMid = 0;
        // cursorB starts at 1 while cursorA keeps its default 0, and these seed the first counter
        // update.
        cursorB = 1;
    }
}
