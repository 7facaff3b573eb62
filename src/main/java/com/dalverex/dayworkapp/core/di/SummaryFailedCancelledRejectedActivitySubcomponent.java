/*
 * Dagger subcomponent that injects members into a SummaryFailedCancelledRejectedActivity; its
 * nested Builder is the AndroidInjector.Factory that creates the injector for each such activity.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected.SummaryFailedCancelledRejectedActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SummaryFailedCancelledRejectedActivitySubcomponent extends AndroidInjector<SummaryFailedCancelledRejectedActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SummaryFailedCancelledRejectedActivity> {
    }
}
