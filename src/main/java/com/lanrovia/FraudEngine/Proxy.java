/*
 * Sends proxy and IP lookups to the fraud API and turns the JSON reply into a ProxyResult that is
 * handed to the caller on the main thread. performFraudCheck gates on performPrecheck, then adds
 * the shared strictness setting and the request's fields to a form body. postRequest posts that
 * body asynchronously through OkHttp with a ProxyResponseCallback built around the caller's
 * callback. parseResponse fills a result from a response, and sendConnectionFailure builds a fixed
 * failure result. Both post onResult to the main looper, so results never arrive on the network
 * thread.
 */
package com.lanrovia.FraudEngine;

import fraudengine.internal.callbacks.ProxyResponseCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrovia.FraudEngine.Interfaces.iOnProxyResult;
import com.lanrovia.FraudEngine.Requests.ProxyRequest;
import com.lanrovia.FraudEngine.Results.ProxyResult;
import com.lanrovia.FraudEngine.Utilities.LanroViaException;
import com.lanrovia.FraudEngine.Utilities.ApiRequestBase;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides methods for initiating proxy lookups.
 */
public class Proxy extends ApiRequestBase {

    // Parses the JSON media type once on class load; the result is not kept
    static {
        MediaType.get("application/json; charset=utf-8");
    }

    /**
     * The body is stored as raw text before any parsing, and call is ignored. Each key is read
     * with a strict getter, so the first missing or mistyped key throws JSONException and leaves
     * every later field at its default.
     */
    public static void parseResponse(final iOnProxyResult resultCallback, Call call, Response response) throws IOException {

        final ProxyResult proxyResult = new ProxyResult();

        try {
            // string() can be read only once, so the JSON object below is built from getRaw()
            // rather than the body.
            proxyResult.setRaw(response.body().string());

            final JSONObject responseObject = new JSONObject(proxyResult.getRaw());
            proxyResult.setMessage(responseObject.getString("message"));
            proxyResult.setSuccess(responseObject.getBoolean("success"));
            proxyResult.setIsProxy(responseObject.getBoolean("proxy"));
            proxyResult.setISP(responseObject.getString("ISP"));
            proxyResult.setOrganization(responseObject.getString("organization"));
            // ASN must be an integer in the JSON; a string such as "AS123" would throw
            // JSONException and end parsing here.
            proxyResult.setASN(responseObject.getInt("ASN"));
            proxyResult.setHost(responseObject.getString("host"));
            proxyResult.setCountryCode(responseObject.getString("country_code"));
            proxyResult.setCity(responseObject.getString("city"));
            proxyResult.setRegion(responseObject.getString("region"));
            proxyResult.setIsCrawler(responseObject.getBoolean("is_crawler"));
            proxyResult.setConnectionType(responseObject.getString("connection_type"));
            // Coordinates are narrowed from double to float, keeping about seven significant
            // digits, so 51.5074123 may come back as 51.507412.
            proxyResult.setLatitude((float)responseObject.getDouble("latitude"));
            proxyResult.setLongitude((float)responseObject.getDouble("longitude"));
            proxyResult.setTimezone(responseObject.getString("timezone"));
            proxyResult.setIsVPN(responseObject.getBoolean("vpn"));
            proxyResult.setIsTOR(responseObject.getBoolean("tor"));
            proxyResult.setRecentAbuse(responseObject.getBoolean("recent_abuse"));
            proxyResult.setBotStatus(responseObject.getBoolean("bot_status"));
            proxyResult.setMobile(responseObject.getBoolean("mobile"));
            proxyResult.setFraudScore((float)responseObject.getDouble("fraud_score"));
            proxyResult.setOperatingSystem(responseObject.getString("operating_system"));
            proxyResult.setBrowser(responseObject.getString("browser"));
            proxyResult.setDeviceModel(responseObject.getString("device_model"));
            proxyResult.setDeviceBrand(responseObject.getString("device_brand"));
            proxyResult.setRequestID(responseObject.getString("request_id"));
        }
        catch (JSONException e) {
            // On a parse failure the raw text and fields read before the bad key are kept; only
            // message and success change.
            proxyResult.setMessage("Failure to connect or invalid result. Please contact LanroVia support if this error persists.");
            proxyResult.setSuccess(false);
        }

        // Moves delivery off OkHttp's background thread so onResult runs on the main thread, after
        // the current main-thread work finishes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onResult(proxyResult);
            }
        });
    }

    /**
     * Initiate a lookup.
     *
     * @param request A {@link ProxyRequest} object.
     * @param resultCallback Callback that receives the result.
     */
    public static void performFraudCheck(ProxyRequest request, iOnProxyResult resultCallback) throws LanroViaException {

        // If performPrecheck returns false the method returns without sending anything or calling
        // resultCallback.
        if (performPrecheck()) {
            try {
                FormBody.Builder formBody = new FormBody.Builder();
                // strictness is added before the request's own fields and custom entries; because
                // add appends, a custom key with the same name produces a duplicate field.
                formBody.add("strictness", String.valueOf(LanroVia.getInstance().getStrictness()));

                addRequestParams(request, formBody);
                postRequest("mobileproxy", formBody.build(), new ProxyResponseCallback(resultCallback));
            }
            catch (Exception e) {
                // Errors during building or enqueuing are logged and reported through
                // resultCallback as a connection failure instead of being thrown.
                Log.e("LanroVia", e.getMessage());
                sendConnectionFailure(resultCallback);
            }
        }
    }

    /**
     * Sends a POST request to the specified API endpoint using OK HTTP.
     *
     * @param endpoint The API endpoint name.
     * @param postBody The parameters for the post method.
     * @param callback The callback to be executed when the request returns.
     */
    public static void postRequest(String endpoint, RequestBody postBody, Callback callback) {
        // Each call creates its own client. The URL has no separator between the API URL and
        // endpoint, so "X/" with "mobileproxy" and key "K" gives "X/mobileproxy/K".
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(LanroVia.getInstance().getApiUrl() + endpoint + "/" + LanroVia.getInstance().getAppKey())
                .post(postBody)
                .build();

        try {
            client.newCall(request).enqueue(callback);
        }
        catch (Exception e) {
            // Both arguments are null here, so the callback's onFailure has to handle a null call
            // and exception.
            callback.onFailure(null, null);
        }
    }

    /**
     * Builds a result carrying only message and success and posts it to the main looper.
     */
    public static void sendConnectionFailure(final iOnProxyResult resultCallback) {
        final ProxyResult proxyResult = new ProxyResult();
        proxyResult.setMessage("Connection failure. (ID: e00002)");
        proxyResult.setSuccess(false);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onResult(proxyResult);
            }
        });
    }

    // Used to construct the request for proxy lookup
    public static void addRequestParams(ProxyRequest request, FormBody.Builder formBody) {
        // Each field is added only when non-null; Booleans are written as "true" or "false", and
        // transaction strictness as decimal text, e.g. 2 becomes "2".
        if (request.getIP() != null) {
            formBody.add("ip", request.getIP());
        }
        if (request.getUserAgent() != null) {
            formBody.add("user_agent", request.getUserAgent());
        }
        if (request.getUserLanguage() != null) {
            formBody.add("user_language", request.getUserLanguage());
        }
        // ProxyRequest.getFast always returns null, so requests of that type never include fast.
        if (request.getFast() != null) {
            formBody.add("fast", request.getFast() ? "true" : "false");
        }
        // mobile defaults to true in ProxyRequest, so "mobile=true" is sent unless the caller sets
        // it to false or null.
        if (request.getMobile() != null) {
            formBody.add("mobile", request.getMobile() ? "true" : "false");
        }
        if (request.getAllowPublicAccessPoints() != null) {
            formBody.add("allow_public_access_points", request.getAllowPublicAccessPoints() ? "true" : "false");
        }
        if (request.getLighterPenalties() != null) {
            formBody.add("lighter_penalties", request.getLighterPenalties() ? "true" : "false");
        }
        if (request.getTransactionStrictness() != null) {
            formBody.add("transaction_strictness", String.valueOf(request.getTransactionStrictness()));
        }

        // Custom entries are appended last, in HashMap iteration order, which is not defined.
        Iterator<HashMap.Entry<String, String>> customParams = request.getCustom().entrySet().iterator();

        while(customParams.hasNext()) {
            HashMap.Entry<String, String> pair = customParams.next();
            formBody.add(pair.getKey(), pair.getValue());
        }
    }
}
