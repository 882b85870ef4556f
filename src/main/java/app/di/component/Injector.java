package app.di.component;

import android.app.Application;

/**
 * Builds the components. Kotlin is compiled before Dagger runs, so Kotlin code reaches the
 * generated DaggerAppComponent and DaggerActivityComponent only through this class.
 */
public final class Injector {

    private Injector() {
    }

    /**
     * Each call builds a new graph with its own singletons, so call it once.
     */
    public static AppComponent appComponent(Application application) {
        return DaggerAppComponent.factory().create(application);
    }

    /**
     * Each activity graph shares the singletons of the AppComponent passed in.
     */
    public static ActivityComponent activityComponent(AppComponent appComponent) {
        return DaggerActivityComponent.builder().appComponent(appComponent).build();
    }
}
