package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.viewer.resume.ResumeViewerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a ResumeViewerActivity.
 */
public interface ResumeViewerActivitySubcomponent extends AndroidInjector<ResumeViewerActivity> {
    interface Builder extends AndroidInjector.Factory<ResumeViewerActivity> {
    }
}
