package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.media.MediaFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of MediaFragment; its Factory builds one injector per fragment.
 */
public interface MediaFragmentSubcomponent extends AndroidInjector<MediaFragment> {

    interface Factory extends AndroidInjector.Factory<MediaFragment> {
    }
}
