/*
 * Dagger subcomponent that injects members into a SummaryReservedActivity; its nested Builder is
 * the AndroidInjector.Factory creating the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_reserve.SummaryReservedActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SummaryReservedActivitySubcomponent extends AndroidInjector<SummaryReservedActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SummaryReservedActivity> {
    }
}
