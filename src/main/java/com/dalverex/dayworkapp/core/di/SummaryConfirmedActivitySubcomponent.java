package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_confirmed.SummaryConfirmedActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SummaryConfirmedActivity.
 */
public interface SummaryConfirmedActivitySubcomponent extends AndroidInjector<SummaryConfirmedActivity> {
    interface Builder extends AndroidInjector.Factory<SummaryConfirmedActivity> {
    }
}
