/*
 * Dagger factory that builds a new ContextProvider from the Context its Provider supplies on each
 * get(). The static newInstance builds one directly from a ready Context, with no Provider
 * involved.
 */
package app.chat.send;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<ContextProvider> {
    public final Provider<Context> contextProvider;


    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextProvider get() {
        return newInstance(contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static ContextProvider newInstance(Context context) {
        return new ContextProvider(context);
    }
}
