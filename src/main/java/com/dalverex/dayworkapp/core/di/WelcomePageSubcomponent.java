package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.welcome.WelcomeFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a WelcomeFragment.
 */
public interface WelcomePageSubcomponent extends AndroidInjector<WelcomeFragment> {
    interface Builder extends AndroidInjector.Factory<WelcomeFragment> {
    }
}
