/*
 * Provides a static setter that stores a DayWorkViewModelFactory in the dayWorkViewModelFactory
 * field of MyOrderFragment.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Members injector for MyOrderFragment; it only assigns viewModelFactory.
 */
public final class MyOrderFragment_MembersInjector implements dagger.MembersInjector<MyOrderFragment> {

    public static void injectDayWorkViewModelFactory(MyOrderFragment fragment, DayWorkViewModelFactory viewModelFactory) {
        // Stores the given reference as is; null is accepted, and a later call overwrites it.
        fragment.dayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(MyOrderFragment instance) {
        // fields are set through the static inject methods
    }
}
