/*
 * Dagger subcomponent that injects members into a ResumeViewerActivity; its nested Builder is the
 * AndroidInjector.Factory that creates the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.viewer.resume.ResumeViewerActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ResumeViewerActivitySubcomponent extends AndroidInjector<ResumeViewerActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ResumeViewerActivity> {
    }
}
