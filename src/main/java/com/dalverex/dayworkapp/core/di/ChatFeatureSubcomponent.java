package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.chat.a1.AnnounceFragment;

import dagger.android.AndroidInjector;

/**
 * Despite its name, this injector targets AnnounceFragment.
 */
public interface ChatFeatureSubcomponent extends AndroidInjector<AnnounceFragment> {
    interface Builder extends AndroidInjector.Factory<AnnounceFragment> {
    }
}
