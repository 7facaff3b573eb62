package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.education.EducationFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of EducationFragment; its Factory builds one injector per fragment.
 */
public interface EducationFragmentSubcomponent extends AndroidInjector<EducationFragment> {

    interface Factory extends AndroidInjector.Factory<EducationFragment> {
    }
}
