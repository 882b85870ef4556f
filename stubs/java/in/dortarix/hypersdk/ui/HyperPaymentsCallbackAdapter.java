package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's callback adapter (the SDK is not served by any registry): the SDK
 * hands each of its events to onEvent.
 */
public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject data, DortarixResponseHandler handler);
}
