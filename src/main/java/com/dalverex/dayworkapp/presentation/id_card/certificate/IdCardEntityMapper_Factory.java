/*
 * Supplies IdCardEntityMapper instances, resolving the date converter from its provider on each
 * get() and passing it to the mapper constructor.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate;

import app.datetime.format.BirthDateToRfc3339;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for IdCardEntityMapper, which depends only on a birth-date to RFC 3339 converter.
 */
public final class IdCardEntityMapper_Factory implements Factory<IdCardEntityMapper> {
    /**
     * Held as a provider, so the converter is looked up on each get() and not when the factory is
     * built.
     */
    private final Provider<BirthDateToRfc3339> birthDateToRfc3339Provider;

    public IdCardEntityMapper_Factory(Provider<BirthDateToRfc3339> birthDateToRfc3339Provider) {
        this.birthDateToRfc3339Provider = birthDateToRfc3339Provider;
    }

    @Override
    public IdCardEntityMapper get() {
        // A new mapper is created on each call; sharing one instance would need a scope on the
        // binding.
        return newInstance(birthDateToRfc3339Provider.get());
    }

    public static IdCardEntityMapper_Factory create(
            Provider<BirthDateToRfc3339> birthDateToRfc3339Provider) {
        return new IdCardEntityMapper_Factory(birthDateToRfc3339Provider);
    }

    /**
     * Builds a mapper from a converter that is already resolved, without touching any provider.
     */
    public static IdCardEntityMapper newInstance(BirthDateToRfc3339 birthDateToRfc3339) {
        return new IdCardEntityMapper(birthDateToRfc3339);
    }
}
