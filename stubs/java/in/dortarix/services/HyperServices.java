package in.dortarix.services;

import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.HyperFragment;
import in.dortarix.hypersdk.core.DortarixServices;
import in.dortarix.hypersdk.core.DortarixTrustManager;
import in.dortarix.hypersdk.core.JBridge;
import in.dortarix.hypersdk.core.UncaughtExceptionHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import stubs.server.PaymentRoutes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's HyperServices (not served by any registry; a payment service, not
 * rebuilt). It runs the SDK's own core classes where the SDK runs them: initiate installs the crash
 * handler and the trust store, process opens the payment page (a web view whose certificate errors
 * go to DortarixTrustManager, with the JBridge that reaches the Axis UPI bridge). No payment can be
 * made here, so the page answers that the order was not paid; only a test's own call of
 * answerNextProcessPaid makes the next process answer paid, and tells the stand-in server's
 * PaymentRoutes that the order was charged.
 */
public class HyperServices {
    private static boolean nextProcessPaid;

    private final FragmentActivity activity;
    private final ViewGroup container;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HyperPaymentsCallbackAdapter callback;
    private DortarixTrustManager trustManager;
    private WebView page;
    private JBridge jBridge;
    private JSONObject openRequest;
    private boolean initialised;

    public HyperServices(FragmentActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /** For tests only: the next process answers that its order was paid. */
    public static void answerNextProcessPaid() {
        nextProcessPaid = true;
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void initiate(JSONObject request, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        if (!initialised) {
            DortarixServices services = new DortarixServices(activity);
            HyperFragment.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(activity, services, services.getSessionInfo()));
            trustManager = new DortarixTrustManager(services);
            trustManager.initTrustStore();
            initialised = true;
        }
        answer(request, "initiate_result", new JSONObject(), null);
    }

    public void process(JSONObject request) {
        if (page != null) return;
        page = new WebView(activity);
        page.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (trustManager.testCertificate(view, error.getCertificate(), error.getUrl())) handler.proceed();
                else handler.cancel();
            }
        });
        jBridge = new JBridge(activity, page);
        page.addJavascriptInterface(jBridge, "JBridge");
        container.addView(page);
        openRequest = request;
        boolean paid = nextProcessPaid;
        nextProcessPaid = false;
        WebView shown = page;
        mainHandler.post(() -> {
            if (page != shown) return;
            if (paid) PaymentRoutes.charged(openRequest.optJSONObject("payload").optString("orderId"));
            closePage(paid ? "charged" : "new", paid ? null : "NOT_PAID");
        });
    }

    /** While the payment page is open, back closes it unpaid. */
    public boolean onBackPressed() {
        if (page == null) return false;
        closePage("backpressed", "USER_CANCELLED");
        return true;
    }

    public void terminate() {
        removePage();
        if (initialised) Thread.setDefaultUncaughtExceptionHandler(HyperFragment.defaultExceptionHandler);
        initialised = false;
    }

    private boolean removePage() {
        if (page == null) return false;
        jBridge.reset();
        container.removeView(page);
        page = null;
        return true;
    }

    private void closePage(String status, String errorCode) {
        if (!removePage()) return;
        JSONObject payload = openRequest.optJSONObject("payload");
        try {
            answer(openRequest, "process_result", new JSONObject().put("status", status)
                    .put("orderId", payload == null ? null : payload.opt("orderId")), errorCode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void answer(JSONObject request, String event, JSONObject payload, String errorCode) {
        try {
            JSONObject data = new JSONObject().put("event", event).put("requestId", request.opt("requestId"))
                    .put("service", request.opt("service")).put("payload", payload).put("error", errorCode != null);
            if (errorCode != null) data.put("errorCode", errorCode).put("errorMessage", "No payment was made for this order");
            callback.onEvent(data, null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
