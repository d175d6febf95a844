/*
 * Declares one contract that combines what PlayerListeners declares with reflection lookups of
 * fields and methods, JSON payload building, copying and merging, string splitting and joining,
 * view helpers, logging, a Handler and a timestamp. Field lookups are driven by a
 * FieldSearchConfig and method lookups by a ClassDescriptor, and a builder for each comes from the
 * getters below.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface AdContext extends PlayerListeners {

    void dispatchEvent(DoneCallback callback);

    String extractFromPayload(JSONObject p0, JSONArray p1);

    <T> Field findFieldMatching(Class cls, FieldSearchConfig config);

    View.OnClickListener createClickListener(View view);

    View.OnTouchListener createTouchListener(View view);

    JSONObject mergePayload(JSONObject p0);

    void mergeIntoWithFlag(JSONObject p0, JSONObject p1, boolean p2);

    @Deprecated
    <T> Field findFieldByClass(Class cls, Class<T> type);

    Handler getHandler();

    WebView createWebView(Activity activity, int p1, String p2);

    String encodeValue(String p0);

    JsBridge getViewSettings();

    String resolveName(Class cls, String p1);

    /**
     * Returns the builder for FieldSearchConfig, the type that findFieldMatching, findFields and
     * readFieldValue take.
     */
    FieldSearchConfig.Builder getFieldConfig();

    /**
     * Takes a Class, while findMethod below takes an instance with the same kind of descriptor.
     */
    Method findMethodByClass(Class cls, ClassDescriptor descriptor);

    List<Field> findFields(Class cls, FieldSearchConfig config);

    Field[] getDeclaredFields(Object target, boolean p1);

    Field findFieldByName(Class cls, String p1);

    List<String> parseList(String p0, String p1);

    @Deprecated
    Activity getActivity();

    int compareStrings(String p0, String p1);

    String joinStrings(String p0, String p1);

    Method findMethod(Object target, ClassDescriptor descriptor);

    boolean containsAny(String p0, JSONArray p1);

    void logException(String p0, String p1, String p2, Throwable throwable);

    String joinArray(String p0, JSONArray p1);

    String formatArrayValue(Object p0, JSONArray p1);

    List<String> splitTokens(String p0, String p1);

    /**
     * Returns the builder for ClassDescriptor, the type that findMethodByClass, findMethod,
     * listMethods and findMethods take.
     */
    ClassDescriptor.Builder getFilterInfo();

    <T> T readFieldValue(Class cls, Object p1, FieldSearchConfig config, T p3) throws Exception;

    JSONObject copyPayload(JSONObject p0, boolean p1);

    boolean isPayloadValid(JSONObject p0);

    JSONObject createPayload();

    void mergeInto(JSONObject p0, JSONObject p1);

    String getStringField(Object target, String p1);

    List<String> parseListFromArray(String p0, JSONArray p1);

    long getTimestamp();

    String buildIdentifier(String p0, String p1, ValueListener listener);

    List<Method> listMethods(Class cls, ClassDescriptor descriptor);

    String buildStringFromArray(String p0, JSONArray p1);

    boolean isViewVisible(View view);

    JSONObject normalizePayload(JSONObject p0);

    void reportEvent(DoneCallback callback);

    <E extends View> E findViewOfType(View view, Class<E> type, boolean p2);

    @Deprecated
    <T> Field findDeclaredField(Class cls, Class<T> type);

    MediaPlayer createMediaPlayer(VideoView videoView);

    void logError(String p0, String p1, String p2, Throwable throwable, JSONObject p4, boolean p5);

    List<Method> findMethods(Object target, ClassDescriptor descriptor);

    @Deprecated
    <T> Field findFieldInObject(Object target, Class<T> type);

    List<String> extractValues(Object p0, List<String> p1, int p2);

}
