/*
 * Dagger subcomponent that injects members into a ResumeActivity through its nested
 * AndroidInjector.Factory.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.resume.ResumeActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ResumeActivitySubcomponent extends AndroidInjector<ResumeActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ResumeActivity> {
    }
}
