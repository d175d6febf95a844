/*
 * Tracks the last accepted touch position inside activity content. register installs a view-attach
 * hook that passes each attached ViewGroup to watch; inside an Activity the group is first widened
 * by findCommonAncestor. watch either posts a transparent overlay onto the group or, for tracked
 * but not visible activities, tags the group and its descendants with a touch callback. Both
 * routes end in handleTouch, which stores touchPoint under the instance monitor for getTouchPoint
 * to read. unregister detaches the recorded overlays and drops the hook.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class TouchTracker {
    // View id given to the transparent overlay added on top of a container.
    private static final int OVERLAY_ID = 160766228;

    private static TouchTracker instance;
    private static char[] encodedChars = {};

    private Set<ActionDispatcher.ActionCallback> touchListeners = new HashSet<>();
    /**
     * Weak keys with unused values act as a weak set of overlays, which unregister walks to detach
     * them.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    /**
     * Non-null exactly while hooked into LayoutHooks, which makes register and unregister
     * idempotent.
     */
    private ViewAttachListener viewListener;
    /**
     * Holds -1 in every field until handleTouch accepts a first touch.
     */
    private Metrics touchPoint = new Metrics(-1, -1, -1L, -1L);

    // Package-level accessors to the private members below.
    static void attachListener(View view, TouchListenerWrapper.TouchCallback callback) {
        attachTouchListener(view, callback);
    }

    static void dispatchTouch(TouchTracker tracker, MotionEvent event) {
        tracker.handleTouch(event);
    }

    static void watchGroup(TouchTracker tracker, ViewGroup group, View.OnLayoutChangeListener listener) {
        tracker.watch(group, listener);
    }

    static ViewGroup commonAncestor(ViewGroup group, ViewGroup rootView) {
        return findCommonAncestor(group, rootView);
    }

    static View.OnLayoutChangeListener layoutListenerFor(TouchTracker tracker, ViewGroup group) {
        return tracker.createLayoutListener(group);
    }

    static void scanGroup(TouchTracker tracker, ViewGroup group, View.OnLayoutChangeListener listener) {
        tracker.scanChildren(group, listener);
    }

    private TouchTracker() {
    }

    public static synchronized TouchTracker getInstance() {
        if (instance == null) {
            instance = new TouchTracker();
        }
        return instance;
    }

    public synchronized void register() {
        if (viewListener == null) {
            viewListener = new ViewAttachListener() {
                @Override
                public void onViewAttached(View attachedView) {
                    // The hook turns tracking off by itself once the core reports it is disabled.
                    if (!AdQualityCore.getInstance().isEnabled()) {
                        unregister();
                    } else if (attachedView instanceof ViewGroup) {
                        ViewGroup webContainer = (ViewGroup) attachedView;
                        // Inside an Activity, the watched group is findCommonAncestor's result
                        // against the content view, not the attached view.
                        if (webContainer.getContext() instanceof Activity) {
                            ViewGroup rootView = (ViewGroup) ((Activity) webContainer.getContext()).findViewById(android.R.id.content);
                            webContainer = findCommonAncestor(webContainer, rootView);
                        }
                        watch(webContainer, createLayoutListener(webContainer));
                    }
                }

                @Override
                public void onViewDetached(View detachedView) {
                }
            };

            LayoutHooks.getInstance().addListener(viewListener);
        }
    }

    public synchronized void unregister() {
        if (viewListener != null) {
            // An overlay without a ViewGroup parent, such as one whose attach post has not run
            // yet, is skipped.
            for (ViewGroup overlay : overlays.keySet()) {
                ViewParent parentView = overlay.getParent();
                if (parentView instanceof ViewGroup) {
                    ((ViewGroup) parentView).removeView(overlay);
                }
            }

            overlays.clear();
            LayoutHooks.getInstance().removeListener(viewListener);

            viewListener = null;
        }
    }

    public synchronized Metrics getTouchPoint() {
        return touchPoint;
    }

    private synchronized void setTouchPoint(Metrics touchPoint) {
        this.touchPoint = touchPoint;
    }

    /**
     * Walks up from rootView, keeping childView one step behind parentView. If newContainer is an
     * ancestor, it returns the view two levels below newContainer on that chain, or rootView when
     * rootView is closer than that: root→A→B→container gives A, and root→A→container gives root.
     * Otherwise the walk stops at the first parent that is not a ViewGroup, including null, and
     * returns the topmost ViewGroup it reached.
     */
    private static ViewGroup findCommonAncestor(ViewGroup newContainer, ViewGroup rootView) {
        if (rootView == null)
            return newContainer;

        ViewGroup childView = rootView;

        ViewGroup parentView;
        for (parentView = rootView; parentView != null; parentView = (ViewGroup) parentView.getParent()) {
            ViewParent parent = parentView.getParent();
            if (parent == newContainer) {
                return childView == parentView ? parentView : childView;
            }
            // Breaking before the update step keeps the loop header's ViewGroup cast from meeting
            // a parent that is not a ViewGroup.
            if (!(parent instanceof ViewGroup)) {
                break;
            }

            childView = parentView;
        }

        return parentView;
    }

    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup container) {
        return new LayoutChangeListener(this, container);
    }

    private synchronized void clearListeners() {
        Iterator<ActionDispatcher.ActionCallback> iterator = touchListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    /**
     * Null groups, and groups whose children are all TextViews, are ignored. In a visible
     * activity, a group that already holds a view with OVERLAY_ID is not given another overlay. In
     * a tracked but not visible activity, touch callbacks are attached instead.
     */
    void watch(ViewGroup group, View.OnLayoutChangeListener listener) {
        if (group == null || containsOnlyTextViews(group)) return;
        Activity activity = ViewFinder.getActivity(group);
        if (ActivityState.getInstance().isVisible(activity)) {
            if (group.findViewById(OVERLAY_ID) == null) {
                addOverlay(group, listener);
            }
        } else if (ActivityState.getInstance().isTracked(activity)) {
            scanChildren(group, listener);
        }
    }

    /**
     * The overlay enters the map at once, under the monitor, but is attached only when the posted
     * OverlayAttachRunnable runs on the main thread, where view changes must happen.
     */
    private void addOverlay(ViewGroup group, View.OnLayoutChangeListener listener) {
        RelativeLayout overlay = new TouchInterceptLayout(this, group.getContext());
        overlay.setAlpha(0.0F);
        synchronized (this) {
            overlays.put(overlay, new Object());
        }
        overlay.setId(OVERLAY_ID);
        new Handler(Looper.getMainLooper())
                .post(new OverlayAttachRunnable(group, overlay, listener));
    }

    /**
     * The work is posted to the main thread. Each nested group gets its own recursive post, so
     * deeper levels are tagged in later main-loop messages.
     */
    private void scanChildren(final ViewGroup group, final View.OnLayoutChangeListener listener) {
        // Touch callback attached to the group and its children
        final TouchListenerWrapper.TouchCallback callback = new TouchListenerWrapper.TouchCallback() {
            @Override
            public boolean handleTouch(TouchListenerWrapper caller, View view,
                                       MotionEvent event) {
                TouchTracker.this.handleTouch(event);
                return true;
            }
        };

        new Handler(Looper.getMainLooper()).post(new CrashReportingRunnable() {
            @Override
            public void execute() {

                TouchTracker.attachTouchListener(group, callback);
                for (int i = 0; i < group.getChildCount(); i++) {
                    final View child = group.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        scanChildren((ViewGroup) child, listener);
                    } else {
                        TouchTracker.attachTouchListener(child, callback);
                    }
                }

                // Listen for layout changes.
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
    }

    static private void attachTouchListener(View view, TouchListenerWrapper.TouchCallback callback) {
        ViewTagger.tag(view, callback);
    }

    private void handleTouch(MotionEvent event) {
        try {
            // Raw coordinates are screen-relative, and rounding turns 120.6 into 121 before the
            // bounds check.
            int x = Math.round(event.getRawX());
            int y = Math.round(event.getRawY());
            // Touches outside the area that ActivityHelper.contains accepts are only logged with
            // their coordinates, and the previous touchPoint stays in place.
            if (ActivityHelper.contains(x, y)) {
                this.setTouchPoint(new Metrics(x, y, Clock.startTime(), Clock.endTime()));
                this.clearListeners();
            } else {
                Logger.logError(decode("", true, new int[]{}).intern(),
                        decode("", true, new int[]{}).intern() + x
                                + decode("", true, new int[]{}).intern() + y
                                + decode("", false, new int[]{}).intern());
            }
        } catch (Throwable e) {
            // Failures are reported rather than thrown into the view's touch dispatch.
            ErrorReporter.report(decode("", true, new int[]{}).intern(),
                    decode("", true, new int[]{}).intern(), e, false);
        }
    }

    /**
     * True only for a non-empty group whose children are all TextViews. Empty groups and failures
     * give false, so those groups are still watched.
     */
    private static boolean containsOnlyTextViews(ViewGroup group) {
        try {
            if (group.getChildCount() == 0) {
                return false;
            }

            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!(child instanceof TextView)) {
                    return false;
                }
            }

            return true;
        } catch (Throwable t) {
            Logger.logError2(decode("", true, new int[]{}).intern(),
                    decode("", true, new int[]{}).intern(), t);
        }

        return false;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decode(String source, boolean reverse, int[] params) {
        // Builds a string from the encodedChars slice described by params as offset, length, shift
        // and rotation. It applies an optional unpack driven by source's bytes, then a left
        // rotation, then an optional reversal, and finally subtracts shift from every char.
        try {
            byte[] bits = source != null ? source.getBytes("") : null;
            String result;
            // DecodeState.index is a shared static loop counter, so every use of it stays under
            // DecodeState.lock.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bits[DecodeState.index] == 1) {
                            // Each output char is the stored char doubled, plus one when the byte
                            // is 1, minus the previous output char.
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = unpacked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // With length 5 and rotation 2, split is 3: the first two chars move to
                    // positions 3 and 4, and the other three move to the front.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
