package platform.api;

/**
 * Single completion hook shared by the asynchronous platform services.
 */
public interface ResultCallback {
    /**
     * Notification to indicate that the operation has completed, and
     * the result of the operation.
     * @param success true if the operation was successful
     * @param payload if success is true, the result of the operation.
     *                Otherwise it is the error message.
     */
    public void onResult(boolean success, String payload);
}
