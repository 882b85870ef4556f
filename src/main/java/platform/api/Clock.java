package platform.api;

/**
 * Time source; units are set by the implementation.
 */
public interface Clock {
    /** Return current time. */
    public double now();

    /**
     * Releases the clock.
     */
    public void release();
}
