/*
 * Gives AddressSearchFragment its view-model factory by assigning the field directly;
 * injectMembers always throws, so this static method is the only path.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

/**
 * Injects the view-model factory into AddressSearchFragment; only the static method is supported.
 */
public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
    // Members are set through the static inject method.
    @Override
    public void injectMembers(AddressSearchFragment instance) {
        // Whole-object injection is rejected; use injectDayWorkViewModelFactory instead.
        throw new UnsupportedOperationException();
    }

    /**
     * The fragment field must be visible from this package; a null argument or a repeated call
     * simply replaces whatever is stored.
     */
    public static void injectDayWorkViewModelFactory(AddressSearchFragment instance,
            DayWorkViewModelFactory config) {
        instance.dayWorkViewModelFactory = config;
    }
}
