package in.dortarix.hypersdk;

/**
 * Stand-in for the payment SDK's HyperFragment (not served by any registry): only the crash handler
 * that was in place before the SDK installed its own, which HyperServices keeps here.
 */
public class HyperFragment {
    public static Thread.UncaughtExceptionHandler defaultExceptionHandler;
}
