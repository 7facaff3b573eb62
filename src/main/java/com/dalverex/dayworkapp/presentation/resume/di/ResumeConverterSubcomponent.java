package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.section.converter.ResumeConverter;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

/**
 * Injects the members of ResumeConverter; its Factory builds one injector per instance.
 */
@Subcomponent
public interface ResumeConverterSubcomponent extends AndroidInjector<ResumeConverter> {

    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<ResumeConverter> {
    }
}
