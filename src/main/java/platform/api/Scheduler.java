package platform.api;

/**
 * Deferred task execution; units of delay are set by the implementation.
 */
public interface Scheduler {

    /**
     * Schedule a runnable to run after a delay, return a Cancelable that
     * can be used for canceling the scheduled task.
     * @param runnable An object containing code to execute
     * @param delay The delay
     * @param taskName Name of the task
     * @return Cancelable
     */
    public Cancelable schedule(Runnable runnable, int delay, String taskName);

    /** Release the scheduler **/
    public void release();
}
