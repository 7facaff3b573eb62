package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.section.converter.ResumeConverter;

import dagger.android.AndroidInjector;

/**
 * Injects the members of ResumeConverter; its Factory builds one injector per instance.
 */
public interface ResumeConverterSubcomponent extends AndroidInjector<ResumeConverter> {

    interface Factory extends AndroidInjector.Factory<ResumeConverter> {
    }
}
