package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Members injector for MyOrderFragment; it only assigns viewModelFactory.
 */
public final class MyOrderFragment_MembersInjector implements dagger.MembersInjector<MyOrderFragment> {

    public static void injectViewModelFactory(MyOrderFragment fragment, DayWorkViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
