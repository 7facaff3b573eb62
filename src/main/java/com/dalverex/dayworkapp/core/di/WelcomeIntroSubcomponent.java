package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.welcome.RegisterEmailFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a RegisterEmailFragment.
 */
public interface WelcomeIntroSubcomponent extends AndroidInjector<RegisterEmailFragment> {
    interface Builder extends AndroidInjector.Factory<RegisterEmailFragment> {
    }
}
