/*
 * Static helpers that a script calls with a raw argument list, each pulling typed arguments by
 * position through getArgument. The receiver helpers pass whatever ReceiverRegistry.get returns
 * for the context on to ReceiverRegistry, and return null. The Pair helpers return one half of the
 * first argument.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;

import java.util.List;

public final class ReceiverFunctions extends AbstractValue {
    public static Object getContext(List<Object> list) {
        return ReceiverRegistry.get(getArgument(list, 0, Context.class));
    }

    public static Object registerReceiver(List<Object> list) {
        Context context = getArgument(list, 0, Context.class);
        BroadcastReceiver broadcastReceiver = getArgument(list, 1, BroadcastReceiver.class);
        IntentFilter intentFilter = getArgument(list, 2, IntentFilter.class);
        // Resolves the context through ReceiverRegistry.get, the same lookup unregisterReceiver
        // uses, so a receiver is removed from the same target it was added to.
        ReceiverRegistry.register(ReceiverRegistry.get(context), broadcastReceiver, intentFilter);
        return null;
    }

    public static Object unregisterReceiver(List<Object> list) {
        Context context = getArgument(list, 0, Context.class);
        BroadcastReceiver broadcastReceiver = getArgument(list, 1, BroadcastReceiver.class);
        ReceiverRegistry.unregister(ReceiverRegistry.get(context), broadcastReceiver);
        return null;
    }

    public static Object getFirst(List<Object> list) {
        return getArgument(list, 0, Pair.class).first;
    }

    public static Object getSecond(List<Object> list) {
        return getArgument(list, 0, Pair.class).second;
    }
}
