/*
 * Dagger subcomponent that injects members into a SummaryOTActivity, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_ot.SummaryOTActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SummaryOTActivitySubcomponent extends AndroidInjector<SummaryOTActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SummaryOTActivity> {
    }
}
