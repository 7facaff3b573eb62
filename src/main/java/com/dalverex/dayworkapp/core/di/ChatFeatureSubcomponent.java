/*
 * Dagger subcomponent that injects members into an AnnounceFragment, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.chat.a1.AnnounceFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ChatFeatureSubcomponent extends AndroidInjector<AnnounceFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<AnnounceFragment> {
    }
}
