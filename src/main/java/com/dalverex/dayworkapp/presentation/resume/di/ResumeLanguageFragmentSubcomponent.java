package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.language.ResumeLanguageFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of ResumeLanguageFragment; its Factory builds one injector per fragment.
 */
public interface ResumeLanguageFragmentSubcomponent extends AndroidInjector<ResumeLanguageFragment> {

    interface Factory extends AndroidInjector.Factory<ResumeLanguageFragment> {
    }
}
