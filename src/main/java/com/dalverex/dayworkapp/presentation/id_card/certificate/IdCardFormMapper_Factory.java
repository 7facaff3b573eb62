/*
 * Supplies IdCardFormMapper. On each get() it resolves a Context, an Rfc3339ToSlashDate formatter
 * and an AddressFormMapper, then passes them to the mapper constructor in that order.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate;

import android.content.Context;

import app.datetime.format.Rfc3339ToSlashDate;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for IdCardFormMapper. Each get pulls fresh values from all three providers, so
 * scoping depends on how those providers are bound.
 */
public final class IdCardFormMapper_Factory implements Factory<IdCardFormMapper> {
    private final Provider<Context> contextProvider;

    /**
     * Named settingsProvider, but it supplies the Rfc3339ToSlashDate formatter, which is the
     * mapper's second constructor argument.
     */
    private final Provider<Rfc3339ToSlashDate> settingsProvider;

    /**
     * Supplies the AddressFormMapper, the third argument. Each get() asks this provider again, so
     * whether form mappers share one address mapper depends on the binding.
     */
    private final Provider<AddressFormMapper> presenterProvider;

    public IdCardFormMapper_Factory(Provider<Context> contextProvider,
            Provider<Rfc3339ToSlashDate> settingsProvider, Provider<AddressFormMapper> presenterProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IdCardFormMapper get() {
        // Argument order must match the IdCardFormMapper constructor: context, date formatter,
        // then address mapper.
        return newInstance(contextProvider.get(), settingsProvider.get(), presenterProvider.get());
    }

    /**
     * Captures the three providers without resolving them.
     */
    public static IdCardFormMapper_Factory create(Provider<Context> contextProvider,
            Provider<Rfc3339ToSlashDate> settingsProvider, Provider<AddressFormMapper> presenterProvider) {
        return new IdCardFormMapper_Factory(contextProvider, settingsProvider, presenterProvider);
    }

    /**
     * The parameter names settings and presenter do not reflect the types; the values are a date
     * formatter and an address mapper.
     */
    public static IdCardFormMapper newInstance(Context context, Rfc3339ToSlashDate settings,
            AddressFormMapper presenter) {
        return new IdCardFormMapper(context, settings, presenter);
    }
}
