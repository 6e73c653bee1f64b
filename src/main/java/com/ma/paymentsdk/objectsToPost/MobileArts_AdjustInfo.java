/*
 * Builds a JSON object holding the Google advertising id obtained through the Adjust SDK and
 * Adjust's adid, substituting an empty string for a null adid.
 */
package com.ma.paymentsdk.objectsToPost;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.ma.paymentsdk.utilities.Logcat;

import org.json.JSONObject;

public class MobileArts_AdjustInfo {
    private static String TAG = "MobileArts_AdjustInfo";
    /**
     * Shared across calls: it starts empty and is overwritten whenever the callback delivers an
     * id, so the JSON receives whatever it holds when the put runs.
     */
    private static String adjustGoogleAdId = "";

    public static JSONObject getAdjustInfoObject(Context context) {
        JSONObject adjustInfoJSONObj = new JSONObject();
        try {
            Adjust.getGoogleAdId(context, new OnDeviceIdsRead() {

                @Override
                public void onGoogleAdIdRead(String googleAdId) {
                    adjustGoogleAdId = googleAdId;
                }
            });
            adjustInfoJSONObj.put("adjustGoogleAdId", adjustGoogleAdId);
            adjustInfoJSONObj.put("adjustId", getAdjustId());

        } catch (Exception e) {
            Logcat.e(TAG, e.getMessage());
        }
        return adjustInfoJSONObj;
    }

    public static String getAdjustId() {
        String adjustId = Adjust.getAdid();
        // A null adid becomes "", so callers always get a non-null string.
        if (adjustId == null) {
            adjustId = "";
        }
        return adjustId;

    }
}
