/*
 * Dagger subcomponent that injects the members of a ResumeConclusionFragment; the implementation
 * is generated by Dagger.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.conclusion.ResumeConclusionFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ResumeConclusionFragmentSubcomponent extends AndroidInjector<ResumeConclusionFragment> {

    /**
     * create takes that fragment and returns the injector bound to it.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<ResumeConclusionFragment> {
    }
}
