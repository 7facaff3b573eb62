package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.district.ResumeDistrictFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of ResumeDistrictFragment; its Factory builds one injector per fragment.
 */
public interface ResumeDistrictFragmentSubcomponent extends AndroidInjector<ResumeDistrictFragment> {

    interface Factory extends AndroidInjector.Factory<ResumeDistrictFragment> {
    }
}
