/*
 * Holds the SDK's networking. requestBody builds the part shared by every request, and callers add
 * their own keys to it. post sends the body as JSON on a new thread, reads the whole answer and
 * hands its Result object to an OnResult listener on the main looper. onError is called whenever
 * no usable Result reaches onResult, and also when onResult throws: after a failed connection, a
 * status other than 200, unparsable JSON, a missing Result or a JSONException thrown in the
 * listener.
 */
package com.ma.paymentsdk.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.ma.paymentsdk.objects.MobileArts_Constants;
import com.ma.paymentsdk.objectsToPost.MobileArts_AdjustInfo;
import com.ma.paymentsdk.objectsToPost.MobileArts_SdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class MobileArts_Utility {
    /**
     * System property that, when set, replaces MobileArts_Constants.SERVER_URL at the start of
     * every endpoint.
     */
    public static final String SERVER_URL_PROPERTY = "paymentsdk.server.url";

    /**
     * Receives the answer's Result object, or the failure, on the main thread.
     */
    public interface OnResult {
        void onResult(JSONObject result) throws JSONException;

        void onError(Exception e);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null info means there is no active network; isConnected also rules out a network that
        // is still connecting.
        return info != null && info.isConnected();
    }

    /**
     * The part of every request body that describes the SDK, Adjust and the language.
     */
    public static JSONObject requestBody(Context context) throws JSONException {
        JSONObject body = new JSONObject();
        body.put(MobileArts_Constants.SDK_INFO, MobileArts_SdkInfo.getSDKInfoObject(context));
        body.put(MobileArts_Constants.ADJUST_INFO, MobileArts_AdjustInfo.getAdjustInfoObject(context));
        body.put(MobileArts_Constants.LANG_CODE,
                MobileArts_PreferenceData.getStringPref(MobileArts_PreferenceData.KEY_LANG_CODE, context));
        return body;
    }

    /**
     * POSTs the body to the endpoint off the main thread and hands the answer's Result back on
     * the main thread.
     */
    public static void post(final String endpoint, final JSONObject body, final OnResult listener) {
        // The handler is bound to the main looper, so the callback runs on the main thread
        // whichever thread called post.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                Exception failure = null;
                try {
                    // This calls the private two-argument overload, which does the blocking
                    // network work; every post starts one thread of its own.
                    answer = post(endpoint, body);
                } catch (Exception e) {
                    failure = e;
                }
                final JSONObject finalAnswer = answer;
                final Exception finalFailure = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (finalFailure != null) {
                                // Rethrowing the stored failure lets a single catch send both
                                // network errors and listener errors to onError; finalAnswer is
                                // never read when a failure was stored.
                                throw finalFailure;
                            }
                            // getJSONObject throws when the answer has no Result object, and that
                            // also ends in onError.
                            listener.onResult(finalAnswer.getJSONObject(MobileArts_Constants.RESULT));
                        } catch (Exception e) {
                            listener.onError(e);
                        }
                    }
                });
            }
        }).start();
    }

    private static JSONObject post(String endpoint, JSONObject body) throws IOException, JSONException {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        // For example, with the property set to a local server's URL, an endpoint made of
        // SERVER_URL plus a path becomes that local URL plus the same path. Endpoints that do not
        // start with SERVER_URL are left unchanged.
        if (server != null && endpoint.startsWith(MobileArts_Constants.SERVER_URL)) {
            endpoint = server + endpoint.substring(MobileArts_Constants.SERVER_URL.length());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            // The body is always encoded as UTF-8, and closing the stream completes it before the
            // response code is requested.
            out.close();
            int code = connection.getResponseCode();
            // Any code other than 200, even another 2xx code, is a failure, and the body of such
            // an answer is not read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + endpoint);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the stream in chunks of 4096 bytes until read returns -1, so the whole answer
            // is gathered before parsing.
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(answer.toString("UTF-8"));
        } finally {
            // disconnect runs on every path, including a bad status or a parse error; the streams
            // themselves are closed only on the success path.
            connection.disconnect();
        }
    }
}
