package platform.api;

/**
 * Durable string storage grouped by named store; both operations report through a ResultCallback.
 */
public interface KeyValueStore {
    /**
     * Reads data from the durable store.
     * @param store: The name of the data store
     * @param key: key identifying the data being read from the store
     * @param callback: callback invoked when the read completes
     */
    public void read(String store, String key, ResultCallback callback);

    /**
     * Writes data to the durable store.
     * @param store: The name of the data store
     * @param key: key identifying the data being written to the store
     * @param data: data to write to the store
     * @param callback: callback invoked when the write completes
     */
    public void write(String store, String key, String data, ResultCallback callback);

    /**
     * Releases resources; the store should not be used afterwards.
     */
    public void release();
}
