/*
 * Dagger subcomponent whose inject method fills the members of the JobInterestFragment it is
 * given.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.jobinterest.JobInterestFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface JobInterestFragmentSubcomponent extends AndroidInjector<JobInterestFragment> {

    /**
     * Dagger builds this factory, one injector per fragment instance.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<JobInterestFragment> {
    }
}
