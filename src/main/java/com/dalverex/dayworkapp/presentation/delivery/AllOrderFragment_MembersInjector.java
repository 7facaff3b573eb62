package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Members injector for AllOrderFragment; the field must be set before the fragment builds its view
 * models.
 */
public final class AllOrderFragment_MembersInjector implements dagger.MembersInjector<AllOrderFragment> {

    public static void injectViewModelFactory(AllOrderFragment fragment, DayWorkViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
