/*
 * Dagger subcomponent that injects members into a WelcomeFragment through its nested
 * AndroidInjector.Factory.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.welcome.WelcomeFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WelcomePageSubcomponent extends AndroidInjector<WelcomeFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<WelcomeFragment> {
    }
}
