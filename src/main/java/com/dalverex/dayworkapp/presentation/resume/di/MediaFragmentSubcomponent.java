/*
 * Member injector for MediaFragment; Dagger generates the implementation from this declaration.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.media.MediaFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface MediaFragmentSubcomponent extends AndroidInjector<MediaFragment> {

    /**
     * create receives the MediaFragment and returns its injector.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<MediaFragment> {
    }
}
