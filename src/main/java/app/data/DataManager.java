package app.data;

import app.data.dao.RecordDaoCompat;
import app.data.storage.KeyValueStore2;
import app.network.ValmeraApiService;
import app.prefs.SessionPrefs;

/**
 * The one door to the app's data: the backend (ValmeraApiService), the session preferences, the
 * key-value store and the content rows. Each member keeps the name its callers use.
 */
public abstract class DataManager {

    protected final SessionPrefs prefs;
    protected final ValmeraApiService api;
    protected final KeyValueStore2 store;
    protected final RecordDaoCompat records;

    public DataManager(SessionPrefs prefs, ValmeraApiService api, KeyValueStore2 store, RecordDaoCompat records) {
        this.prefs = prefs;
        this.api = api;
        this.store = store;
        this.records = records;
    }

    public abstract void prepareData();

    public void clearSession() {
        prefs.clearSession();
    }
}
