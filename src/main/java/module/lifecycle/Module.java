package module.lifecycle;

/**
 * Lifecycle contract: initialize before use, release when done.
 */
public interface Module {
    /** Initializes the module. */
    public void initializeModule();

    /** Releases the resources associated with a module (if needed). */
    public void releaseModule();
}
