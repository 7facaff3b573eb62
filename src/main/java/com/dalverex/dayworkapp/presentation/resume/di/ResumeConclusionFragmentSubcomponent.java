package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.conclusion.ResumeConclusionFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of ResumeConclusionFragment; its Factory builds one injector per fragment.
 */
public interface ResumeConclusionFragmentSubcomponent extends AndroidInjector<ResumeConclusionFragment> {

    interface Factory extends AndroidInjector.Factory<ResumeConclusionFragment> {
    }
}
