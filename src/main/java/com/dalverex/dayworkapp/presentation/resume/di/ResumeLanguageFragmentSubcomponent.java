/*
 * Member injector for ResumeLanguageFragment, declared here and implemented by code that Dagger
 * generates.
 */
package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.language.ResumeLanguageFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ResumeLanguageFragmentSubcomponent extends AndroidInjector<ResumeLanguageFragment> {

    /**
     * create receives the fragment instance and returns its injector.
     */
    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<ResumeLanguageFragment> {
    }
}
