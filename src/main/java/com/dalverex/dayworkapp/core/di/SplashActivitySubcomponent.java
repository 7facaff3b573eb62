package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SplashActivity.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
