package platform.api;

/**
 * Holder of all platform services. When any argument is null, no service is kept and every getter
 * returns null.
 */
public class PlatformServices {
    public Clock clock = null;
    public Scheduler scheduler = null;
    public HttpClient httpClient = null;
    public KeyValueStore keyValueStore = null;
    public DeviceInfo deviceInfo = null;
    public Logger logger = null;
    public AppStateProvider appState = null;
    /**
     * Volatile so that other threads see readiness once construction completes.
     */
    public volatile boolean ready = false;

    /**
     * A container of platform implementations. Must provide all services in order to be "ready".
     * @param clock A platform clock reference
     * @param scheduler A scheduler for executing tasks
     * @param httpClient An implementation of an HttpClient for making HTTP requests
     * @param keyValueStore An implementation to read/write the value associated with a key
     * @param deviceInfo Device and Platform info
     * @param logger Logger for SDK messages
     * @param appState Properties about the application lifecycle and current state
     */
    public PlatformServices(Clock clock, Scheduler scheduler, HttpClient httpClient, KeyValueStore keyValueStore, DeviceInfo deviceInfo, Logger logger, AppStateProvider appState) {
        // All-or-nothing: a partial set is discarded rather than stored, so ready implies every
        // field is non-null.
        if (clock != null && scheduler != null && httpClient != null && keyValueStore != null && deviceInfo != null && logger != null && appState != null) {
            this.clock = clock;
            this.scheduler = scheduler;
            this.httpClient = httpClient;
            this.keyValueStore = keyValueStore;
            this.deviceInfo = deviceInfo;
            this.logger = logger;
            this.appState = appState;
            this.ready = true;
        } else {
            this.ready = false;
        }
    }

    public AppStateProvider getAppState() {
        return this.appState;
    }

    public HttpClient getHttpClient() {
        return this.httpClient;
    }

    public Logger getLogger() {
        return this.logger;
    }

    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public KeyValueStore getKeyValueStore() {
        return this.keyValueStore;
    }

    public Clock getClock() {
        return this.clock;
    }

    public Scheduler getScheduler() {
        return this.scheduler;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Releases each held service once and nulls it, so a second call does nothing. Readiness is
     * reset, so isReady is false after release.
     */
    public void release() {
        if (null != this.clock) {
            this.clock.release();
            this.clock = null;
        }
        if (null != this.scheduler) {
            this.scheduler.release();
            this.scheduler = null;
        }
        if (null != this.httpClient) {
            this.httpClient.release();
            this.httpClient = null;
        }
        if (null != this.keyValueStore) {
            this.keyValueStore.release();
            this.keyValueStore = null;
        }
        if (null != this.deviceInfo) {
            this.deviceInfo.release();
            this.deviceInfo = null;
        }
        if (null != this.logger) {
            this.logger.release();
            this.logger = null;
        }
        if (null != this.appState) {
            this.appState.release();
            this.appState = null;
        }
        this.ready = false;
    }
}
