/*
 * Supplies IdCardFormValidator. On each get() it resolves a DisplayBirthDateToRfc3339 converter
 * and a Context, then passes both to the validator constructor; nothing is cached between calls.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate;

import android.content.Context;

import app.datetime.format.DisplayBirthDateToRfc3339;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for IdCardFormValidator. Each get builds a new validator from a birth-date
 * converter and a Context.
 */
public final class IdCardFormValidator_Factory implements Factory<IdCardFormValidator> {
    /**
     * The converter the validator uses to turn the entered birth and expiry dates into RFC 3339.
     */
    private final Provider<DisplayBirthDateToRfc3339> displayBirthDateToRfc3339Provider;

    /**
     * The Context the validator reads its error strings from.
     */
    private final Provider<Context> contextProvider;

    public IdCardFormValidator_Factory(Provider<DisplayBirthDateToRfc3339> displayBirthDateToRfc3339Provider,
            Provider<Context> contextProvider) {
        this.displayBirthDateToRfc3339Provider = displayBirthDateToRfc3339Provider;
        this.contextProvider = contextProvider;
    }

    @Override
    public IdCardFormValidator get() {
        // Argument order follows the validator constructor: date converter first, then context.
        return newInstance(displayBirthDateToRfc3339Provider.get(), contextProvider.get());
    }

    /**
     * Captures both providers without resolving them.
     */
    public static IdCardFormValidator_Factory create(
            Provider<DisplayBirthDateToRfc3339> displayBirthDateToRfc3339Provider,
            Provider<Context> contextProvider) {
        return new IdCardFormValidator_Factory(displayBirthDateToRfc3339Provider, contextProvider);
    }

    /**
     * Builds a validator from ready values, skipping the providers.
     */
    public static IdCardFormValidator newInstance(
            DisplayBirthDateToRfc3339 displayBirthDateToRfc3339, Context context) {
        return new IdCardFormValidator(displayBirthDateToRfc3339, context);
    }
}
