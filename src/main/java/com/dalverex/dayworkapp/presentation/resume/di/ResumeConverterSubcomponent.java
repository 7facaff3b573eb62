package com.dalverex.dayworkapp.presentation.resume.di;

import com.dalverex.dayworkapp.presentation.resume.converter.MoreInfoFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

/**
 * Injects the members of MoreInfoFragment (the resume's more-info step); its Factory builds one injector per instance.
 */
@Subcomponent
public interface ResumeConverterSubcomponent extends AndroidInjector<MoreInfoFragment> {

    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<MoreInfoFragment> {
    }
}
