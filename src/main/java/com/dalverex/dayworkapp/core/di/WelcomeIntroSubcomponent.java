/*
 * Dagger subcomponent that injects members into a RegisterEmailFragment, created through the
 * nested AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.welcome.RegisterEmailFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WelcomeIntroSubcomponent extends AndroidInjector<RegisterEmailFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<RegisterEmailFragment> {
    }
}
