package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.jobinterest.JobInterestFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of JobInterestFragment; its Factory builds one injector per fragment.
 */
public interface JobInterestFragmentSubcomponent extends AndroidInjector<JobInterestFragment> {

    interface Factory extends AndroidInjector.Factory<JobInterestFragment> {
    }
}
