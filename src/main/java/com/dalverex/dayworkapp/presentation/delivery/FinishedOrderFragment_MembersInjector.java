/*
 * Provides a static setter that stores a DayWorkViewModelFactory into the dayWorkViewModelFactory
 * field of FinishedOrderFragment.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Members injector for FinishedOrderFragment; it only assigns viewModelFactory.
 */
public final class FinishedOrderFragment_MembersInjector implements dagger.MembersInjector<FinishedOrderFragment> {

    public static void injectDayWorkViewModelFactory(FinishedOrderFragment fragment, DayWorkViewModelFactory viewModelFactory) {
        // Reference assignment only; a second call replaces the factory the fragment holds.
        fragment.dayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(FinishedOrderFragment instance) {
        // fields are set through the static inject methods
    }
}
