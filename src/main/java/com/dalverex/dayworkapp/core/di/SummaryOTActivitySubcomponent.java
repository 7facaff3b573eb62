package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_ot.SummaryOTActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SummaryOTActivity.
 */
public interface SummaryOTActivitySubcomponent extends AndroidInjector<SummaryOTActivity> {
    interface Builder extends AndroidInjector.Factory<SummaryOTActivity> {
    }
}
