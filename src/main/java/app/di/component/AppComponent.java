package app.di.component;

import android.app.Application;
import android.content.Context;

import app.chat.send.ContextProvider;
import app.data.DataManager;
import app.di.modules.ApplicationModule;
import app.network.ValmeraApiService;
import app.prefs.SessionPrefs;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

/**
 * The application's graph: one instance of each of these for the whole app. ActivityComponent
 * gets them from here.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface AppComponent {

    /**
     * The Application comes in through the factory; Context and everything else are built from it
     * by ApplicationModule.
     */
    Application application();

    Context context();

    DataManager dataManager();

    SessionPrefs sessionPrefs();

    ValmeraApiService valmeraApiService();

    ContextProvider contextProvider();

    /**
     * The one way to build this graph; the Application must be passed in here.
     */
    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application);
    }
}
