package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_reserve.SummaryReservedActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SummaryReservedActivity.
 */
public interface SummaryReservedActivitySubcomponent extends AndroidInjector<SummaryReservedActivity> {
    interface Builder extends AndroidInjector.Factory<SummaryReservedActivity> {
    }
}
