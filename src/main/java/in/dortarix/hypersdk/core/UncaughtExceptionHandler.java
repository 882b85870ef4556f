/*
 * Records a crash and decides whether the process goes on. When an activity is held, it stores a
 * timestamp under GODEL_EXCEPTION_OFF and the session id with the stack trace under EXCEPTION_INFO
 * in KeyValueStore. On the main thread it restores and calls HyperFragment's saved default
 * handler, or exits. On any other thread it marks the payment session as disabled and returns, so
 * the process keeps running.
 */
package in.dortarix.hypersdk.core;

import android.app.Activity;
import android.util.Log;

import in.dortarix.hypersdk.HyperFragment;
import in.dortarix.hypersdk.data.KeyValueStore;
import in.dortarix.hypersdk.data.PaymentSessionInfo;

public class UncaughtExceptionHandler  implements Thread.UncaughtExceptionHandler {

    private Activity activity;
    private PaymentSessionInfo paymentSessionInfo;
    private DortarixServices dortarixServices;
    private final String LOG_TAG = UncaughtExceptionHandler.class.getName();

    public UncaughtExceptionHandler(Activity activity, DortarixServices dortarixServices, PaymentSessionInfo paymentSessionInfo) {
        this.activity = activity;
        this.dortarixServices = dortarixServices;
        this.paymentSessionInfo = paymentSessionInfo;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            DortarixLogger.e(LOG_TAG, "Uncaught Exception", e);
            // Crash data is stored only while an activity is held; the thread handling below
            // happens either way.
            if (activity != null) {
                KeyValueStore.write(dortarixServices, "GODEL_EXCEPTION_OFF", String.valueOf(System.currentTimeMillis()));
                String errorStacktrace = Log.getStackTraceString(e);
                // The value is stored as "<sessionId>_<stack trace>".
                KeyValueStore.write(dortarixServices, "EXCEPTION_INFO", dortarixServices.getSessionInfo().getSessionId() + "_" + errorStacktrace);
            }
            String threadName = t.getName();
            if ("main".equals(threadName)) {
                Thread.UncaughtExceptionHandler defaultExceptionHandler = HyperFragment.defaultExceptionHandler;
                // The instanceof check keeps the exception from going back into a handler of this
                // class. Setting the saved handler as the default first means later crashes also
                // go to it.
                if (defaultExceptionHandler != null && !(defaultExceptionHandler instanceof UncaughtExceptionHandler)) {
                    Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
                    HyperFragment.defaultExceptionHandler.uncaughtException(t, e);
                } else {
                    Thread.setDefaultUncaughtExceptionHandler(null);
                    System.exit(1);
                }
            }
            else {
                 // Failures on background threads don't end the process; they only disable this
                 // part of the payment session.
                 paymentSessionInfo.setGodelDisabled("ON_GODEL_EXCEPTION");
            }
        } catch (Exception uncaughtException) {
            // If the handler itself fails, it logs the failure and exits with status 1, even for
            // background threads.
            DortarixLogger.e(LOG_TAG, uncaughtException.getMessage());
            System.exit(1);
        }
    }
}
