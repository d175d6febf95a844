/*
 * Robolectric tests of the Milalor recorder. Each test initializes it on a live activity, sends
 * touches and keys through the decor view or the manual dispatch calls, and checks the JSON
 * segments passed to the json callback, which segments keeps in arrival order. Helpers build the
 * settings, send one tap and one key, and reduce a segment to its event types or the list to
 * segment names. Timing is driven by idling the main looper, and lifecycle by the activity
 * controller.
 */
package com.milalor.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.milalor.mobile.sdk.root.MilalorRootDetectionNative;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.QuagoManager;

@RunWith(RobolectricTestRunner.class)
public class MilalorTest {

    private final List<JSONObject> segments = new ArrayList<>();
    private ActivityController<Activity> controller;
    private View window;

    @Before
    public void setUp() throws Exception {
        // Milalor keeps one recorder for the process: each test starts with it not initialized
        Field settings = QuagoManager.class.getDeclaredField("settings");
        settings.setAccessible(true);
        // Milalor.milalorManager is static and outlives each test, so without clearing its
        // settings a test would find the recorder already set up by the test before.
        settings.set(Milalor.milalorManager, null);

        controller = Robolectric.buildActivity(Activity.class).setup();
        window = controller.get().getWindow().getDecorView();
    }

    private MilalorSettings.Builder settings() {
        return MilalorSettings.create("app-token", MilalorSettings.MilalorFlavor.DEVELOPMENT)
                .setJsonCallback((name, json) -> {
                    try {
                        segments.add(new JSONObject(json));
                    } catch (JSONException e) {
                        throw new AssertionError(json, e);
                    }
                });
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10f, 20f, 0);
    }

    private void touchAndType() {
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
    }

    private static String types(JSONObject segment) throws Exception {
        JSONArray events = segment.getJSONArray("events");
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < events.length(); i++) {
            types.append(events.getJSONObject(i).getString("type")).append(' ');
        }
        return types.toString().trim();
    }

    private List<String> names() throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject segment : segments) {
            names.add(segment.getString("segment"));
        }
        return names;
    }

    @Test
    public void eventsThroughTheWindowGoIntoTheSegmentJson() throws Exception {
        Milalor.initialize(controller.get(), settings().setWrapperInfo(2, "1.4"));

        touchAndType();
        // The init segment stays open from initialize until this call, which delivers it as the
        // only segment.
        Milalor.endSegment();

        assertEquals(1, segments.size());
        JSONObject segment = segments.get(0);
        assertEquals("init", segment.getString("segment"));
        assertEquals(Milalor.getSessionId(), segment.getString("session"));
        assertEquals("motion motion key", types(segment));
        assertEquals(20.0, segment.getJSONArray("events").getJSONObject(0).getDouble("y"), 0.0);
        assertEquals("DEVELOPMENT", segment.getString("flavor"));
        assertEquals(2, segment.getInt("wrapper"));
        assertEquals("1.4", segment.getString("wrapperVersion"));
    }

    @Test
    public void namedSegments() throws Exception {
        // With the init segment off, the first touchAndType falls into no segment. Beginning
        // "checkout" delivers "login" with just the second batch, and endSegment delivers
        // "checkout" with the Enter key.
        Milalor.initialize(controller.get(), settings().disableInitSegment());

        touchAndType();
        Milalor.beginSegment("login");
        touchAndType();
        Milalor.beginSegment("checkout");
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Milalor.endSegment();

        assertEquals(List.of("login", "checkout"), names());
        assertEquals("motion motion key", types(segments.get(0)));
        assertEquals("key", types(segments.get(1)));
    }

    @Test
    public void userIdAdditionalIdAndKeyValuesInTheJson() throws Exception {
        Milalor.initialize(controller.get(), settings());

        Milalor.setUserId("user-7");
        Milalor.setAdditionalId("match-9");
        Milalor.setKeyValues("plan", "gold");
        Milalor.endTracking();

        JSONObject segment = segments.get(0);
        assertEquals("user-7", segment.getString("userId"));
        assertEquals("match-9", segment.getString("additionalId"));
        assertEquals("gold", segment.getJSONObject("keyValues").getString("plan"));
    }

    @Test
    public void rootCheckThroughTheNativeLibrary() throws Exception {
        MilalorRootDetectionNative rootDetection = new MilalorRootDetectionNative();
        File su = File.createTempFile("su-", null);
        su.deleteOnExit();

        assertTrue(rootDetection.isLoaded());
        rootDetection.setLogLevel(MilalorSettings.LogLevel.DEBUG.priority);
        // The test expects 1 when any path exists (here the temp file, listed first, alongside a
        // missing path, a number and a null) and 0 when the only path is missing.
        assertEquals(1, rootDetection.checkForRoot(new Object[]{su.getPath(), "/no/such/su", 42, null}));
        assertEquals(0, rootDetection.checkForRoot(new Object[]{"/no/such/su"}));
    }

    @Test
    public void callsBeforeInitializeDoNothing() throws Exception {
        Milalor.beginSegment("early");
        Milalor.setUserId("early-user");
        touchAndType();
        Milalor.endSegment();
        // The session id is empty before initialize; the test then checks that none of the calls
        // above left a trace in the first segment.
        assertEquals("", Milalor.getSessionId());

        Milalor.initialize(controller.get(), settings());
        Milalor.endSegment();

        assertEquals(List.of("init"), names());
        assertFalse(segments.get(0).has("userId"));
        assertEquals("", types(segments.get(0)));
    }

    @Test
    public void emptyNamesIdsAndKeysAreRefused() throws Exception {
        Milalor.initialize(controller.get(), settings());

        Milalor.beginSegment("");
        Milalor.setUserId("");
        Milalor.setAdditionalId(null);
        Milalor.setKeyValues("", "gold");
        Milalor.setKeyValues("plan", "");
        // Every call above passes an empty or null value, so the test expects no new segment, no
        // ids and an empty keyValues object in the init segment.
        Milalor.endSegment();

        assertEquals(List.of("init"), names());
        assertFalse(segments.get(0).has("userId"));
        assertFalse(segments.get(0).has("additionalId"));
        assertEquals(0, segments.get(0).getJSONObject("keyValues").length());
    }

    @Test
    public void noMoreThanMaxSegmentsAreOpened() throws Exception {
        // With a limit of 2, init and "a" use up both slots. The test expects beginning "b" to
        // deliver "a" with no events but open nothing, so the touches after it go into no segment
        // and endSegment delivers nothing more.
        Milalor.initialize(controller.get(), settings().setMaxSegments(2));

        Milalor.beginSegment("a");
        Milalor.beginSegment("b");
        touchAndType();
        Milalor.endSegment();

        assertEquals(List.of("init", "a"), names());
        assertEquals("", types(segments.get(1)));
    }

    @Test
    public void trackingRollsOverByMotionAmountAndIntervalThenEnds() throws Exception {
        Milalor.initialize(controller.get(), settings()
                .setTrackingMotionAmount(2).setTrackingInterval(1000).setTrackingMaxDuration(2500));

        // The two motion events reach the motion amount of 2 and deliver the init segment at once,
        // so the key goes into a second segment, also named init.
        touchAndType();
        assertEquals(List.of("init"), names());
        assertEquals("motion motion", types(segments.get(0)));

        // idleFor moves the looper clock on by 1000 ms, which runs the interval that delivers that
        // second segment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("init", "init"), names());
        assertEquals("key", types(segments.get(1)));

        // one more interval at 2000 ms, then the maximum duration ends tracking at 2500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(4, segments.size());
        touchAndType();
        Milalor.endSegment();
        assertEquals(4, segments.size());
    }

    @Test
    public void pauseStopAndResumeFollowTheActivity() throws Exception {
        Milalor.initialize(controller.get(), settings());

        // Touches while paused aren't recorded, and by the time of stop the init segment has been
        // delivered empty.
        controller.pause();
        touchAndType();
        controller.stop();
        assertEquals(List.of("init"), names());
        assertEquals("", types(segments.get(0)));

        // Starting and resuming opens a new init segment, which collects events again until
        // endTracking.
        controller.start().resume();
        touchAndType();
        Milalor.endTracking();
        assertEquals(List.of("init", "init"), names());
        assertEquals("motion motion key", types(segments.get(1)));
    }

    @Test
    public void manualKeysDispatcherLeavesKeysToTheApp() throws Exception {
        // With manual keys, the window's KEYCODE_A isn't recorded. The only key event is the B
        // passed to onKeyEvent, third after the two motions.
        Milalor.initialize(controller.get(), settings().enableManualKeysDispatcher());

        touchAndType();
        Milalor.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_B));
        Milalor.endSegment();

        assertEquals("motion motion key", types(segments.get(0)));
        assertEquals(KeyEvent.KEYCODE_B, segments.get(0).getJSONArray("events").getJSONObject(2).getInt("keyCode"));
    }

    @Test
    public void manualTouchDispatcherLeavesTouchesToTheApp() throws Exception {
        // With manual touches, the window's tap isn't recorded but its key is, and the ACTION_MOVE
        // passed to onMotionEvent follows it.
        Milalor.initialize(controller.get(), settings().enableManualTouchDispatcher());

        touchAndType();
        Milalor.onMotionEvent(touch(MotionEvent.ACTION_MOVE));
        Milalor.endSegment();

        assertEquals("key motion", types(segments.get(0)));
    }
}
