package com.dalverex.dayworkapp.presentation.splash_screen;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Assigns the view-model factory field on the splash activity; the field must stay reachable from
 * this package.
 */
@SuppressWarnings("unused")
public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {

    public static void injectCoreComponent(SplashActivity instance,
                                           DayWorkViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
