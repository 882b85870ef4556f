package in.dortarix.hypersdk.core;

import android.content.Context;
import android.util.Log;

import in.dortarix.hypersdk.data.PaymentSessionInfo;
import in.dortarix.hypersdk.services.FileProviderService;

/** Stand-in for the payment SDK's services holder (not served by any registry): one per SDK session. */
public class DortarixServices {
    private final Context context;
    private final PaymentSessionInfo sessionInfo = new PaymentSessionInfo();
    private final SdkTracker sdkTracker = new SdkTracker();
    private final FileProviderService fileProviderService = new FileProviderService();

    public DortarixServices(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public PaymentSessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public SdkTracker getSdkTracker() {
        return sdkTracker;
    }

    public FileProviderService getFileProviderService() {
        return fileProviderService;
    }

    public void sdkDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
