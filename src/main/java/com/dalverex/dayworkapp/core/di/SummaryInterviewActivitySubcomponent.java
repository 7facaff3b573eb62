/*
 * Dagger subcomponent that injects members into a SummaryInterviewActivity; its nested Builder is
 * the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_interview.SummaryInterviewActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SummaryInterviewActivitySubcomponent extends AndroidInjector<SummaryInterviewActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SummaryInterviewActivity> {
    }
}
