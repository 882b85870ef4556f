package in.dortarix.hypersdk.naming;

/** Stand-in for the payment SDK's copy of javax.naming.InvalidNameException (not served by any registry). */
public class InvalidNameException extends Exception {
    public InvalidNameException(String message) {
        super(message);
    }
}
