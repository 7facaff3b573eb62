package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.welcome.LoginEmailFragment;

import dagger.android.AndroidInjector;

/**
 * Despite its name, this injector targets LoginEmailFragment.
 */
public interface WelcomeFragmentSubcomponent extends AndroidInjector<LoginEmailFragment> {
    interface Builder extends AndroidInjector.Factory<LoginEmailFragment> {
    }
}
