package com.dalverex.dayworkapp.presentation.id_card.certificate;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AddressFormMapper. Every get call builds a new mapper from the current
 * Context; nothing is cached here.
 */
public final class ContextPresenterFactory implements Factory<AddressFormMapper> {
    private final Provider<Context> contextProvider;

    public ContextPresenterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AddressFormMapper get() {
        return newInstance(contextProvider.get());
    }

    public static ContextPresenterFactory create(Provider<Context> contextProvider) {
        return new ContextPresenterFactory(contextProvider);
    }

    /**
     * Static entry point so components can build the mapper without holding a factory instance.
     */
    public static AddressFormMapper newInstance(Context context) {
        return new AddressFormMapper(context);
    }
}
