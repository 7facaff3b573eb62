/*
 * Supplies AddressFormMapper for injection, building each mapper from whatever Context the
 * provider returns at the time of the get() call.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AddressFormMapper. Every get call builds a new mapper from the current
 * Context; nothing is cached here.
 */
public final class AddressFormMapper_Factory implements Factory<AddressFormMapper> {
    /**
     * Only the provider is stored, so the Context is not resolved when the factory is created.
     */
    private final Provider<Context> contextProvider;

    public AddressFormMapper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AddressFormMapper get() {
        return newInstance(contextProvider.get());
    }

    /**
     * Wraps the provider without resolving it; the first Context lookup happens in get().
     */
    public static AddressFormMapper_Factory create(Provider<Context> contextProvider) {
        return new AddressFormMapper_Factory(contextProvider);
    }

    /**
     * Static entry point so components can build the mapper without holding a factory instance.
     */
    public static AddressFormMapper newInstance(Context context) {
        return new AddressFormMapper(context);
    }
}
