/*
 * Dagger subcomponent that injects members into a LoginEmailFragment, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.welcome.LoginEmailFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WelcomeFragmentSubcomponent extends AndroidInjector<LoginEmailFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LoginEmailFragment> {
    }
}
