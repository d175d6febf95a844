package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ViewEventBindings extends AbstractValue {
    private static char modulus = '\u0006';
    // Counters stepped and tested by the obfuscated branches.
    static int rotationPhase;
    static int rotationIndex = 1;
    private static long seed = -1298045837385074639L;
    private static char[] lookupTable = {};

    static List combineArgs(List list, Object[] extra) {
        int next = rotationPhase + 75;
        rotationIndex = next % 128;
        int branch = next % 2 == 0 ? 66 : 39;
        List<Object> result = appendArgs(list, extra);
        if (branch == 66) {
            try {
                int unused = 52 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public final DoneCallback createCallback(Session session, List<Object> list, Context2 context) {
        int zero = 0;
        Invocable invocable = session.findInvocable(getArg(list, 0, String.class));
        List extraArgs = new ArrayList<>();
        if (list.size() > 1) {
            int next = rotationPhase + 59;
            rotationIndex = next % 128;
            extraArgs.addAll((Collection) ((next % 2 == 0 ? 0 : 1) != 0 ? getArg(list, 1, List.class) : getArg(list, 0, List.class)));
        }
        if (invocable != null) {
            CallbackTask task = new CallbackTask(extraArgs, invocable, context, session);
            int next = rotationPhase + 29;
            rotationIndex = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 0) {
                try {
                    ((ViewEventBindings) null).super$hashCode();
                    return task;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return task;
        }
        return null;
    }

    public static Object unregisterListener(Session session, List<Object> list) {
        int next = rotationPhase + 43;
        rotationIndex = next % 128;
        DoneCallback callback = getArg(list, (next % 2 == 0 ? 51 : 74) != 51 ? 0 : 1, DoneCallback.class);
        session.getBridge().unregisterCallback(callback);
        return null;
    }

    public static Object registerListener(Session session, List<Object> list) {
        int next = rotationPhase + 41;
        rotationIndex = next % 128;
        DoneCallback callback = getArg(list, (next % 2 == 0 ? 23 : 86) != 23 ? 0 : 1, DoneCallback.class);
        session.getBridge().registerCallback(callback);
        return null;
    }

    public final Object createClickListener(final Session session, List<Object> list, final Context2 context) {
        int zero = 0;
        ClickListenerWrapper.ClickHandler handler;
        try {
            final Invocable invocable = getInvocable(session, list, 0);
            final List args = getList(list, 1);
            handler = new ClickListenerWrapper.ClickHandler() {
                @Override
                public final void handle(ClickListenerWrapper wrapper, View view) {
                    invocable.invoke(context, session, ViewEventBindings.combineArgs(args, new Object[]{this, wrapper, view}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.log(session.getTag(),
                    decryptWithKey("",
                    57847 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), e);
            return null;
        }
        int next = rotationPhase + 33;
        rotationIndex = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 0) {
            return handler;
        }
        try {
            ((ViewEventBindings) null).super$hashCode();
            return handler;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object setClickListener(Session session, List<Object> list) {
        int next = rotationIndex + 73;
        rotationPhase = next % 128;
        int branch = next % 2 != 0 ? 31 : 63;
        int zero = 0;
        View view;
        ClickListenerWrapper.ClickHandler handler;
        if (branch != 63) {
            view = getArg(list, 1, View.class);
            handler = getArg(list, 0, ClickListenerWrapper.ClickHandler.class);
            if ((!isFlagSet(list, 4) ? 1 : zero) == 0) {
                session.getBridge().setListener(view, handler);
                int after = rotationPhase + 87;
                rotationIndex = after % 128;
                return null;
            }
        } else {
            view = getArg(list, 0, View.class);
            handler = getArg(list, 1, ClickListenerWrapper.ClickHandler.class);
            if (isFlagSet(list, 2)) {
                session.getBridge().setListener(view, handler);
                int after = rotationPhase + 87;
                rotationIndex = after % 128;
                return null;
            }
        }
        session.getBridge().setListener(view, new ViewClickListener(session, handler));
        int after = rotationPhase + 87;
        rotationIndex = after % 128;
        return null;
    }

    public static View.OnClickListener getClickListener(Session session, List<Object> list) {
        int next = rotationIndex + 113;
        rotationPhase = next % 128;
        View view = (View) ((next % 2 != 0 ? 0 : 1) != 1 ? getArg(list, 1, View.class) : getArg(list, 0, View.class));
        return session.getBridge().getClickListener(view);
    }

    public final Object createTouchListener(final Session session, List<Object> list, final Context2 context) {
        TouchListenerWrapper.TouchCallback callback;
        try {
            final Invocable invocable = getInvocable(session, list, 0);
            final List args = getList(list, 1);
            callback = new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                    return invocable.invoke(context, session, ViewEventBindings.combineArgs(args, new Object[]{this, wrapper, view, event})).asBoolean();
                }
            };
        } catch (Exception e) {
            ErrorLogger.log(session.getTag(),
                    decryptWithTable((ViewConfiguration.getPressedStateDuration() >> 16) + 34,
                    (byte) (TextUtils.getOffsetAfter("", 0) + 12),
                    "")
                    .intern(), e);
            return null;
        }
        int next = rotationPhase + 113;
        rotationIndex = next % 128;
        return callback;
    }

    public final Object setTouchListener(Session session, List<Object> list) {
        int next = rotationIndex + 37;
        rotationPhase = next % 128;
        View view = getArg(list, 0, View.class);
        TouchListenerWrapper.TouchCallback callback = getArg(list, 1, TouchListenerWrapper.TouchCallback.class);
        if ((!isFlagSet(list, 2) ? 1 : 0) != 1) {
            session.getBridge().setListener(view, callback);
        } else {
            session.getBridge().setListener(view, new TouchListener(session, callback));
            int after = rotationIndex + 45;
            rotationPhase = after % 128;
        }
        return null;
    }

    public static View.OnTouchListener getTouchListener(Session session, List<Object> list) {
        int next = rotationPhase + 59;
        rotationIndex = next % 128;
        View view = getArg(list, 0, View.class);
        View.OnTouchListener listener = session.getBridge().getTouchListener(view);
        int after = rotationPhase + 77;
        rotationIndex = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                int unused = 31 / 0;
                return listener;
            } catch (Throwable e) {
                throw e;
            }
        }
        return listener;
    }

    public final Object createCompletionListener(final Session session, List<Object> list, final Context2 context) {
        PreparedListenerWrapper.PreparedCallback callback;
        try {
            final Invocable invocable = getInvocable(session, list, 0);
            final List args = getList(list, 1);
            callback = new PreparedListenerWrapper.PreparedCallback() {
                @Override
                public final void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player) {
                    invocable.invoke(context, session, ViewEventBindings.combineArgs(args, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            String tag = session.getTag();
            float length = PointF.length(0.0F, 0.0F);
            ErrorLogger.log(tag,
                    decryptWithKey("",
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 63559).intern(), e);
            return null;
        }
        int next = rotationIndex + 47;
        rotationPhase = next % 128;
        if ((next % 2 != 0 ? 51 : 50) != 50) {
            try {
                int unused = 50 / 0;
                return callback;
            } catch (Throwable e) {
                throw e;
            }
        }
        return callback;
    }

    public final Object createSeekListener(final Session session, List<Object> list, final Context2 context) {
        InfoListenerWrapper.InfoHandler handler;
        try {
            final Invocable invocable = getInvocable(session, list, 0);
            final List args = getList(list, 1);
            handler = new InfoListenerWrapper.InfoHandler() {
                @Override
                public final boolean handle(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
                    return invocable.invoke(context, session, ViewEventBindings.combineArgs(args, new Object[]{this, wrapper, player, what, extra})).asBoolean();
                }
            };
        } catch (Exception e) {
            String tag = session.getTag();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorLogger.log(tag,
                    decryptWithKey("",
                    398 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), e);
            return null;
        }
        int next = rotationIndex + 99;
        rotationPhase = next % 128;
        if ((next % 2 != 0 ? 59 : 33) != 59) {
            return handler;
        }
        try {
            ((ViewEventBindings) null).super$hashCode();
            return handler;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object createStartListener(final Session session, List<Object> list, final Context2 context) {
        CompletionListenerWrapper.CompletionHandler handler;
        try {
            final Invocable invocable = getInvocable(session, list, 0);
            final List args = getList(list, 1);
            handler = new CompletionListenerWrapper.CompletionHandler() {
                @Override
                public final void handle(CompletionListenerWrapper wrapper, MediaPlayer player) {
                    invocable.invoke(context, session, ViewEventBindings.combineArgs(args, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            String tag = session.getTag();
            int length = TextUtils.getTrimmedLength("") + 46;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger.log(tag,
                    decryptWithTable(length, (byte) (74 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    "")
                    .intern(), e);
            return null;
        }
        int next = rotationIndex + 17;
        rotationPhase = next % 128;
        if ((next % 2 != 0 ? 23 : 28) != 28) {
            try {
                int length = ((Object[]) null).length;
                return handler;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handler;
    }

    public final Object createErrorListener(final Session session, List<Object> list, final Context2 context) {
        int zero = 0;
        SeekCompleteListenerWrapper.SeekHandler handler;
        try {
            final Invocable invocable = getInvocable(session, list, 0);
            final List args = getList(list, 1);
            handler = new SeekCompleteListenerWrapper.SeekHandler() {
                @Override
                public final void handle(SeekCompleteListenerWrapper wrapper, MediaPlayer player) {
                    invocable.invoke(context, session, ViewEventBindings.combineArgs(args, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.log(session.getTag(),
                    decryptWithKey("",
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 55373).intern(), e);
            return null;
        }
        int next = rotationIndex + 97;
        rotationPhase = next % 128;
        if ((next % 2 != 0 ? 67 : zero) != 0) {
            try {
                ((ViewEventBindings) null).super$hashCode();
                return handler;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handler;
    }

    public final Object createPrepareListener(Session session, List<Object> list, Context2 context) {
        DaClosure closure;
        try {
            Invocable invocable = getInvocable(session, list, 0);
            List<Object> args = getList(list, 1);
            boolean flag = isFlagSet(list, 2);
            closure = new DaClosure(this, args, flag, invocable, context, session);
        } catch (Exception e) {
            ErrorLogger.log(session.getTag(),
                    decryptWithTable(37 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (byte) (10 - (android.os.Process.myTid() >> 22)),
                    "")
                    .intern(), e);
            return null;
        }
        int next = rotationIndex + 81;
        rotationPhase = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return closure;
        }
        try {
            int unused = 17 / 0;
            return closure;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object createNavigationHandler(Session session, List<Object> list, Context2 context) {
        int zero = 0;
        AttachStateListener listener;
        try {
            Invocable attachInvocable = getInvocable(session, list, 0);
            Invocable detachInvocable = getInvocable(session, list, 1);
            List<Object> args = getList(list, 2);
            boolean flag = isFlagSet(list, 3);
            listener = new AttachStateListener(this, attachInvocable, detachInvocable, args, flag, context, session);
        } catch (Exception e) {
            ErrorLogger.log(session.getTag(),
                    decryptWithKey("",
                    20062 - ExpandableListView.getPackedPositionChild(0L)).intern(), e);
            return null;
        }
        int next = rotationIndex + 73;
        rotationPhase = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 0) {
            try {
                int length = ((Object[]) null).length;
                return listener;
            } catch (Throwable e) {
                throw e;
            }
        }
        return listener;
    }

    public final Object setMediaListener(Session session, List<Object> list) {
        int next = rotationIndex + 117;
        rotationPhase = next % 128;
        int branch = next % 2 != 0 ? 66 : 59;
        int zero = 0;
        MediaPlayer player;
        SeekCompleteListenerWrapper.SeekHandler handler;
        wrap: {
            if (branch != 59) {
                player = getArg(list, 1, MediaPlayer.class);
                handler = getArg(list, 0, SeekCompleteListenerWrapper.SeekHandler.class);
                if (!isFlagSet(list, 5)) {
                    break wrap;
                }
            } else {
                player = getArg(list, 0, MediaPlayer.class);
                handler = getArg(list, 1, SeekCompleteListenerWrapper.SeekHandler.class);
                if ((!isFlagSet(list, 2) ? 1 : zero) == 1) {
                    break wrap;
                }
            }
            session.getBridge().setSeekListener(player, handler);
            int after = rotationPhase + 21;
            rotationIndex = after % 128;
            return null;
        }
        session.getBridge().setSeekListener(player, new MediaPreparedListener(session, handler));
        return null;
    }

    public final Object setCompletionListener(Session session, List<Object> list) {
        MediaPlayer player = getArg(list, 0, MediaPlayer.class);
        PreparedListenerWrapper.PreparedCallback callback = getArg(list, 1, PreparedListenerWrapper.PreparedCallback.class);
        if ((isFlagSet(list, 2) ? 1 : 0) != 0) {
            int next = rotationPhase + 53;
            rotationIndex = next % 128;
            session.getBridge().setPreparedListener(player, callback);
        } else {
            session.getBridge().setPreparedListener(player, new MediaCompletionListener(session, callback));
        }
        int next = rotationIndex + 123;
        rotationPhase = next % 128;
        return null;
    }

    public final Object setErrorListener(Session session, List<Object> list) {
        MediaPlayer player = getArg(list, 0, MediaPlayer.class);
        InfoListenerWrapper.InfoHandler handler = getArg(list, 1, InfoListenerWrapper.InfoHandler.class);
        if ((isFlagSet(list, 2) ? 1 : 0) != 1) {
            session.getBridge().setInfoListener(player, new MediaErrorListener(session, handler));
            int next = rotationPhase + 45;
            rotationIndex = next % 128;
        } else {
            int next = rotationIndex + 123;
            rotationPhase = next % 128;
            if (next % 2 != 0) {
                session.getBridge().setInfoListener(player, handler);
                try {
                    ((ViewEventBindings) null).super$hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                session.getBridge().setInfoListener(player, handler);
            }
        }
        return null;
    }

    public final Object setPrepareListener(Session session, List<Object> list) {
        MediaPlayer player = getArg(list, 0, MediaPlayer.class);
        CompletionListenerWrapper.CompletionHandler handler = getArg(list, 1, CompletionListenerWrapper.CompletionHandler.class);
        int next;
        if ((isFlagSet(list, 2) ? 39 : 68) != 68) {
            session.getBridge().setListener(player, handler);
            next = rotationPhase + 117;
        } else {
            session.getBridge().setListener(player, new MediaStartListener(session, handler));
            next = rotationPhase + 45;
        }
        rotationIndex = next % 128;
        return null;
    }

    public static Object extractValue(List<Object> list) {
        int next = rotationPhase + 63;
        rotationIndex = next % 128;
        int branch = next % 2;
        int zero = 0;
        Supplier supplier;
        int after;
        if (branch == 0) {
            supplier = getArg(list, 1, Supplier.class);
            if ((supplier != null ? 1 : zero) != 1) {
                after = rotationPhase + 79;
                rotationIndex = after % 128;
                return null;
            }
        } else {
            supplier = getArg(list, 0, Supplier.class);
            if ((supplier == null ? 1 : zero) != 0) {
                after = rotationPhase + 79;
                rotationIndex = after % 128;
                return null;
            }
        }
        return supplier.get();
    }

    public final Object createScriptHandler(Session session, List<Object> list, Context2 context) {
        int one;
        ReceiverBroadcast receiver;
        try {
            Invocable invocable = getInvocable(session, list, 0);
            one = 1;
            List<Object> args = getList(list, 1);
            boolean flag = isFlagSet(list, 2);
            receiver = new ReceiverBroadcast(this, flag, invocable, context, session, args);
        } catch (Exception e) {
            String tag = session.getTag();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorLogger.log(tag,
                    decryptWithKey("",
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18412).intern(), e);
            return null;
        }
        int next = rotationIndex + 41;
        rotationPhase = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            try {
                int unused = 39 / 0;
                return receiver;
            } catch (Throwable e) {
                throw e;
            }
        }
        return receiver;
    }

    public final Object createPageHandler(Session session, List<Object> list, Context2 context) {
        GestureTapListener listener;
        try {
            Invocable invocable = getInvocable(session, list, 0);
            List<Object> args = getList(list, 1);
            boolean flag = isFlagSet(list, 2);
            listener = new GestureTapListener(this, args, flag, invocable, context, session);
        } catch (Exception e) {
            String tag = session.getTag();
            float length = PointF.length(0.0F, 0.0F);
            ErrorLogger.log(tag,
                    decryptWithTable(34 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    (byte) (12 - (KeyEvent.getMaxKeyCode() >> 16)),
                    "")
                    .intern(), e);
            return null;
        }
        int next = rotationPhase + 109;
        rotationIndex = next % 128;
        return listener;
    }

    public final Object invokeMethod(Session session, List<Object> list) {
        int next = rotationIndex + 31;
        rotationPhase = next % 128;
        int branch = next % 2 != 0 ? 53 : 52;
        int zero = 0;
        Class type;
        Object target;
        boolean flag;
        read: {
            if (branch != 53) {
                type = getArg(list, 0, Class.class);
                target = getArg(list, 1, Object.class);
                if ((list.size() > 2 ? 71 : 25) == 71) {
                    flag = getArg(list, 2, Boolean.class).booleanValue();
                    break read;
                }
            } else {
                type = getArg(list, 1, Class.class);
                target = getArg(list, 0, Object.class);
                if (list.size() > 3) {
                    flag = getArg(list, 2, Boolean.class).booleanValue();
                    break read;
                }
            }
            int after = rotationIndex + 31;
            rotationPhase = after % 128;
            flag = false;
        }
        String name;
        if ((list.size() <= 3 ? 1 : zero) != 1) {
            int after = rotationIndex + 51;
            rotationPhase = after % 128;
            name = getArg(list, 3, String.class);
        } else {
            name = type.getSimpleName();
        }
        return ReflectHelper.createProxy(type, target, new DaClosure8(this, name, flag, session));
    }

    public static boolean checkType(List<Object> list) {
        int next = rotationIndex + 61;
        rotationPhase = next % 128;
        if (next % 2 != 0) {}
        return ReflectHelper.isValid(getArg(list, 0, Object.class));
    }

    public static WebViewObserver createWebBridge(List<Object> list) {
        int next = rotationIndex + 89;
        rotationPhase = next % 128;
        WebViewObserver observer = WebViewObserver.getInstance(getArg(list, 0, WebView.class),
                decryptWithTable(9 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) (TextUtils.getCapsMode("", 0, 0) + 11),
                "").intern(), false);
        int after = rotationIndex + 47;
        rotationPhase = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((ViewEventBindings) null).super$hashCode();
                return observer;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observer;
    }

    public static Object clearBridge(List<Object> list) {
        int next = rotationPhase + 23;
        rotationIndex = next % 128;
        getArg(list, 0, WebViewObserver.class).attachPageClient();
        int after = rotationPhase + 75;
        rotationIndex = after % 128;
        return null;
    }

    public static Object releaseBridge(List<Object> list) {
        int next = rotationIndex + 57;
        rotationPhase = next % 128;
        getArg(list, (next % 2 != 0 ? 29 : 72) != 72 ? 1 : 0, WebViewObserver.class).attachPromptClient();
        return null;
    }

    public static WebViewClient getWebViewClient(List<Object> list) {
        int next = rotationIndex + 41;
        rotationPhase = next % 128;
        return WebViewAccessor.getWebViewClient(getArg(list, (next % 2 != 0 ? 50 : 85) != 50 ? 0 : 1, WebView.class));
    }

    public static WebChromeClient getWebChromeClient(List<Object> list) {
        int next = rotationIndex + 85;
        rotationPhase = next % 128;
        WebChromeClient client = WebViewAccessor.getWebChromeClient(getArg(list, 0, WebView.class));
        int after = rotationIndex + 63;
        rotationPhase = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return client;
        }
        try {
            int length = ((Object[]) null).length;
            return client;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Builds a new list of the extra values followed by the given list's items.
    private static List<Object> appendArgs(List<Object> list, Object... extra) {
        List args = new ArrayList<>(Arrays.asList(extra));
        if ((list != null ? 0 : 1) != 1) {
            int next = rotationIndex + 83;
            rotationPhase = next % 128;
            if (next % 2 != 0) {
                args.addAll(list);
                try {
                    int unused = 96 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                args.addAll(list);
            }
            int after = rotationPhase + 59;
            rotationIndex = after % 128;
        }
        return args;
    }

    // True only if the list holds a Boolean true at the given index.
    private static boolean isFlagSet(List<Object> list, int index) {
        if ((list.size() > index ? 1 : 0) != 1 || (getArg(list, index, Boolean.class).booleanValue() ? 2 : 53) != 2) {
            int next = rotationIndex + 101;
            rotationPhase = next % 128;
            return false;
        }
        int next = rotationPhase + 99;
        rotationIndex = next % 128;
        return true;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decryptWithKey(String s, int key) {
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[chars.length];
            XorState.position = 0;
            while (XorState.position < chars.length) {
                decoded[XorState.position] = (char) (chars[XorState.position] ^ XorState.position * XorState.key ^ seed);
                XorState.position++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes an obfuscated string pair by pair through the lookup table.
    private static String decryptWithTable(int length, byte offset, String s) {
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        synchronized (CipherState.lock) {
            char[] keyTable = lookupTable;
            char blockSize = modulus;
            char[] decrypted = new char[length];
            if (length % 2 != 0) {
                length--;
                decrypted[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                CipherState.roundIndex = 0;
                while (CipherState.roundIndex < length) {
                    CipherState.keyCharB = chars[CipherState.roundIndex];
                    CipherState.keyCharA = chars[CipherState.roundIndex + 1];
                    if (CipherState.keyCharB == CipherState.keyCharA) {
                        decrypted[CipherState.roundIndex] = (char) (CipherState.keyCharB - offset);
                        decrypted[CipherState.roundIndex + 1] = (char) (CipherState.keyCharA - offset);
                    } else {
                        CipherState.keyOffset = CipherState.keyCharB / blockSize;
                        CipherState.blockIndexB = CipherState.keyCharB % blockSize;
                        CipherState.stepCounter = CipherState.keyCharA / blockSize;
                        CipherState.blockIndexA = CipherState.keyCharA % blockSize;
                        if (CipherState.blockIndexB == CipherState.blockIndexA) {
                            CipherState.keyOffset = (CipherState.keyOffset + blockSize - 1) % blockSize;
                            CipherState.stepCounter = (CipherState.stepCounter + blockSize - 1) % blockSize;
                            int first = CipherState.keyOffset * blockSize + CipherState.blockIndexB;
                            int second = CipherState.stepCounter * blockSize + CipherState.blockIndexA;
                            decrypted[CipherState.roundIndex] = keyTable[first];
                            decrypted[CipherState.roundIndex + 1] = keyTable[second];
                        } else if (CipherState.keyOffset == CipherState.stepCounter) {
                            CipherState.blockIndexB = (CipherState.blockIndexB + blockSize - 1) % blockSize;
                            CipherState.blockIndexA = (CipherState.blockIndexA + blockSize - 1) % blockSize;
                            int first = CipherState.keyOffset * blockSize + CipherState.blockIndexB;
                            int second = CipherState.stepCounter * blockSize + CipherState.blockIndexA;
                            decrypted[CipherState.roundIndex] = keyTable[first];
                            decrypted[CipherState.roundIndex + 1] = keyTable[second];
                        } else {
                            int first = CipherState.keyOffset * blockSize + CipherState.blockIndexA;
                            int second = CipherState.stepCounter * blockSize + CipherState.blockIndexB;
                            decrypted[CipherState.roundIndex] = keyTable[first];
                            decrypted[CipherState.roundIndex + 1] = keyTable[second];
                        }
                    }
                    CipherState.roundIndex += 2;
                }
            }
            result = new String(decrypted);
        }
        return result;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
