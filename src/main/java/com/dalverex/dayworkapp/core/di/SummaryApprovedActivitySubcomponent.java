/*
 * Dagger subcomponent that injects members into a SummaryApprovedActivity; its nested Builder is
 * the AndroidInjector.Factory creating the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_approved.SummaryApprovedActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SummaryApprovedActivitySubcomponent extends AndroidInjector<SummaryApprovedActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SummaryApprovedActivity> {
    }
}
