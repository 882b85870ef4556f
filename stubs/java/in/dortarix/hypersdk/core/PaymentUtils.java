package in.dortarix.hypersdk.core;

/** Stand-in for the payment SDK's PaymentUtils (not served by any registry). */
public class PaymentUtils {
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
