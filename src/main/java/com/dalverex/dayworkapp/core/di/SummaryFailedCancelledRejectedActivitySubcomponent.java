package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected.SummaryFailedCancelledRejectedActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SummaryFailedCancelledRejectedActivity.
 */
public interface SummaryFailedCancelledRejectedActivitySubcomponent extends AndroidInjector<SummaryFailedCancelledRejectedActivity> {
    interface Builder extends AndroidInjector.Factory<SummaryFailedCancelledRejectedActivity> {
    }
}
