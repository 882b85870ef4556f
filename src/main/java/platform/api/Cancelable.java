package platform.api;

/**
 * Handle returned by Scheduler.schedule for stopping a pending task.
 */
public interface Cancelable {
    /**
     * Cancel the task if possible
     * @return true is successfully canceled, otherwise false
     */
    public boolean cancel();
}
