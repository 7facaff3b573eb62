/*
 * Dagger subcomponent that injects an EducationFragment's members; Dagger generates its
 * implementation.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.education.EducationFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface EducationFragmentSubcomponent extends AndroidInjector<EducationFragment> {

    /**
     * create takes the fragment instance and returns the injector bound to it.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<EducationFragment> {
    }
}
