/*
 * Accepts named JSON reports and sends each one through a SendTask bound to this dispatcher, which
 * runs under ReflectionLock.runLocked with a listener and a task factory. Given a non-empty name,
 * sendReport wraps the JSON and the name in a JsonTaskFactory and passes it to dispatch. dispatch
 * forwards a report only after start has set the started flag, so start must come before any
 * report. CompletionAdapter reaches the connector through connectorOf and replays a send through
 * dispatchWith. The static flowIndex and flowState counters are shared by every instance and
 * rewritten by many of the methods.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class EventDispatcher {

    /**
     * Static counters that many methods update modulo 128; their parity picks between branches.
     */
    static int flowIndex;
    private static char[] cipherTable;
    private static long cipherKey;
    /**
     * Tag for every Logger call in this class, decoded once in the static initializer.
     */
    static String logTag;
    static int flowState;
    /**
     * Set only by start; dispatch refuses to send while it is false.
     */
    private boolean started = false;
    ConnectivityReceiver connector;

    static {
        flowState = 1;
        // initCipher must run before decodeString, which reads cipherTable and cipherKey.
        initCipher();
        char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int length = 14 - View.MeasureSpec.getMode(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        logTag = decodeString(c, length, 141 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern();
        int i = flowIndex + 15;
        flowState = i % 128;
        if (i % 2 == 0) {
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Static accessor for same-package helpers such as CompletionAdapter, which uses it to remove
     * itself as a listener.
     */
    static ConnectivityReceiver connectorOf(EventDispatcher dispatcher) {
        int i = flowState + 63;
        flowIndex = i % 128;
        ConnectivityReceiver connectivityReceiver = dispatcher.connector;
        int next = flowIndex + 121;
        flowState = next % 128;
        return connectivityReceiver;
    }

    /**
     * Static entry that CompletionAdapter uses to re-run dispatch on a given dispatcher with its
     * saved listener and factory.
     */
    static void dispatchWith(EventDispatcher dispatcher, FailureListener failureListener, TaskFactory taskFactory) {
        int i = flowIndex + 11;
        flowState = i % 128;
        dispatcher.dispatch(failureListener, taskFactory);
        int next = flowState + 103;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        try {
            ((EventDispatcher) null).superHashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    static String getLogTag() {
        int i = flowState + 55;
        flowIndex = i % 128;
        String tag = logTag;
        int next = flowIndex + 3;
        flowState = next % 128;
        return tag;
    }

    public EventDispatcher(Context context) {
        // The receiver gets the application context rather than the given one, which ties it to
        // the application's lifetime instead of to a caller such as an activity.
        this.connector = new ConnectivityReceiver(context.getApplicationContext());
    }

    public final ConnectivityReceiver getConnector() {
        int i = flowState + 81;
        flowIndex = i % 128;
        ConnectivityReceiver connectivityReceiver;
        if (i % 2 == 0) {
            connectivityReceiver = this.connector;
        } else {
            connectivityReceiver = this.connector;
            try {
                int trap = 32 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int next = flowState + 99;
        flowIndex = next % 128;
        return connectivityReceiver;
    }

    /**
     * Only sets started; until it runs, every call to dispatch logs an error and sends nothing.
     */
    public final void start() {
        int i = flowState + 47;
        flowIndex = i % 128;
        if (i % 2 != 0) {
        }
        // the connector registered itself when it was made, and goes on observing
        this.started = true;
        int next = flowIndex + 5;
        flowState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        try {
            int trap = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void sendReport(String name, JSONObject json, FailureListener failureListener) {
        int i = flowIndex + 31;
        flowState = i % 128;
        if (i % 2 == 0) {
            boolean empty = TextUtils.isEmpty(name);
            int marker;
            try {
                int trap = 85 / 0;
                marker = empty ? 42 : 16;
            } catch (Throwable th) {
                throw th;
            }
            if (marker == 42) {
                String tag = logTag;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char c = (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 1);
                int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 77;
                float minVolume = AudioTrack.getMinVolume();
                Logger.logVerbose(tag, decodeString(c, length, minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)).intern());
                return;
            }
        } else if (TextUtils.isEmpty(name)) {
            String tag = logTag;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c = (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 1);
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 77;
            float minVolume = AudioTrack.getMinVolume();
            Logger.logVerbose(tag, decodeString(c, length, minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)).intern());
            return;
        }
        // The JsonTaskFactory posts nothing yet; HttpRequester.postJson runs only when its
        // createTask is called.
        dispatch(failureListener, new JsonTaskFactory(json, name));
        int next = flowIndex + 23;
        flowState = next % 128;
        if (next % 2 == 0) {
            try {
                int trap = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Each accepted call builds a fresh SendTask around this dispatcher and hands it, with the
     * listener and the factory, to ReflectionLock.runLocked. Calls made before start are not
     * queued, and their factory is never used.
     */
    final void dispatch(FailureListener failureListener, TaskFactory taskFactory) {
        if (this.started) {
            ReflectionLock.runLocked(new SendTask(this), failureListener, taskFactory);
            int i = flowIndex + 95;
            flowState = i % 128;
            return;
        }
        int i = flowState + 55;
        flowIndex = i % 128;
        Logger.logError(logTag, decodeString((char) (ExpandableListView.getPackedPositionType(0L) + 63469), 63 - (ViewConfiguration.getTapTimeout() >> 16), 77 - TextUtils.indexOf("", "", 0, 0)).intern());
    }

    // Rebuilds an obfuscated string from a slice of the cipher table.
    private static String decodeString(char c, int length, int offset) {
        String str;
        // The shared TableCipherState index serves as the loop counter, so the lock must cover the
        // whole loop or concurrent decodes would overwrite each other's position.
        synchronized (TableCipherState.lock) {
            char[] cArr = new char[length];
            TableCipherState.index = 0;
            while (TableCipherState.index < length) {
                // Each output char XORs the table entry at index plus offset with index times
                // cipherKey and with c.
                cArr[TableCipherState.index] = (char) (cipherTable[TableCipherState.index + offset] ^ TableCipherState.index * cipherKey ^ c);
                TableCipherState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    static void initCipher() {
        cipherTable = new char[]{};
        cipherKey = 1526195442080422703L;
    }

    /**
     * Supplies the Payload for a send; JsonTaskFactory builds one by posting JSON.
     */
    interface TaskFactory {
        Payload createTask();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
