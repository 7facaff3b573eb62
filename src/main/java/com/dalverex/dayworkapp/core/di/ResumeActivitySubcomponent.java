package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.resume.ResumeActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a ResumeActivity.
 */
public interface ResumeActivitySubcomponent extends AndroidInjector<ResumeActivity> {
    interface Builder extends AndroidInjector.Factory<ResumeActivity> {
    }
}
