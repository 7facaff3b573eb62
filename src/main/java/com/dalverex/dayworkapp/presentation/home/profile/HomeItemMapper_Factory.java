/*
 * Supplies HomeItemMapper for injection: create() wraps a Context provider, and get() reads one
 * Context from it and passes that Context to newInstance(), which calls the mapper's constructor.
 * The factory keeps no state beyond that provider.
 */
package com.dalverex.dayworkapp.presentation.home.profile;

import android.content.Context;

/**
 * Factory for HomeItemMapper, whose only dependency is an Android Context.
 */
public final class HomeItemMapper_Factory implements dagger.internal.Factory<HomeItemMapper> {
    private final javax.inject.Provider<Context> contextProvider;

    public HomeItemMapper_Factory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static HomeItemMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new HomeItemMapper_Factory(contextProvider);
    }

    /**
     * Callers that already have a Context can use this without a provider, and get() also builds
     * through here.
     */
    public static HomeItemMapper newInstance(Context context) {
        return new HomeItemMapper(context);
    }

    @Override
    public HomeItemMapper get() {
        // Builds a new mapper on each call, using whichever Context the binding returns.
        return newInstance(this.contextProvider.get());
    }
}
