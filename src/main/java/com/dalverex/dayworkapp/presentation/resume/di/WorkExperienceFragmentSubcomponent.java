/*
 * Member injector for the WorkExperienceFragment imported from the di.factory package, implemented
 * by Dagger.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.di.factory.WorkExperienceFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkExperienceFragmentSubcomponent extends AndroidInjector<WorkExperienceFragment> {

    /**
     * create builds one injector for each WorkExperienceFragment instance it is given.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<WorkExperienceFragment> {
    }
}
