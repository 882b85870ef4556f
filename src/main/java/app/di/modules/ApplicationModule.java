package app.di.modules;

import android.app.Application;
import android.content.Context;

import app.chat.send.ContextFactory;
import app.chat.send.ContextProvider;
import app.data.AppDataManager;
import app.data.DataManager;
import app.network.RetrofitModule;
import app.network.ValmeraApiService;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

/** AppComponent's bindings. */
@Module
public abstract class ApplicationModule {

    @Binds
    abstract Context context(Application application);

    @Binds
    abstract DataManager dataManager(AppDataManager appDataManager);

    @Provides
    @Singleton
    static ValmeraApiService valmeraApiService(RetrofitModule retrofitModule) {
        return retrofitModule.getRetrofit().create(ValmeraApiService.class);
    }

    @Provides
    @Singleton
    static ContextProvider contextProvider(Provider<Context> context) {
        return ContextFactory.create(context).get();
    }
}
