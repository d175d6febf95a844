/*
 * Loads and tracks ad units built from a list of adapter names, and exposes their state as JSON.
 * On the first start, the known names are walked on the main thread. Each name with an allowed id
 * has its checks loaded on a worker thread. Each check stores adapter data in jsonCache under that
 * id, resolves a source through the engine, and adds an attached AdInstance to adUnits. The
 * engine's view-settings transformer serves a snapshot of jsonCache through getAdsJson.
 * removeExpired and release take units out of the shared list and release them on the engine
 * handler.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdUnitManager {
    /**
     * Synchronized because units are added from main-thread tasks (scheduleAd) and worker-thread
     * tasks (loadAdUnit). Callers iterate over copyAdUnits snapshots rather than this list. The
     * task posted by release sets it to null.
     */
    private List<AdUnit> adUnits = Collections.synchronizedList(new ArrayList<AdUnit>());

    /**
     * In this class it is only read, through getCampaigns.
     */
    private List<AdapterInfo> campaigns = new ArrayList<>();

    /**
     * Keyed by check id. It holds wrapped adapter data from storeAdUnitData, or a flag object from
     * processPending for ids that are not allowed. ConcurrentHashMap rejects null values; both
     * writers always pass a non-null JSONObject.
     */
    private Map<String, JSONObject> jsonCache = new ConcurrentHashMap<>();

    /**
     * Plain HashMap, read by getStringCacheJson through a copy of its key set.
     */
    private Map<String, String> stringCache = new HashMap<>();

    /**
     * The same instance is handed to every AdInstance that createAdUnit builds.
     */
    private ScriptFunctionRouter storage = new ScriptFunctionRouter();

    /**
     * Passed to every ScriptSource built in createAdUnit.
     */
    private Scope configManager = Scope.getInstance();

    /**
     * Guards start so that loadAdUnits runs at most once per manager.
     */
    private boolean initialized = false;

    /**
     * This class only reads it, in isReady. An id with no entry counts as not ready.
     */
    Map<String, ParsedObject> loadedAds = new HashMap<>();

    /**
     * Created in the constructor. It supplies view settings, the handler that release work runs
     * on, name resolution and adapter creation.
     */
    AdContext engine;

    /**
     * Receives status reports keyed by check id. release shuts it down and sets it to null.
     */
    Reporter2 reporter;

    private String appKey;

    private ISAdQualityInitListener initListener;
    static int flowCounter;
    static int flowIndex = 1;

    /**
     * Builds the engine and installs a transformer that answers one fixed key with getAdsJson and
     * returns null for any other key. Nothing loads until start is called.
     */
    public AdUnitManager(Context context, RequestBuilder requestBuilder, AdQualityManager manager, String appKey, Reporter2 reporter, ISAdQualityInitListener initListener) {
        AdUnitManager owner = this;
        (engine = new WebBridge(context, requestBuilder, manager)).getViewSettings().setTransformer(new JsonTransformer() {
            @Override
            public final JSONObject transform(String key, JSONObject params) {
                int step = index + 19;
                counter = step % 128;
                if (step % 2 != 0
                        ? (key.equals(decodeString("",
                        71 / (ViewConfiguration.getTapTimeout() >> 109)).intern()) ? 95 : 78) != 78
                        : key.equals(decodeString("",
                        8 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    // The cache is read on every matching request, so the answer reflects the ids
                    // stored or flagged at that moment.
                    JSONObject adsJson = owner.getAdsJson();
                    int nextStep = index + 29;
                    counter = nextStep % 128;
                    if ((nextStep % 2 != 0 ? 59 : 10) != 10) {
                        try {
                            int trap = 1 / 0;
                            return adsJson;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return adsJson;
                }
                return null;
            }

            private static int counter;
            private static int index = 1;
            private static char keyA = '\u3646';
            private static char keyB = '\u2962';
            private static char keyC = '\ub07e';
            private static char keyD = '\ue499';

            // Decodes an obfuscated string constant
            private static String decodeString(String encoded, int length) {
                // Works on the input two chars at a time, so the input length must be even,
                // because each step reads index + 1. Each pair goes through 16 rounds of
                // subtracting mixed shifts of the other half, keyed by the four static chars. The
                // result is then cut to the requested length.
                char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                String result;
                // The index lives in shared static state, so the lock keeps two threads from
                // moving it at once.
                synchronized (ScrambleState.lock) {
                    char[] decoded = new char[source.length];
                    ScrambleState.index = 0;
                    char[] pair = new char[2];
                    while (ScrambleState.index < source.length) {
                        pair[0] = source[ScrambleState.index];
                        pair[1] = source[ScrambleState.index + 1];
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyD ^ (pair[0] >>> 5) + keyB;
                            pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyA ^ (pair[1] >>> 5) + keyC;
                            sum -= 40503;
                        }
                        decoded[ScrambleState.index] = pair[0];
                        decoded[ScrambleState.index + 1] = pair[1];
                        ScrambleState.index += 2;
                    }
                    // length must not exceed the decoded size, or the String constructor throws.
                    result = new String(decoded, 0, length);
                }
                return result;
            }
        });
        this.appKey = appKey;
        this.reporter = reporter;
        this.initListener = initListener;
    }

    /**
     * Every call schedules a fresh init-timeout report; nothing here cancels it. The first call
     * starts loading, and the runnable runs later, at the end of processPending. Later calls post
     * the runnable to the main thread straight away. The method is synchronized, so two racing
     * first calls cannot both load.
     */
    public final synchronized void start(Context context, Runnable runnable) {
        ThreadUtils.postDelayedToWorkerThread(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                reporter.reportInitTimeout();
            }
        }, ServiceLocator.get().getInitTimeout());
        if ((!initialized ? 1 : 0) != 0) {
            int step = flowIndex + 11;
            flowCounter = step % 128;
            loadAdUnits(context, runnable);
            // loadAdUnits only posts work, so this flag is set before any ad unit has actually
            // loaded.
            initialized = true;
            int nextStep = flowCounter + 47;
            flowIndex = nextStep % 128;
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                runnable.run();
            }
        });
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        int step = flowIndex + 79;
        flowCounter = step % 128;
        // The listener is stored on the engine's view settings, not in this class.
        engine.getViewSettings().setAdListener(listener);
        int nextStep = flowCounter + 43;
        flowIndex = nextStep % 128;
    }

    /**
     * Shutting down the reporter happens at once on the caller's thread. Releasing the units is
     * posted to the engine handler, so it runs later, after reporter is already null.
     */
    public final synchronized void release() {
        AdUnitManager owner = this;
        engine.getHandler().post(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                // Iterating a copy lets each unit release without disturbing the shared list
                // during the loop.
                for (Iterator iterator = owner.copyAdUnits().iterator(); iterator.hasNext();) {
                    AdUnit adUnit = (AdUnit) iterator.next();
                    adUnit.release();
                }
                owner.getAdUnits().clear();
                // From here on getAdUnits returns null, so no method that adds to or copies the
                // list may run after this task.
                owner.adUnits = null;
            }
        });
        reporter.shutdown();
        reporter = null;
        int step = flowIndex + 43;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 65 : 56) != 65) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Never returns null. A JSONException while building the snapshot is logged, and an empty
     * object is returned instead.
     */
    public final JSONObject getAdsJson() {
        int step = flowCounter + 81;
        flowIndex = step % 128;
        JSONObject adsJson;
        try {
            // mapToJson works on a copy of the key set, so concurrent writes to the
            // ConcurrentHashMap do not break the iteration.
            adsJson = mapToJson(getJsonCache());
        } catch (JSONException e) {
            String tag = decryptString("", false,
                    new int[]{}).intern();
            int[] encoded = {};
            float minVolume = AudioTrack.getMinVolume();
            Logger.logError2(tag, decodeIntString(encoded, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31).intern(), e);
            return new JSONObject();
        }
        int nextStep = flowCounter + 93;
        flowIndex = nextStep % 128;
        return adsJson;
    }

    /**
     * Copies every stringCache entry into an inner object. When the keys run out, it stores that
     * object under one wrapper key in the result. If a put fails, the error is logged and the
     * result is returned as built so far, possibly without the wrapper. For example, a cache
     * holding {"a":"x"} yields an object whose only key maps to {"a":"x"}.
     */
    public final JSONObject getStringCacheJson() {
        JSONObject result = new JSONObject();
        JSONObject values = new JSONObject();
        Iterator iterator;
        JSONException error;
        try {
            if (false) {
                throw (JSONException) null;
            }
            // Copying the keys avoids a ConcurrentModificationException from the HashMap if it
            // changes during the loop. Values are still read live.
            iterator = new HashSet<>(getStringCache().keySet()).iterator();
        } catch (JSONException e) {
            error = e;
            Logger.logError2(decryptString("", false,
                    new int[]{}).intern(),
                    decryptString("",
                    true, new int[]{}).intern(), error);
            return result;
        }
        while (true) {
            checkNext: {
                try {
                    // While keys remain, control jumps past the wrapper put to take the next key.
                    // Only an exhausted iterator reaches the put and the return.
                    if ((iterator.hasNext() ? 0 : 1) == 0) {
                        break checkNext;
                    }
                    result.put(decryptString("", true, new int[]{}).intern(), values);
                } catch (JSONException e) {
                    error = e;
                    break;
                }
                int step = flowIndex + 93;
                flowCounter = step % 128;
                return result;
            }
            int step = flowIndex + 71;
            flowCounter = step % 128;
            int parity = step % 2;
            try {
                if ((parity != 0 ? 1 : 0) != 1) {
                    String key = (String) iterator.next();
                    // With org.json, putting a null value removes the key, so a key removed from
                    // the cache meanwhile is simply left out.
                    values.put(key, getStringCache().get(key));
                    continue;
                }
                String key = (String) iterator.next();
                values.put(key, getStringCache().get(key));
            } catch (JSONException e) {
                error = e;
                break;
            }
            try {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    ((AdUnitManager) null).superHashCode();
                } catch (JSONException e) {
                    error = e;
                    break;
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reached only after a put has thrown.
        Logger.logError2(decryptString("", false,
                new int[]{}).intern(),
                decryptString("",
                true, new int[]{}).intern(), error);
        return result;
    }

    /**
     * Logs, then hands the adapter names from ServiceLocator to processPending on the main thread.
     * It returns before any name is processed.
     */
    private void loadAdUnits(Context context, Runnable runnable) {
        Logger.logInfo2(decryptString("", true, new int[]{}).intern(),
                decryptString("",
                false, new int[]{}).intern());
        ThreadUtils.runOnMainThread(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                processPending(context, ServiceLocator.get().getAdapterNames(), runnable);
            }
        });
        int step = flowCounter + 89;
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 46 : 15) != 15) {
            try {
                int trap = 21 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void processPending(Context context, List<String> names, Runnable runnable) {
        // Iterates a copy, so the list ServiceLocator returned is not touched.
        Iterator iterator = new ArrayList<>(names).iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int known = 0;
            if (hasNext) {
                String name = (String) iterator.next();
                // Names that CheckRegistry does not know are skipped without any report.
                if (CheckRegistry.isKnown(name)) {
                    known = 1;
                }
                if (known != 1) {
                    continue;
                }
                int step = flowIndex + 37;
                flowCounter = step % 128;
                List<AdapterInfo> checks = CheckRegistry.getChecks(name);
                // A null or empty check list, or a null first check, gives a null id. That name is
                // then skipped silently.
                String id = getFirstId(checks);
                if (id != null) {
                    // The id is reported on the main thread before the allow check runs in the
                    // posted task.
                    reporter.report(id);
                    AdUnitManager owner = this;
                    ThreadUtils.postToMainThread(new CrashReportingRunnable() {
                        @Override
                        public final void execute() throws Exception {
                            // The permission check is per id and app key. Allowed ids go on to
                            // load. Others still appear in getAdsJson, as a cached object carrying
                            // the flag set by setReadyFlag.
                            if (ServiceLocator.get().isAllowed(id, owner.appKey)) {
                                owner.requestAds(context, name, id, checks);
                                return;
                            }
                            JSONObject readyJson = new JSONObject();
                            owner.setReadyFlag(id, readyJson);
                            owner.getJsonCache().put(id, readyJson);
                        }
                    });
                }
                continue;
            }
            // Posted after the per-name tasks. requestAds only posts the loading to a worker
            // thread, so this runnable does not wait for any ad to finish loading.
            ThreadUtils.postToMainThread(new CrashReportingRunnable() {
                @Override
                public final void execute() {
                    runnable.run();
                }
            });
            int step = flowIndex + 91;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int trap = 15 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
    }

    /**
     * Always reports DISABLED for the id first. When a cache object is given, it also sets one
     * boolean key to true on it in place; getAdsJson then shows the change without another put. A
     * null object, such as an id missing from the cache, only reports. A failed put is ignored.
     */
    private void setReadyFlag(String id, JSONObject json) {
        reporter.report(id, AdapterReport.Status.DISABLED);
        if ((json != null ? 1 : 0) != 0) {
            int step = flowIndex + 111;
            flowCounter = step % 128;
            try {
                json.put(decodeIntString(new int[]{}, 3 - TextUtils.getOffsetAfter("", 0)).intern(), true);
            } catch (JSONException e) {
                return;
            }
            int nextStep = flowCounter + 65;
            flowIndex = nextStep % 128;
        }
    }

    /**
     * Only the first check counts, and later checks are ignored. Returns that check's version as
     * the id, or null when the list is null, empty or starts with null.
     */
    private static String getFirstId(List<AdapterInfo> checks) {
        int step = flowCounter + 45;
        flowIndex = step % 128;
        if ((checks != null ? 1 : 0) != 0 && (!checks.isEmpty() ? 0 : 1) == 0) {
            int nextStep = flowCounter + 83;
            flowIndex = nextStep % 128;
            if (checks.get(0) != null) {
                return checks.get(0).getVersion();
            }
        }
        int lastStep = flowCounter + 75;
        flowIndex = lastStep % 128;
        if ((lastStep % 2 == 0 ? 15 : 31) != 15) {
            return null;
        }
        try {
            int trap = 50 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Moves loadAds off the calling thread, which is the main thread when called from
     * processPending.
     */
    private void requestAds(Context context, String name, String id, List<AdapterInfo> checks) {
        ThreadUtils.postToWorkerThread(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                loadAds(context, name, id, checks);
            }
        });
        int step = flowIndex + 89;
        flowCounter = step % 128;
    }

    /**
     * Reports SCHEDULED at once. The unit is added on the main thread only if isAdMatching and
     * isInRange both accept it, so a rejected unit is reported but never tracked.
     */
    final void scheduleAd(AdUnit adUnit, String version) {
        String id = adUnit.getId();
        reporter.report(id, AdapterReport.Status.SCHEDULED);
        ThreadUtils.runOnMainThread(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                if (isAdMatching(adUnit, version) && isInRange(adUnit)) {
                    getAdUnits().add(adUnit);
                }
            }
        });
        int step = flowCounter + 91;
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 47 : 54) != 47) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * For each check with credentials, it creates adapter data, caches it under the id, and
     * reports LOADING. It then asks the engine to resolve a source name. Two paths can each build
     * and add an instance: the resolve callback, with timedOut false, and the delayed fallback,
     * with timedOut true. Each path adds nothing when its source is null.
     */
    final void loadAds(Context context, String name, String id, List<AdapterInfo> checks) {
        int step = flowCounter + 13;
        flowIndex = step % 128;
        Iterator<AdapterInfo> iterator = checks.iterator();
        while (true) {
            if ((iterator.hasNext() ? 28 : 66) != 28) {
                return;
            }
            int nextStep = flowIndex + 7;
            flowCounter = nextStep % 128;
            ProviderDetails.Credentials credentials;
            AdapterInfo adapterInfo;
            if ((nextStep % 2 != 0 ? 16 : 81) != 16) {
                adapterInfo = iterator.next();
                credentials = adapterInfo.getCredentials();
                // A check without credentials is skipped before any adapter is created or any
                // status is reported.
                if (credentials == null) {
                    continue;
                }
            } else {
                adapterInfo = iterator.next();
                credentials = adapterInfo.getCredentials();
                try {
                    ((AdUnitManager) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (credentials == null) {
                    continue;
                }
            }
            AdData adData = adapterInfo.createAdapter(engine);
            // Every check of one name shares the same id, so the last one stored replaces the
            // earlier cache entry.
            storeAdUnitData(id, adData);
            reporter.report(id, AdapterReport.Status.LOADING);
            // The synchronous return value is kept for the fallback. The callback instead uses the
            // value it is handed.
            String adapterName = engine.resolveName(credentials, new ValueListener() {
                @Override
                public final void onValue(String value) {
                    AdInstance adInstance = createAdUnit(context, value, adData);
                    loadAdUnit(context, name, id, adapterInfo, adInstance, false, adData);
                }
            });
            // Fallback run once the adapter has had two seconds to respond
            ThreadUtils.postDelayedToWorkerThread(new CrashReportingRunnable() {
                @Override
                public final void execute() {
                    AdInstance adInstance = createAdUnit(context, adapterName, adData);
                    loadAdUnit(context, name, id, adapterInfo, adInstance, true, adData);
                }
            }, 2000L);
        }
    }

    /**
     * Returns null for a null source, which loadAdUnit then ignores. Otherwise it wraps the source
     * with configManager and builds an instance that shares the engine and storage with all
     * others.
     */
    final AdInstance createAdUnit(Context context, String source, AdData adData) {
        int step = flowCounter + 33;
        flowIndex = step % 128;
        if (source != null) {
            ScriptSource scriptSource = new ScriptSource(source, configManager);
            return new AdInstance(context, scriptSource, engine, storage, adData);
        }
        int nextStep = flowIndex + 25;
        flowCounter = nextStep % 128;
        return null;
    }

    /**
     * Work runs on a worker thread. attach happens before the add, so the shared list never gains
     * an instance that has not been attached.
     */
    final void loadAdUnit(Context context, String name, String id, AdapterInfo adapterInfo, AdInstance adInstance, boolean timedOut, AdData adData) {
        ThreadUtils.postToWorkerThread(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                if (adInstance != null) {
                    adapterInfo.attach(context, name, id, adInstance, timedOut, adData);
                    getAdUnits().add(adInstance);
                }
            }
        });
        int step = flowIndex + 45;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Wraps the unit's params under dataKey. The payload is then stored under keyState for plain
     * units and under keyValue for AdInstance units. On a failed put it logs and returns the
     * object without the payload.
     */
    private static JSONObject toJson(AdUnit adUnit) {
        int step = flowCounter + 59;
        flowIndex = step % 128;
        JSONObject json = toJsonWithId(adUnit.getParams());
        String payload;
        JSONException error;
        try {
            payload = adUnit.getPayload();
            if ((adUnit instanceof AdInstance ? 1 : 0) == 0) {
                json.put(Keys.keyState, payload);
                return json;
            }
        } catch (JSONException e) {
            error = e;
            Logger.logError2(decryptString("", false,
                    new int[]{}).intern(),
                    decryptString("",
                    false, new int[]{}).intern(), error);
            return json;
        }
        int nextStep = flowCounter + 39;
        flowIndex = nextStep % 128;
        try {
            json.put(Keys.keyValue, payload);
            return json;
        } catch (JSONException e) {
            error = e;
        }
        Logger.logError2(decryptString("", false,
                new int[]{}).intern(),
                decryptString("",
                false, new int[]{}).intern(), error);
        return json;
    }

    /**
     * A version equal to one fixed decoded value always matches, and a null or empty version never
     * does. Any other version must pass both bounds, with compareVersions results read only by
     * sign. For example, a result of 1 against the min and -1 against the max gives true, while a
     * negative result against the min gives false.
     */
    private static boolean isAdMatching(AdUnit adUnit, String version) {
        if (!decodeIntString(new int[]{},
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7).intern().equals(version)) {
            int step = flowCounter + 13;
            flowIndex = step % 128;
            if (!TextUtils.isEmpty(version)) {
                int nextStep = flowCounter + 25;
                flowIndex = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int minCompare = ReflectionLock.compareVersions(version, adUnit.getMinVersion());
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (minCompare < 0) {
                        return false;
                    }
                } else if ((ReflectionLock.compareVersions(version, adUnit.getMinVersion()) >= 0 ? 1 : 0) == 0) {
                    return false;
                }
                if ((ReflectionLock.compareVersions(version, adUnit.getMaxVersion()) <= 0 ? 0 : 1) != 1) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A unit with no version is always in range. Otherwise the unit is rejected when comparing a
     * fixed decoded value against its version gives a negative result. A zero or positive result
     * keeps it.
     */
    private static boolean isInRange(AdUnit adUnit) {
        int step = flowCounter + 25;
        flowIndex = step % 128;
        int branch = step % 2 == 0 ? 23 : 51;
        int one = 1;
        String version;
        if (branch != 51) {
            version = adUnit.getVersion();
            int missing;
            try {
                int trap = 56 / 0;
                missing = version != null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (missing != 0) {
                return true;
            }
        } else {
            version = adUnit.getVersion();
            if ((version != null ? 80 : 4) == 4) {
                return true;
            }
        }
        if (ReflectionLock.compareVersions(decodeIntString(new int[]{},
                (ViewConfiguration.getScrollBarSize() >> 8) + 5).intern(), version) < 0) {
            int nextStep = flowCounter + 11;
            flowIndex = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : one) != 0) {
                try {
                    ((AdUnitManager) null).superHashCode();
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * True only when loadedAds has an entry for the id and that entry reports itself valid for
     * this app key.
     */
    private boolean isReady(String id) {
        if ((loadedAds.containsKey(id) ? 34 : 0) != 0) {
            int step = flowIndex + 57;
            flowCounter = step % 128;
            int nextStep;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                boolean valid = loadedAds.get(id).isValid(appKey);
                int validFlag;
                try {
                    ((AdUnitManager) null).superHashCode();
                    validFlag = valid ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (validFlag != 0) {
                    nextStep = flowCounter + 53;
                    flowIndex = nextStep % 128;
                    return true;
                }
            } else if (loadedAds.get(id).isValid(appKey)) {
                nextStep = flowCounter + 53;
                flowIndex = nextStep % 128;
                return true;
            }
        }
        int step = flowIndex + 11;
        flowCounter = step % 128;
        return false;
    }

    /**
     * Works in two passes. It first collects, from a snapshot, every unit whose id isReady
     * accepts, so the shared list is not changed mid-iteration. For each collected unit it logs,
     * reports DISABLED, and flags its cached JSON. The release is posted to the engine handler,
     * and the unit is dropped from the list at once.
     */
    final void removeExpired() {
        List<AdUnit> expired = new ArrayList<>();
        Iterator<AdUnit> iterator = copyAdUnits().iterator();
        while ((iterator.hasNext() ? 91 : 46) != 46) {
            AdUnit adUnit = iterator.next();
            if ((isReady(adUnit.getId()) ? 59 : 3) != 3) {
                int step = flowIndex + 7;
                flowCounter = step % 128;
                int odd = step % 2 != 0 ? 1 : 0;
                expired.add(adUnit);
                if (odd != 1) {
                    continue;
                }
                try {
                    int trap = 56 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        for (AdUnit adUnit : expired) {
            Logger.logInfo2(decryptString("", false,
                    new int[]{}).intern(),
                    new StringBuilder()
                    .append(decryptString("", false, new int[]{})
                    .intern()).append(adUnit.getName())
                    .append(decryptString("", false, new int[]{})
                    .intern()).toString());
            String id = adUnit.getId();
            // get returns null for an id that was never cached, in which case setReadyFlag only
            // reports.
            setReadyFlag(id, getJsonCache().get(id));
            engine.getHandler().post(new CrashReportingRunnable() {
                @Override
                public final void execute() {
                    adUnit.release();
                }
            });
            // Removal happens now, while release runs later on the handler. A unit can therefore
            // leave the list before it is released.
            getAdUnits().remove(adUnit);
        }
        int step = flowCounter + 111;
        flowIndex = step % 128;
    }

    /**
     * Returns the live list, not a copy. It is null once release's task has run.
     */
    final synchronized List<AdUnit> getAdUnits() {
        int step = flowIndex + 87;
        flowCounter = step % 128;
        List<AdUnit> list;
        if ((step % 2 != 0 ? 34 : 93) != 93) {
            list = adUnits;
            try {
                int trap = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = adUnits;
        }
        return list;
    }

    /**
     * Returns the live list; the lock covers only the read of the field.
     */
    final synchronized List<AdapterInfo> getCampaigns() {
        int step = flowCounter + 47;
        flowIndex = step % 128;
        List<AdapterInfo> adapterInfos = campaigns;
        int nextStep = flowCounter + 103;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((AdUnitManager) null).superHashCode();
                return adapterInfos;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapterInfos;
    }

    /**
     * Returns the live map. Callers write to it directly, and ConcurrentHashMap keeps those writes
     * thread-safe.
     */
    final synchronized Map<String, JSONObject> getJsonCache() {
        int step = flowCounter + 75;
        flowIndex = step % 128;
        Map<String, JSONObject> jsonCaches = this.jsonCache;
        int nextStep = flowCounter + 109;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return jsonCaches;
        }
        try {
            int length = ((Object[]) null).length;
            return jsonCaches;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live HashMap. The synchronized accessor does not guard what callers do with it
     * afterwards.
     */
    final synchronized Map<String, String> getStringCache() {
        int step = flowCounter + 81;
        flowIndex = step % 128;
        Map<String, String> stringCache = this.stringCache;
        int nextStep = flowIndex + 19;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 56 : 44) != 44) {
            try {
                ((AdUnitManager) null).superHashCode();
                return stringCache;
            } catch (Throwable e) {
                throw e;
            }
        }
        return stringCache;
    }

    private List<AdUnit> copyAdUnits() {
        // ArrayList copies through toArray, which the synchronized list runs under its own lock,
        // so the snapshot is taken in one step.
        ArrayList<AdUnit> list = new ArrayList<>(getAdUnits());
        int step = flowIndex + 121;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 93 : 80) != 93) {
            return list;
        }
        try {
            int trap = 59 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Null adapter data leaves the cache untouched. Otherwise the data, wrapped under dataKey,
     * replaces any entry for this id.
     */
    private void storeAdUnitData(String id, AdData adData) {
        int one = 1;
        if ((adData != null ? 0 : 1) != 1) {
            int step = flowIndex + 115;
            flowCounter = step % 128;
            String data = adData.getData();
            getJsonCache().put(id, toJsonWithId(data));
            int nextStep = flowIndex + 97;
            flowCounter = nextStep % 128;
        }
        int step = flowCounter + 87;
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 0 : one) != 0) {
            return;
        }
        try {
            int trap = 29 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns an object. With org.json, a null data value leaves it empty, and a failed put
     * is logged and returns what was built so far.
     */
    private static JSONObject toJsonWithId(String data) {
        JSONObject json = new JSONObject();
        try {
            json.put(Keys.dataKey, data);
        } catch (JSONException e) {
            Logger.logError2(decryptString("", false,
                    new int[]{}).intern(),
                    decryptString("",
                    false, new int[]{}).intern(), e);
            int step = flowIndex + 69;
            flowCounter = step % 128;
            return json;
        }
        int step = flowCounter + 9;
        flowIndex = step % 128;
        int nextStep = flowIndex + 69;
        flowCounter = nextStep % 128;
        return json;
    }

    /**
     * Copies the keys, lowercases each one into an inner object, and wraps that under a single
     * decoded key. Ids that differ only in case collide, and whichever the HashSet yields last
     * wins. For example, {"Abc": x} becomes an object whose one key maps to {"abc": x}.
     */
    private static JSONObject mapToJson(Map<String, JSONObject> jsonCache) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject entries = new JSONObject();
        Iterator iterator = new HashSet<>(jsonCache.keySet()).iterator();
        int step = flowIndex + 89;
        flowCounter = step % 128;
        while ((iterator.hasNext() ? 1 : 0) != 0) {
            int loopStep = flowIndex + 33;
            flowCounter = loopStep % 128;
            String key = (String) iterator.next();
            // A key removed after the copy reads as null, and putting null drops it from the
            // output.
            JSONObject value = jsonCache.get(key);
            entries.put(key.toLowerCase(), value);
        }
        result.put(decodeIntString(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 5).intern(),
                entries);
        int endStep = flowCounter + 83;
        flowIndex = endStep % 128;
        return result;
    }

    /**
     * Dispatches the placement and arguments to each unit in a snapshot. Units added during
     * dispatch are not notified this round, and units removed meanwhile still are.
     */
    public final void notifyAdUnits(String placement, List<Object> args) {
        int step = flowCounter + 39;
        flowIndex = step % 128;
        Iterator<AdUnit> iterator = copyAdUnits().iterator();
        while ((iterator.hasNext() ? 0 : 1) != 1) {
            int loopStep = flowCounter + 37;
            flowIndex = loopStep % 128;
            iterator.next().dispatch(placement, args);
        }
    }

    /**
     * Returns the listener given to the constructor; nothing in this class replaces it.
     */
    public final synchronized ISAdQualityInitListener getInitListener() {
        int step = flowCounter + 89;
        flowIndex = step % 128;
        ISAdQualityInitListener listener;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            listener = initListener;
        } else {
            listener = initListener;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return listener;
    }

    // Decodes an obfuscated string constant from the shared character table
    private static String decryptString(String mask, boolean reverse, int[] params) {
        // params holds offset, length, shift and rotation, in that order. The method copies that
        // slice of charTable. When mask bytes are present, each char is rebuilt as twice itself,
        // plus one where the byte is 1, minus the previous output. It then rotates by rotation,
        // reverses when asked, and subtracts shift from every char. Any exception is rethrown
        // unchecked.
        try {
            byte[] bits = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            synchronized (DecodeState3.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // params[1] chars starting at params[0] must lie inside charTable, or arraycopy
                // throws.
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState3.counter = 0;
                    char previous = '\0';
                    while (DecodeState3.counter < length) {
                        if (bits[DecodeState3.counter] == 1) {
                            decoded[DecodeState3.counter] = (char) ((chars[DecodeState3.counter] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState3.counter] = (char) ((chars[DecodeState3.counter] << 1) - previous);
                        }
                        previous = decoded[DecodeState3.counter];
                        DecodeState3.counter++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Moves the first rotation chars to the end. For length 5 and rotation 2,
                    // "abcde" becomes "cdeab".
                    int head = length - rotation;
                    System.arraycopy(copy, 0, chars, head, rotation);
                    System.arraycopy(copy, rotation, chars, 0, head);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState3.counter = 0;
                    while (DecodeState3.counter < length) {
                        reversed[DecodeState3.counter] = chars[length - DecodeState3.counter - 1];
                        DecodeState3.counter++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState3.counter = 0;
                    while (DecodeState3.counter < length) {
                        chars[DecodeState3.counter] = (char) (chars[DecodeState3.counter] - params[2]);
                        DecodeState3.counter++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static char[] charTable = {};
    private static int[] keyTable = {};

    // Decodes an obfuscated string constant with the block cipher key table
    private static String decodeIntString(int[] encoded, int length) {
        // Each pair of ints is split into two 32-bit halves. The halves run 16 keyed rounds with a
        // substitution step, the last swap is undone, and keys 16 and 17 are mixed in. Each pair
        // yields four chars, and the result is cut to length, which must not exceed twice the
        // input size.
        String result;
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] chars = new char[encoded.length << 1];
            // Working on a clone means the reverse calls around each block never reorder the
            // static keyTable itself.
            int[] keys = keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipher.index] >> 16);
                block[1] = (char) encoded[BlockCipher.index];
                block[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.reverse(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverse(keys);
                chars[BlockCipher.index << 1] = block[0];
                chars[(BlockCipher.index << 1) + 1] = block[1];
                chars[(BlockCipher.index << 1) + 2] = block[2];
                chars[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            result = new String(chars, 0, length);
        }
        return result;
    }

    /**
     * At the call site T is inferred as an unchecked type, so a checked exception escapes without
     * being declared. The return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the identity-based hash from Object, ignoring any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
