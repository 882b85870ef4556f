package in.dortarix.hypersdk.core;

/** Stand-in for the payment SDK's tracker (not served by any registry): logs what it is given. */
public class SdkTracker {
    public void trackAndLogException(String tag, String category, String subCategory, String label, String message, Exception error) {
        DortarixLogger.e(tag, category + "/" + subCategory + "/" + label + ": " + message, error);
    }
}
