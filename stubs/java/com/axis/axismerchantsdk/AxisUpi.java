package com.axis.axismerchantsdk;

import android.app.Activity;

import com.axis.axismerchantsdk.interfaces.UpiSdkCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Axis UPI merchant SDK (not served by any registry; a payment service, not
 * rebuilt): no UPI app is on this machine, so every command is answered FAILURE.
 */
public class AxisUpi {
    private boolean destroyed;

    public AxisUpi(Activity activity, UpiSdkCallback callback) {
    }

    public void executeOnUpiSdk(String command, JSONObject payload, String requestId, Activity activity, UpiSdkCallback callback) {
        try {
            JSONObject response = new JSONObject().put("status", "FAILURE")
                    .put("errorDescription", destroyed ? "The UPI SDK was destroyed" : "No UPI app on this device");
            callback.onResponseFromUpiSdk(response, command, requestId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void destroySDK() {
        destroyed = true;
    }
}
