package platform.api;

/**
 * Queries about app lifecycle and device state, answered at call time.
 */
public interface AppStateProvider {
    /**
     * Is the app data background restricted, meaning the user cannot
     * use background data. **/
    public boolean isBackgroundDataRestricted();

    /** Is the screen off. **/
    public boolean isScreenOff();

    /** Is the app visible. **/
    public boolean isVisible();

    /** Release the AppStateProvider **/
    public void release();
}
