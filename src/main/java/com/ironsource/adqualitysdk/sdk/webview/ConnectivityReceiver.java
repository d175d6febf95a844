/*
 * Watches for one broadcast action and turns each delivery into a boolean flag plus callbacks to
 * registered listeners. The constructor registers the receiver on the application context right
 * away. Each onReceive wraps the intent in a ConnectivityChangeTask, which checks the action, a
 * boolean extra and the active network, then posts a step through runOnMainThread that sets the
 * flag and walks or notifies the listeners. The listener set and the flag are read and written
 * only through synchronized methods, and listeners are always iterated from a copy.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver
        extends BroadcastReceiver {
    private static char[] keyTable;
    static String logTag;
    private boolean registered = false;
    /**
     * Guarded by this instance's lock through the synchronized add, remove and copy methods; being
     * a HashSet, adding the same Notifier twice keeps one entry.
     */
    private Set<Notifier> listeners = new HashSet<>();
    private Context context;

    static {
        initKeyTable();
        logTag = decodeString(null, true, new int[]{}).intern();
    }

    public ConnectivityReceiver(Context paramContext) {
        super();
        // Keeps the application context rather than the one passed in, so the receiver holds no
        // shorter-lived context and unregister works on the same context that registered it.
        this.context = paramContext.getApplicationContext();
        Logger.logDebug2(logTag, decodeString("", true, new int[]{}).intern());
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(decodeString("", false, new int[]{}).intern());
        this.context.registerReceiver(this, localIntentFilter);
    }

    public final void unregister()
    {
        // Android throws IllegalArgumentException if this receiver is not currently registered on
        // the context, so a second call fails.
        this.context.unregisterReceiver(this);
    }

    public final synchronized void addListener(Notifier paramNotifier) {
        this.listeners.add(paramNotifier);
    }

    public final synchronized void removeListener(Notifier paramNotifier) {
        this.listeners.remove(paramNotifier);
    }

    /**
     * The copy is taken under the lock and then iterated outside it, so callbacks run without
     * holding the lock and may add or remove listeners without causing a
     * ConcurrentModificationException.
     */
    private synchronized Set<Notifier> copyListeners() {
        return new HashSet<>(this.listeners);
    }

    public final void notifyListeners() {
        Iterator<Notifier> iterator = copyListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next().notifyReady();
        }
    }

    public final void visitListeners()
    {
        // Walks a snapshot of the listeners without calling them.
        Iterator<Notifier> iterator = copyListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    @Override
    public final void onReceive(final Context paramContext, final Intent paramIntent) {
        // onReceive only packs the receiver, intent and context into a task and posts it through
        // postToWorkerThread; all checks happen inside that task.
        ThreadUtils.postToWorkerThread(new ConnectivityChangeTask(this, paramIntent, paramContext));
    }

    public final synchronized boolean isRegistered() {
        return this.registered;
    }

    /**
     * Private, but reachable from the nested task's main-thread steps, which are its only callers
     * here.
     */
    private synchronized void setRegistered(boolean paramBoolean) {
        this.registered = paramBoolean;
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null context
     * yields no NetworkInfo and so false.
     */
    private static boolean isNetworkConnected(Context paramContext) {
        NetworkInfo info = getActiveNetwork(paramContext);
        if (info == null) {
            return false;
        }
        if (info.isConnected())
        {
            Logger.logDebug(logTag, decodeString("", false, new int[]{}).intern() + info.getTypeName() + decodeString("", false, new int[]{}).intern());
            return true;
        }
        return false;
    }

    private static NetworkInfo getActiveNetwork(Context paramContext) {
        if (paramContext != null) {
            return ((ConnectivityManager) paramContext.getSystemService(decodeString("", false, new int[]{}).intern())).getActiveNetworkInfo();
        }
        return null;
    }

    // Rebuilds a string from keyTable; params hold offset, length, delta and rotation.
    private static String decodeString(String mask, boolean reverse, int[] params) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // The loop counter lives in the shared static SyncState, so this lock serializes every
            // decode; without it two threads would overwrite each other's counter.
            synchronized (SyncState.lock) {
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                // Takes length chars from keyTable starting at offset; offset plus length must
                // stay within the table.
                System.arraycopy(keyTable, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    SyncState.counter = 0;
                    char previous = '\0';
                    while (SyncState.counter < length) {
                        if (maskBytes[SyncState.counter] == 1) {
                            // Each output char is twice the stored char, plus the mask bit, minus
                            // the previous output; for example stored 10 with bit 1 and previous 0
                            // gives 21, then stored 15 with bit 0 gives 30 - 21 = 9.
                            unmasked[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) + 1 - previous);
                        } else {
                            unmasked[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) - previous);
                        }
                        previous = unmasked[SyncState.counter];
                        SyncState.counter++;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    // Rotates left by rotation places: for "abcde" with rotation 2, tail is 3, the
                    // first two chars move to the end and the rest to the front, giving "cdeab".
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SyncState.counter = 0;
                    while (SyncState.counter < length) {
                        reversed[SyncState.counter] = chars[length - SyncState.counter - 1];
                        SyncState.counter++;
                    }
                    chars = reversed;
                }
                if (delta > 0) {
                    SyncState.counter = 0;
                    while (SyncState.counter < length) {
                        // Subtracts delta from every char, so 'd' (100) with delta 3 becomes 'a'
                        // (97).
                        chars[SyncState.counter] = (char) (chars[SyncState.counter] - params[2]);
                        SyncState.counter++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as an unsupported charset from getBytes reach the caller
            // unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    private static void initKeyTable() {
        keyTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, with no
        // ClassCastException.
        throw (T) thrown;
    }

    private static final class ConnectivityChangeTask extends CrashReportingRunnable {
        /**
         * Subtracted from every char in the nested decodeString, so each char's net change is
         * shift minus 197.
         */
        private static int charOffset = 197;
        final ConnectivityReceiver receiver;
        private final Intent intent;
        private final Context context;

        ConnectivityChangeTask(ConnectivityReceiver receiver, Intent intent, Context context) {
            super();
            this.receiver = receiver;
            this.intent = intent;
            this.context = context;
        }

        @Override
        public final void doExecute() {
            try {
                // Any other action ends the task with no listener work; a null action throws here
                // and is caught by the handler below.
                if (!intent.getAction()
                        .equals(decodeString(282 - Color.blue(0), false, Color.blue(0) + 36,
                        36 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        "")
                        .intern())) {
                    return;
                }
                Logger.logDebug(logTag,
                        decodeString(Color.green(0) + 298, true, View.resolveSize(0, 0) + 27,
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9,
                        "")
                        .intern());
                // A missing extra reads as false, which sends control on to the network check.
                if (intent.getBooleanExtra(decodeString(352 - AndroidCharacter.getMirror('0'), true,
                        View.resolveSize(0, 0) + 14, 7 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        "").intern(), false)) {
                    int shift = TextUtils.indexOf("", "", 0, 0) + 295;
                    float maxVolume = AudioTrack.getMaxVolume();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The length argument adds the sign of the maximum volume to 30, so a positive
                    // value gives 31; complexToFraction of 0 is 0, so the rotation is 11.
                    Logger.logDebug(logTag, decodeString(shift, true, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11,
                            "")
                            .intern());
                    // This branch clears the flag and walks the listeners but never calls
                    // notifyReady.
                    ThreadUtils.runOnMainThread(new CrashReportingRunnable()
                    {
                        @Override
                        public final void doExecute()
                        {
                            receiver.visitListeners();
                            receiver.setRegistered(false);
                        }
                    });
                    return;
                }
                // With no connected network the flag is cleared in the posted step, again without
                // notifying anyone.
                if (!isNetworkConnected(context)) {
                    ThreadUtils.runOnMainThread(new CrashReportingRunnable()
                    {
                        @Override
                        public final void doExecute()
                        {
                            receiver.setRegistered(false);
                            receiver.visitListeners();
                        }
                    });
                    return;
                }
                // Only this path sets the flag to true, and it does so before notifyReady runs, so
                // listeners reading isRegistered in the callback see true.
                ThreadUtils.runOnMainThread(new CrashReportingRunnable()
                {
                    @Override
                    public final void doExecute()
                    {
                        receiver.setRegistered(true);
                        receiver.notifyListeners();
                    }
                });
            } catch (Exception e) {
                // Exceptions from the checks end the task here, so no main-thread step is posted
                // and the flag keeps its previous value.
                ErrorReporter.logError(logTag,
                        decodeString((android.os.Process.myTid() >> 22) + 293, false, KeyEvent.normalizeMetaState(0) + 18,
                        11 - View.combineMeasuredStates(0, 0),
                        "")
                        .intern(), e, false);
            }
        }

        // Shifts each char of the input, then rotates and optionally reverses the result.
        private static String decodeString(int shift, boolean reverse, int length, int rotation, String encoded)
        {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (ShiftState.lock) {
                char[] chars = new char[length];
                ShiftState.index = 0;
                while (ShiftState.index < length) {
                    // encoded must be non-null and hold at least length chars, or this read
                    // throws.
                    ShiftState.current = source[ShiftState.index];
                    chars[ShiftState.index] = (char) (ShiftState.current + shift);
                    chars[ShiftState.index] -= charOffset;
                    ShiftState.index++;
                }
                if (rotation > 0) {
                    ShiftState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Same left rotation as the outer decodeString: with length 5 and rotation 2,
                    // positions 2 to 4 move to the front.
                    System.arraycopy(copy, 0, chars, length - ShiftState.shift, ShiftState.shift);
                    System.arraycopy(copy, ShiftState.shift, chars, 0, length - ShiftState.shift);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        reversed[ShiftState.index] = chars[length - ShiftState.index - 1];
                        ShiftState.index++;
                    }
                    chars = reversed;
                }
                result = new String(chars);
            }
            return result;
        }
    }
}
