/*
 * Provides a static setter that writes a DayWorkViewModelFactory into the dayWorkViewModelFactory
 * field of AllOrderFragment.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Members injector for AllOrderFragment; the field must be set before the fragment builds its view
 * models.
 */
public final class AllOrderFragment_MembersInjector implements dagger.MembersInjector<AllOrderFragment> {

    public static void injectDayWorkViewModelFactory(AllOrderFragment fragment, DayWorkViewModelFactory viewModelFactory) {
        // Direct field write with no check: passing null leaves the fragment without a factory,
        // and a repeat call overwrites the earlier one.
        fragment.dayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(AllOrderFragment instance) {
        // fields are set through the static inject methods
    }
}
