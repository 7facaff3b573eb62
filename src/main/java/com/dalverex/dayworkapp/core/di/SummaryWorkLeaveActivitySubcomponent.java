/*
 * Dagger subcomponent that injects members into a SummaryWorkLeaveActivity; its nested Builder is
 * the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_work_leave.SummaryWorkLeaveActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SummaryWorkLeaveActivitySubcomponent extends AndroidInjector<SummaryWorkLeaveActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SummaryWorkLeaveActivity> {
    }
}
