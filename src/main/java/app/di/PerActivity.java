package app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** ActivityComponent's scope: it depends on the @Singleton AppComponent. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
