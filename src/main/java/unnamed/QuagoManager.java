package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.milalor.mobile.sdk.MilalorSettings;
import com.milalor.mobile.sdk.utils.MilalorLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recorder behind every Milalor call. It keeps the session, records key and motion events into the open
 * segment, and hands each closed segment's JSON to the settings' {@link MilalorSettings.MilalorCallback}.
 * While tracking, the open segment is handed on and opened again each tracking interval and each time it holds
 * the tracking motion amount, and tracking ends after the maximum tracking duration.
 */
public class QuagoManager {

    protected static MilalorLogger.TagLogger LOG = MilalorLogger.createTagLogger("QuagoManager");

    /** The name of the segment initialize opens, unless the init segment is disabled. */
    public static final String INIT_SEGMENT = "init";
    /** The name of a tracked segment that was given no name. */
    public static final String TRACKING_SEGMENT = "tracking";

    protected MilalorSettings settings;
    protected Handler handler;
    protected String sessionId;
    protected String userId;
    protected String additionalId;
    protected final Map<String, String> keyValues = new LinkedHashMap<>();

    // the open segment: its name (null when none is open), start time, events and motion events count
    protected String segmentName;
    protected long segmentStart;
    protected JSONArray events;
    protected int motionCount;
    protected int segmentCount;

    protected boolean tracking;
    protected boolean paused;
    // the segment onStop closed, opened again by onResume
    protected String stoppedSegment;
    protected boolean stoppedTracking;

    protected final Runnable intervalElapsed = new Runnable() {
        @Override
        public void run() {
            synchronized (QuagoManager.this) {
                if (tracking && segmentName != null && rollOver()) {
                    handler.postDelayed(this, settings.getAutoMotionIntervalMillis());
                }
            }
        }
    };

    protected final Runnable maxDurationElapsed = new Runnable() {
        @Override
        public void run() {
            endTracking();
        }
    };

    public synchronized boolean isInitialized() {
        return settings != null;
    }

    public synchronized void initialize(Activity activity, Application application, MilalorSettings settings) {
        this.settings = settings;
        this.handler = new Handler(Looper.getMainLooper());
        // a new session: no ids and no segment yet
        this.sessionId = UUID.randomUUID().toString();
        this.userId = null;
        this.additionalId = null;
        this.keyValues.clear();
        this.segmentName = null;
        this.segmentCount = 0;
        this.tracking = false;
        this.paused = false;
        this.stoppedSegment = null;
        LOG.info("initialize", "session %s started for %s", sessionId, application.getPackageName());

        if (!settings.isInitSegmentDisabled()) {
            beginTracking(INIT_SEGMENT);
        }
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    /** Starts automatic tracking into a segment of that name (or {@link #TRACKING_SEGMENT}). */
    public synchronized void beginTracking(String segmentName) {
        stopTimers();
        tracking = openSegment(segmentName == null ? TRACKING_SEGMENT : segmentName);
        if (tracking) {
            handler.postDelayed(intervalElapsed, settings.getAutoMotionIntervalMillis());
            handler.postDelayed(maxDurationElapsed, settings.getAutoMaxDurationMillis());
        }
    }

    /** Ends automatic tracking and hands on the open segment. */
    public synchronized void endTracking() {
        stopTimers();
        tracking = false;
        closeSegment();
    }

    /** Hands on the open segment, if any, and opens a segment of that name. */
    public synchronized void beginSegment(String name) {
        openSegment(name);
    }

    /** Hands on the open segment, if any. */
    public synchronized void endSegment() {
        closeSegment();
    }

    public synchronized void onPause() {
        paused = true;
    }

    public synchronized void onResume(Activity activity) {
        paused = false;
        if (stoppedSegment != null) {
            if (stoppedTracking) {
                beginTracking(stoppedSegment);
            } else {
                openSegment(stoppedSegment);
            }
            stoppedSegment = null;
        }
    }

    /** The app went to the background: hands on the open segment, to be opened again on resume. */
    public synchronized void onStop() {
        paused = true;
        if (segmentName != null) {
            stoppedSegment = segmentName;
            stoppedTracking = tracking;
            endTracking();
        }
    }

    public synchronized void setAdditionalId(String additionalId) {
        this.additionalId = additionalId;
    }

    public synchronized void setKeyValues(String key, String values) {
        keyValues.put(key, values);
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void onKeyEvent(KeyEvent event) {
        if (!isRecording()) {
            return;
        }
        try {
            events.put(new JSONObject()
                    .put("type", "key")
                    .put("action", event.getAction())
                    .put("keyCode", event.getKeyCode())
                    .put("time", event.getEventTime()));
        } catch (JSONException e) {
            LOG.logError("onKeyEvent", e);
        }
    }

    public synchronized void onMotionEvent(MotionEvent event) {
        if (!isRecording()) {
            return;
        }
        try {
            events.put(new JSONObject()
                    .put("type", "motion")
                    .put("action", event.getActionMasked())
                    .put("x", event.getX())
                    .put("y", event.getY())
                    .put("pointers", event.getPointerCount())
                    .put("time", event.getEventTime()));
        } catch (JSONException e) {
            LOG.logError("onMotionEvent", e);
        }

        if (tracking && ++motionCount >= settings.getAutoMotionAmount()) {
            rollOver();
        }
    }

    private boolean isRecording() {
        return segmentName != null && !paused;
    }

    /** Hands on the tracked segment and opens it again; tracking ends when maxSegments allows no more. */
    private boolean rollOver() {
        tracking = openSegment(segmentName);
        if (!tracking) {
            stopTimers();
        }
        return tracking;
    }

    private void stopTimers() {
        if (handler != null) {
            handler.removeCallbacks(intervalElapsed);
            handler.removeCallbacks(maxDurationElapsed);
        }
    }

    /** Hands on the open segment and opens a new one, unless maxSegments segments were opened already. */
    private boolean openSegment(String name) {
        closeSegment();
        int maxSegments = settings.getMaxSegments();
        if (maxSegments >= 0 && segmentCount >= maxSegments) {
            LOG.warning("openSegment", "maxSegments (%d) reached, segment '%s' not opened", maxSegments, name);
            return false;
        }
        segmentCount++;
        segmentName = name;
        segmentStart = System.currentTimeMillis();
        events = new JSONArray();
        motionCount = 0;
        return true;
    }

    private void closeSegment() {
        if (segmentName == null) {
            return;
        }
        String name = segmentName;
        segmentName = null;
        MilalorSettings.MilalorCallback callback = settings.getCallback();
        if (callback == null) {
            LOG.warning("closeSegment", "no JSON callback set, segment '%s' dropped", name);
            return;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("session", sessionId)
                    .put("segment", name)
                    .put("start", segmentStart)
                    .put("end", System.currentTimeMillis())
                    .put("events", events)
                    .put("userId", userId)
                    .put("additionalId", additionalId)
                    .put("keyValues", new JSONObject(keyValues))
                    .put("flavor", settings.getFlavor().name())
                    .put("wrapper", settings.getWrapper())
                    .put("wrapperVersion", settings.getWrapperVersion());
            callback.onJsonSegment(name, json.toString());
        } catch (JSONException e) {
            LOG.logError("closeSegment", e);
        }
    }
}
