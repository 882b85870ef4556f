package in.dortarix.hypersdk.data;

/** Stand-in for the payment SDK's response handler type (not served by any registry); no caller uses a member. */
public interface DortarixResponseHandler {
}
