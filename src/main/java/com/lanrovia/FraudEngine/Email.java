/*
 * Sends email lookups to the fraud API and turns the JSON reply into an EmailResult that is
 * delivered on the main thread. performFraudCheck runs performPrecheck, builds a form body from
 * the shared strictness setting plus addRequestParams, and passes it to postRequest. postRequest
 * enqueues an asynchronous OkHttp POST with an EmailResponseCallback built around the caller's
 * callback. parseResponse and sendConnectionFailure both post resultCallback.onResult to the main
 * looper, so callers receive results on the UI thread.
 */
package com.lanrovia.FraudEngine;

import fraudengine.internal.callbacks.EmailResponseCallback;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrovia.FraudEngine.Interfaces.iOnEmailResult;
import com.lanrovia.FraudEngine.Requests.EmailRequest;
import com.lanrovia.FraudEngine.Results.EmailResult;
import com.lanrovia.FraudEngine.Utilities.LanroViaException;
import com.lanrovia.FraudEngine.Utilities.ApiRequestBase;

import java.io.IOException;
import java.time.LocalDateTime;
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
 * Provides methods for initiating email lookups.
 */
public class Email extends ApiRequestBase {

    // Parses the JSON media type once on class load; the result is not kept
    static {
        MediaType.get("application/json; charset=utf-8");
    }

    /**
     * Reads the whole body into the raw text, then copies each field out of the JSON object; call
     * is not used. Every field uses a strict getter, so a missing key or a value of the wrong type
     * throws JSONException and skips all later fields.
     */
    public static void parseResponse(final iOnEmailResult resultCallback, Call call, Response response) throws IOException {

        final EmailResult emailResult = new EmailResult();

        try {
            // string() consumes the body, so it is read only once here and the parse below works
            // from getRaw().
            emailResult.setRaw(response.body().string());

            final JSONObject responseObject = new JSONObject(emailResult.getRaw());
            emailResult.setMessage(responseObject.getString("message"));
            emailResult.setSuccess(responseObject.getBoolean("success"));
            emailResult.setValid(responseObject.getBoolean("valid"));
            emailResult.setTimedOut(responseObject.getBoolean("timed_out"));
            emailResult.setDisposable(responseObject.getBoolean("disposable"));
            emailResult.setFirstName(responseObject.getString("first_name"));
            emailResult.setDeliverability(responseObject.getString("deliverability"));
            emailResult.setSMTPScore(responseObject.getInt("smtp_score"));
            emailResult.setOverallScore(responseObject.getInt("overall_score"));
            emailResult.setCatchAll(responseObject.getBoolean("catch_all"));
            emailResult.setGeneric(responseObject.getBoolean("generic"));
            emailResult.setCommon(responseObject.getBoolean("common"));
            emailResult.setDNSValid(responseObject.getBoolean("dns_valid"));
            emailResult.setHoneypot(responseObject.getBoolean("honeypot"));
            emailResult.setFrequentComplainer(responseObject.getBoolean("frequent_complainer"));
            emailResult.setSuspect(responseObject.getBoolean("suspect"));
            emailResult.setRecentAbuse(responseObject.getBoolean("recent_abuse"));
            // fraud_score arrives as a double and is narrowed to float, so a value like 87.5 stays
            // exact but long fractions lose precision.
            emailResult.setFraudScore((float)responseObject.getDouble("fraud_score"));
            emailResult.setLeaked(responseObject.getBoolean("leaked"));
            emailResult.setSuggestedDomain(responseObject.getString("suggested_domain"));

            // LocalDateTime needs API level 26, so on older devices firstSeen and domainAge stay
            // unset; each date comes from the iso string inside a nested object.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                emailResult.setFirstSeen(LocalDateTime.parse(responseObject.getJSONObject("first_seen").getString("iso")));
                emailResult.setDomainAge(LocalDateTime.parse(responseObject.getJSONObject("domain_age").getString("iso")));
            }

            emailResult.setSpamTrapScore(responseObject.getString("spam_trap_score"));
            emailResult.setSanitizedEmail(responseObject.getString("sanitized_email"));
            emailResult.setRequestID(responseObject.getString("request_id"));
        }
        catch (JSONException e) {
            // The raw text and any fields set before the failing key stay in the result; only
            // message and success are overwritten.
            emailResult.setMessage("Failure to connect or invalid result. Please contact LanroVia support if this error persists.");
            emailResult.setSuccess(false);
        }

        // OkHttp runs enqueue callbacks on a background thread, so delivery is moved to the main
        // looper and onResult runs after the current main-thread work.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onResult(emailResult);
            }
        });
    }

    /**
     * Initiate a lookup.
     *
     * @param request An {@link EmailRequest} object.
     * @param resultCallback Callback that receives the result.
     */
    public static void performFraudCheck(EmailRequest request, iOnEmailResult resultCallback) throws LanroViaException {

        // First, run the generic check
        if (performPrecheck()) {
            // When performPrecheck returns false nothing is sent and resultCallback is never
            // called. FormBody.Builder.add appends, so a custom entry named strictness becomes a
            // second field rather than replacing this one.
            try {
                FormBody.Builder formBody = new FormBody.Builder();
                formBody.add("strictness", String.valueOf(LanroVia.getInstance().getStrictness()));

                addRequestParams(request, formBody);
                postRequest("mobileemail", formBody.build(), new EmailResponseCallback(resultCallback));
            } catch (Exception e) {
                // Any exception while building or enqueuing reaches the caller only as a
                // connection-failure result, not as a thrown exception.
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
        // A new client is built per request. No slash is inserted before endpoint, so the API URL
        // must end with one: "X/" with "mobileemail" and key "K" gives "X/mobileemail/K".
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(LanroVia.getInstance().getApiUrl() + endpoint + "/" + LanroVia.getInstance().getAppKey())
                .post(postBody)
                .build();

        try {
            client.newCall(request).enqueue(callback);
        }
        catch (Exception e) {
            // The callback receives null for both call and exception here, so its onFailure must
            // accept nulls.
            callback.onFailure(null, null);
        }
    }

    /**
     * Only message and success are set on this result.
     */
    public static void sendConnectionFailure(final iOnEmailResult resultCallback) {
        final EmailResult emailResult = new EmailResult();
        emailResult.setMessage("Connection failure. (ID: e00002)");
        emailResult.setSuccess(false);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onResult(emailResult);
            }
        });
    }

    // Used to construct the request for email fraud check
    public static void addRequestParams(EmailRequest request, FormBody.Builder formBody) {

        // Null fields are left out of the body; Booleans become "true" or "false" and Integers
        // their decimal text, e.g. timeout 7 is sent as "7".
        if (request.getEmail() != null) {
            formBody.add("email", request.getEmail());
        }
        if (request.getFast() != null) {
            formBody.add("fast", request.getFast() ? "true" : "false");
        }
        if (request.getTimeout() != null) {
            formBody.add("timeout", String.valueOf(request.getTimeout()));
        }
        if (request.getSuggestDomain() != null) {
            formBody.add("suggest_domain", request.getSuggestDomain() ? "true" : "false");
        }
        if (request.getAbuseStrictness() != null) {
            formBody.add("abuse_strictness", String.valueOf(request.getAbuseStrictness()));
        }

        // Custom entries follow the named fields in HashMap iteration order, which is unspecified.
        Iterator<HashMap.Entry<String, String>> customParams = request.getCustom().entrySet().iterator();

        while(customParams.hasNext()) {
            HashMap.Entry<String, String> pair = customParams.next();
            formBody.add(pair.getKey(), pair.getValue());
        }
    }
}
