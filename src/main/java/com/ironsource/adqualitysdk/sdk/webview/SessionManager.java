/*
 * Keeps three registries of tracking sessions, for impressions, view sessions and ad WebView
 * scanners, each keyed by a string built from fields of the session's JSON description. Every
 * track and flush method posts its work through ThreadUtils.runOnMainThread, so the maps are
 * changed by main-thread work. A track call with a new key creates and stores a session, while a
 * repeat key updates the existing one. In both cases the given listener is then added to that
 * session. A flush empties its map and ends or detaches every session that was in it.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SessionManager {
    private static char key2 = '\u4aed';
    private static char key3 = '\ufcc5';
    private static char key1 = '\ub521';
    private static char key0 = '\u12be';
    /**
     * Impression sessions by key; filled by trackImpression and emptied by flushSessions.
     */
    private Map<String, ImpressionSession> sessions = new HashMap();
    /**
     * View sessions by key; filled by trackViewSession and emptied by flushViewSessions.
     */
    private Map<String, ViewSession> viewSessions = new HashMap();
    /**
     * Ad scanners by key; filled by trackAd and emptied by flushAdSessions.
     */
    private Map<String, WebViewScanner> adSessions = new HashMap();

    public SessionManager() {
    }

    /**
     * Two calls whose JSON yields the same key share one ImpressionSession; the second call
     * updates it and adds both listeners again.
     */
    public final void trackImpression(final JSONObject json, final WebViewCallbackAdapter callback, final ActivityLifecycleListener activityLifecycleListener) {
        ThreadUtils.runOnMainThread(new CrashReportingRunnable() {
            public final void execute() {
                String key = SessionManager.buildKey(json);
                ImpressionSession session = (ImpressionSession) sessions.get(key);
                if (session == null) {
                    session = new ImpressionSession(json);
                    sessions.put(key, session);
                } else {
                    session.update(json);
                }

                session.track(callback);
                session.track(activityLifecycleListener);
            }
        });
    }

    public final void flushSessions() {
        ThreadUtils.runOnMainThread(new CrashReportingRunnable() {
            public final void execute() {
                // Ending works on a copy after the map is cleared, so the map is not modified
                // while it is being iterated, and any track call made during the loop starts a
                // fresh session.
                List list = new ArrayList(sessions.values());
                sessions.clear();
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    ImpressionSession session = (ImpressionSession) iterator.next();
                    session.end();
                }

            }
        });
    }

    /**
     * Same create-or-update flow as trackImpression, but for ViewSession, with only one listener
     * added.
     */
    public final void trackViewSession(final JSONObject json, final WebViewEventAdapter callback) {
        ThreadUtils.runOnMainThread(new CrashReportingRunnable() {
            public final void execute() {
                String key = SessionManager.buildKey(json);
                ViewSession session = (ViewSession) viewSessions.get(key);
                if (session == null) {
                    session = new ViewSession(json);
                    viewSessions.put(key, session);
                } else {
                    session.update(json);
                }

                session.track(callback);
            }
        });
    }

    public final void flushViewSessions() {
        ThreadUtils.runOnMainThread(new CrashReportingRunnable() {
            public final void execute() {
                List list = new ArrayList(viewSessions.values());
                viewSessions.clear();
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    ViewSession session = (ViewSession) iterator.next();
                    session.end();
                }

            }
        });
    }

    /**
     * Tracks an ad with no AdConfig2.
     */
    public final void trackAd(JSONObject json, ViewEventAdapter callback) {
        this.trackAd(json, callback, null);
    }

    public final void trackAd(final JSONObject json, final ViewEventAdapter callback, final AdConfig2 config) {
        ThreadUtils.runOnMainThread(new CrashReportingRunnable() {
            public final void execute() {
                String key = SessionManager.buildKey(json);
                WebViewScanner session = (WebViewScanner) adSessions.get(key);
                if (session == null) {
                    session = new WebViewScanner(json, config);
                    adSessions.put(key, session);
                } else {
                    // A reused scanner is reinitialized with the new JSON and config, which may be
                    // null.
                    session.initialize(json, config);
                }

                session.addAdapter(callback);
            }
        });
    }

    /**
     * Detaches the listeners of every scanner after clearing the map, in the same way
     * flushSessions does.
     */
    public final void flushAdSessions() {
        ThreadUtils.runOnMainThread(new CrashReportingRunnable() {
            public final void execute() {
                List list = new ArrayList(adSessions.values());
                adSessions.clear();
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    WebViewScanner session = (WebViewScanner) iterator.next();
                    session.detachListeners();
                }

            }
        });
    }

    // Builds the lookup key of a session from identifying fields of its JSON description.
    private static String buildKey(JSONObject params) {
        // optString returns an empty string for a missing field, so a JSON object with none of
        // these fields still gets a key, and all such objects share it.
        return params.optString(decrypt("", 14 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                + decrypt("", -android.os.Process.getGidForName("")).intern()
                + params.optString(decrypt("", TextUtils.lastIndexOf("", '0', 0) + 15).intern())
                + params.optString(decrypt("", 13 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())
                + params.optString(decrypt("", 15 - View.MeasureSpec.getSize(0)).intern());
    }

    // Decodes an obfuscated string with a TEA-like block cipher; length is the decoded length.
    private static String decrypt(String encoded, int length) {
        // Works on pairs of chars, so the input length is expected to be even; each step reads
        // positions p and p+1.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The position counter is static shared state, so decoding is serialized on a shared lock.
        synchronized (CipherState.lock) {
            char[] output = new char[input.length];
            CipherState.position = 0;
            char[] block = new char[2];
            while (CipherState.position < input.length) {
                block[0] = input[CipherState.position];
                block[1] = input[CipherState.position + 1];
                // Arithmetic on the char block wraps at 16 bits, and each of the 16 rounds undoes
                // one round in reverse order while stepping the sum down by a fixed delta.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[CipherState.position] = block[0];
                output[CipherState.position + 1] = block[1];
                CipherState.position += 2;
            }
            // Only the first length chars are kept, which drops the padding added to make an
            // even-length input.
            result = new String(output, 0, length);
        }
        return result;
    }
}
