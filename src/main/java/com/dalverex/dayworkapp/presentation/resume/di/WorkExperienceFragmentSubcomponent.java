package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.di.factory.WorkExperienceFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of WorkExperienceFragment; its Factory builds one injector per fragment.
 */
public interface WorkExperienceFragmentSubcomponent extends AndroidInjector<WorkExperienceFragment> {

    interface Factory extends AndroidInjector.Factory<WorkExperienceFragment> {
    }
}
