/*
 * Dagger subcomponent whose inject method fills the members of a ResumeDistrictFragment.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.district.ResumeDistrictFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ResumeDistrictFragmentSubcomponent extends AndroidInjector<ResumeDistrictFragment> {

    /**
     * Dagger generates this factory; create builds one injector per ResumeDistrictFragment
     * instance.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<ResumeDistrictFragment> {
    }
}
