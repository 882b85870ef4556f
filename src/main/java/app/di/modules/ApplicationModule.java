/*
 * Binds the app-wide interfaces to their implementations and provides the two named preference
 * file names. It also builds the API service and the ContextProvider once per AppComponent.
 */
package app.di.modules;

import android.app.Application;
import android.content.Context;

import app.chat.send.ContextFactory;
import app.chat.send.ContextProvider;
import app.data.AppDataManager;
import app.data.DataManager;
import app.data.dao.RecordDaoCompat;
import app.data.dao.SqliteRecordDao;
import app.data.storage.KeyValueStore;
import app.data.storage.PrefsKeyValueStore;
import app.network.RetrofitModule;
import app.network.ValmeraApiService;
import app.prefs.SessionPrefs;
import app.prefs.SharedPrefsManager;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

/** AppComponent's bindings. */
@Module
public abstract class ApplicationModule {

    /**
     * Context requests receive the Application itself, so the injected Context lives as long as
     * the app, not an activity.
     */
    @Binds
    abstract Context context(Application application);

    @Binds
    abstract DataManager dataManager(AppDataManager appDataManager);

    @Binds
    abstract SessionPrefs sessionPrefs(SharedPrefsManager sharedPrefsManager);

    @Binds
    abstract KeyValueStore keyValueStore(PrefsKeyValueStore prefsKeyValueStore);

    @Binds
    abstract RecordDaoCompat recordDao(SqliteRecordDao sqliteRecordDao);

    /** The user's preferences file, which the analytics also read by this name. */
    @Provides
    @Named("user_pref")
    static String userPrefFileName() {
        // Injection sites must ask with @Named("user_pref"). An unqualified String has no binding
        // in this module.
        return "valmera_pref";
    }

    @Provides
    @Named("app_pref")
    static String appPrefFileName() {
        return "valmera_app_pref";
    }

    @Provides
    @Singleton
    static ValmeraApiService valmeraApiService(RetrofitModule retrofitModule) {
        // Creates the Retrofit proxy for ValmeraApiService a single time. RetrofitModule must be
        // injectable for this to resolve.
        return retrofitModule.getRetrofit().create(ValmeraApiService.class);
    }

    @Provides
    @Singleton
    static ContextProvider contextProvider(Provider<Context> context) {
        // Hands the Context Provider to the factory and builds the ContextProvider immediately.
        // @Singleton keeps that to once per component.
        return ContextFactory.create(context).get();
    }
}
