package in.dortarix.hypersdk.core;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's JBridge (not served by any registry): the object its payment page
 * calls from JavaScript, and through which native answers reach that page.
 */
public class JBridge {
    private final WebView webView;
    private final AxisUpiSdkMerchant axisUpiSdkMerchant;

    public JBridge(Activity activity, WebView webView) {
        this.webView = webView;
        axisUpiSdkMerchant = new AxisUpiSdkMerchant(activity, this, message -> {
            invokeCallbackInDUIWebview("onUpiSdkEvent", String.valueOf(message.obj));
            return false;
        });
    }

    @JavascriptInterface
    public void executeOnAxisUpiSdk(String requestId, String command, String requestData, String callbackId) {
        axisUpiSdkMerchant.executeOnSdk(requestId, command, requestData, callbackId);
    }

    public void invokeCallbackInDUIWebview(String callbackId, String data) {
        webView.post(() -> webView.evaluateJavascript(
                "window.callUICallback(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(data) + ")", null));
    }

    public void reset() {
        axisUpiSdkMerchant.reset();
    }
}
