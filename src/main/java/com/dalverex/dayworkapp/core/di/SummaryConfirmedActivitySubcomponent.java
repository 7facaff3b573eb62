/*
 * Dagger subcomponent that injects members into a SummaryConfirmedActivity; its nested Builder is
 * the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_confirmed.SummaryConfirmedActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SummaryConfirmedActivitySubcomponent extends AndroidInjector<SummaryConfirmedActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SummaryConfirmedActivity> {
    }
}
