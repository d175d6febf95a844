/*
 * Initializes the SDK on a started Robolectric activity, with a JSON callback that prints each
 * segment's name and JSON. It then sets a user id and one key-value pair, and sends a tap and an H
 * key press through the window's decor view. Last, a segment named checkout is opened, receives
 * one Enter key-down and is closed. What the callback prints depends on the SDK.
 */
package com.milalor.mobile.sdk;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Initializes Milalor on an activity, sends touches and keys through its window and prints each segment's JSON. */
@RunWith(RobolectricTestRunner.class)
public class MilalorExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Milalor.initialize(activity, MilalorSettings.create("example-app-token", MilalorSettings.MilalorFlavor.DEVELOPMENT)
                .setJsonCallback((segmentName, json) -> System.out.println("segment '" + segmentName + "': " + json)));
        System.out.println("session " + Milalor.getSessionId());
        Milalor.setUserId("player-42");
        Milalor.setKeyValues("level", "3");

        View window = activity.getWindow().getDecorView();
        // Both touch events share this down time. The up event is stamped 80 ms later and lands 2
        // pixels off on each axis, moving from 120,340 to 122,338.
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120f, 340f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 122f, 338f, 0));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_H));

        Milalor.beginSegment("checkout");
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Milalor.endSegment();
    }
}
