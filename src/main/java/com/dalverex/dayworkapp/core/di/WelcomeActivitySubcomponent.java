package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a WelcomeActivity.
 */
public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    interface Builder extends AndroidInjector.Factory<WelcomeActivity> {
    }
}
