package com.axis.axismerchantsdk.interfaces;

import org.json.JSONObject;

/** Stand-in for the Axis UPI merchant SDK's callback (not served by any registry). */
public interface UpiSdkCallback {
    void onResponseFromUpiSdk(JSONObject response, String command, String requestId);
}
