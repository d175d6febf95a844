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

    void dispatchEvent(DoneCallback p0);

    String extractFromPayload(JSONObject p0, JSONArray p1);

    <T> Field findFieldMatching(Class p0, FieldSearchConfig p1);

    View.OnClickListener createClickListener(View p0);

    View.OnTouchListener createTouchListener(View p0);

    JSONObject mergePayload(JSONObject p0);

    void mergeIntoWithFlag(JSONObject p0, JSONObject p1, boolean p2);

    @Deprecated
    <T> Field findFieldByClass(Class p0, Class<T> p1);

    Handler getHandler();

    WebView createWebView(Activity p0, int p1, String p2);

    String encodeValue(String p0);

    JsBridge getViewSettings();

    String resolveName(Class p0, String p1);

    FieldSearchConfig.Builder getFieldConfig();

    Method findMethodByClass(Class p0, ClassDescriptor p1);

    List<Field> findFields(Class p0, FieldSearchConfig p1);

    Field[] getDeclaredFields(Object p0, boolean p1);

    Field findFieldByName(Class p0, String p1);

    List<String> parseList(String p0, String p1);

    @Deprecated
    Activity getActivity();

    int compareStrings(String p0, String p1);

    String joinStrings(String p0, String p1);

    Method findMethod(Object p0, ClassDescriptor p1);

    boolean containsAny(String p0, JSONArray p1);

    void logException(String p0, String p1, String p2, Throwable p3);

    String joinArray(String p0, JSONArray p1);

    String formatArrayValue(Object p0, JSONArray p1);

    List<String> splitTokens(String p0, String p1);

    ClassDescriptor.Builder getFilterInfo();

    <T> T readFieldValue(Class p0, Object p1, FieldSearchConfig p2, T p3) throws Exception;

    JSONObject copyPayload(JSONObject p0, boolean p1);

    boolean isPayloadValid(JSONObject p0);

    JSONObject createPayload();

    void mergeInto(JSONObject p0, JSONObject p1);

    String getStringField(Object p0, String p1);

    List<String> parseListFromArray(String p0, JSONArray p1);

    long getTimestamp();

    String buildIdentifier(String p0, String p1, ValueListener p2);

    List<Method> listMethods(Class p0, ClassDescriptor p1);

    String buildStringFromArray(String p0, JSONArray p1);

    boolean isViewVisible(View p0);

    JSONObject normalizePayload(JSONObject p0);

    void reportEvent(DoneCallback p0);

    <E extends View> E findViewOfType(View p0, Class<E> p1, boolean p2);

    @Deprecated
    <T> Field findDeclaredField(Class p0, Class<T> p1);

    MediaPlayer createMediaPlayer(VideoView p0);

    void logError(String p0, String p1, String p2, Throwable p3, JSONObject p4, boolean p5);

    List<Method> findMethods(Object p0, ClassDescriptor p1);

    @Deprecated
    <T> Field findFieldInObject(Object p0, Class<T> p1);

    List<String> extractValues(Object p0, List<String> p1, int p2);

}
