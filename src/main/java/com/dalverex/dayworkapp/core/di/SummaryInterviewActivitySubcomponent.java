package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_interview.SummaryInterviewActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SummaryInterviewActivity.
 */
public interface SummaryInterviewActivitySubcomponent extends AndroidInjector<SummaryInterviewActivity> {
    interface Builder extends AndroidInjector.Factory<SummaryInterviewActivity> {
    }
}
