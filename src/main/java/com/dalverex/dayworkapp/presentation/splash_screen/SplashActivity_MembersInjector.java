/*
 * Sets the splash activity's view-model factory field; injectMembers is empty, so callers have to
 * use the static method for the field to be filled.
 */
package com.dalverex.dayworkapp.presentation.splash_screen;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Assigns the view-model factory field on the splash activity; the field must stay reachable from
 * this package.
 */
@SuppressWarnings("unused")
public final class SplashActivity_MembersInjector implements dagger.MembersInjector<SplashActivity> {

    public static void injectDayWorkViewModelFactory(SplashActivity instance,
                                           DayWorkViewModelFactory viewModelFactory) {
        // Overwrites any earlier value, and a null argument leaves the field null.
        instance.dayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // fields are set through the static inject method
    }
}
