/*
 * Connects OtTotalMapper to the dependency graph. The factory holds only a Context provider, and
 * get resolves it and passes the result to newInstance. Callers outside the graph can also call
 * newInstance directly.
 */
package com.dalverex.dayworkapp.presentation.ot;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for OtTotalMapper. Each get builds a new mapper from the current Context.
 */
public final class OtTotalMapper_Factory implements Factory<OtTotalMapper> {
    private final Provider<Context> contextProvider;

    public OtTotalMapper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OtTotalMapper get() {
        // The Context is fetched from the provider on each call rather than stored, so each mapper
        // gets whatever context the graph binds at that moment.
        return newInstance(contextProvider.get());
    }

    public static OtTotalMapper_Factory create(Provider<Context> contextProvider) {
        return new OtTotalMapper_Factory(contextProvider);
    }

    public static OtTotalMapper newInstance(Context context) {
        return new OtTotalMapper(context);
    }
}
