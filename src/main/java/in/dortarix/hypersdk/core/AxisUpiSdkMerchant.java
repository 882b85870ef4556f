/*
 * Wraps the Axis UPI merchant SDK so that commands can run on it and every result comes back as a
 * JSON string. The constructor creates the AxisUpi instance, but only when that class is on the
 * classpath. executeOnSdk parses the request, runs the command on the UI thread and hands a JSON
 * string holding request_id, command and response to a Handler.Callback. The callbackId overload
 * sends that string on to the webview through JBridge. The axisUpi field is read and written only
 * inside runOnUiThread runnables, so creating, using and resetting the SDK happen in the order
 * those runnables reach the UI thread.
 */
package in.dortarix.hypersdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.axis.axismerchantsdk.AxisUpi;
import com.axis.axismerchantsdk.interfaces.UpiSdkCallback;

import org.json.JSONObject;

public class AxisUpiSdkMerchant {

    private final String LOG_TAG = "AxisUpiSdkMerchant";
    private JBridge jBridge;
    private Activity activity;
    private AxisUpi axisUpi;

    public AxisUpiSdkMerchant(Activity activity, JBridge jBridge, Handler.Callback callback) {
        this.activity = activity;
        this.jBridge = jBridge;

        // The SDK is built only when its class can be found; without it axisUpi stays null and
        // each executeOnSdk call gets the 501 FAILURE response.
        if (PaymentUtils.isClassAvailable("com.axis.axismerchantsdk.AxisUpi")) {
            try {
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The callback given to the constructor receives the raw JSONObject in
                        // Message.obj, not a string, unlike the responses from executeOnSdk.
                        axisUpi = new AxisUpi(AxisUpiSdkMerchant.this.activity, new UpiSdkCallback() {
                            @Override
                            public void onResponseFromUpiSdk(JSONObject jsonObject, String s, String s1) {
                                Message msg = Message.obtain();
                                msg.obj = jsonObject;
                                callback.handleMessage(msg);
                            }
                        });
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public void executeOnSdk(final String requestId, final String command , final String requestData, final Handler.Callback callback) {
        try {
            // The request is parsed on the caller's thread before anything is posted, so malformed
            // requestData goes to the outer catch, which reports the parse error message as
            // errorDescription.
            final JSONObject requestPayload = new JSONObject(requestData);
            // One response object is captured by the runnable and the SDK callback, and each put
            // overwrites the same three keys.
            final JSONObject newResponse  =  new JSONObject();
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    // With no SDK (absent, not created yet, or reset) the request is answered with
                    // a FAILURE response instead.
                    if (axisUpi == null) {
                        try {
                            newResponse.put("request_id", requestId);
                            newResponse.put("command", command);
                            newResponse.put("response", new JSONObject().put("status", "FAILURE")
                                    .put("errorCode", 501).put("errorDescription", "Axis UPI SDK is not available"));
                        } catch (Exception e) {
                        }
                        Message msg = Message.obtain();
                        msg.obj = newResponse.toString();
                        callback.handleMessage(msg);
                        return;
                    }
                    // The SDK may report responses for other requests through this callback; only
                    // one whose responseId equals requestId is forwarded, and its command field
                    // takes the command name the SDK reported.
                    axisUpi.executeOnUpiSdk(command, requestPayload, requestId, activity, new UpiSdkCallback() {
                        @Override
                        public void onResponseFromUpiSdk(JSONObject jsonObject, String s, String responseId) {
                            if(requestId.equals(responseId)) {
                                try {
                                    newResponse.put("request_id", requestId);
                                    newResponse.put("command", s);
                                    newResponse.put("response", jsonObject);
                                    Message msg = Message.obtain();
                                    msg.obj = newResponse.toString();
                                    callback.handleMessage(msg);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            try {
                JSONObject response  =  new JSONObject();
                response.put("status", "FAILURE");
                response.put("errorCode", 501);
                response.put("errorDescription", e.getMessage());
                JSONObject newResponse  =  new JSONObject();
                newResponse.put("request_id", requestId);
                newResponse.put("command", command);
                newResponse.put("response", response);
                Message msg = Message.obtain();
                msg.obj = newResponse.toString();
                callback.handleMessage(msg);
            } catch (Exception ex) {

            }
        }


    }


    /**
     * Each message's string is passed to the webview callback named by callbackId; the false
     * return value has no effect on executeOnSdk.
     */
    public void executeOnSdk(final String requestId, final String command , final String requestData, final String callbackId) {
        executeOnSdk(requestId, command, requestData, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                jBridge.invokeCallbackInDUIWebview(callbackId, (String)message.obj);
                return false;
            }
        });
    }

    /**
     * After reset clears activity, a later executeOnSdk call fails at runOnUiThread and gets the
     * outer-catch FAILURE response. If the SDK was never created, activity is left as it was.
     */
    public void reset() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (axisUpi != null) {
                        axisUpi.destroySDK();
                        axisUpi = null;
                        activity = null;
                    }
                }
            });
        }
    }
}
