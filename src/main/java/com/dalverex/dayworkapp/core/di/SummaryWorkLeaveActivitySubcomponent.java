package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_work_leave.SummaryWorkLeaveActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SummaryWorkLeaveActivity.
 */
public interface SummaryWorkLeaveActivitySubcomponent extends AndroidInjector<SummaryWorkLeaveActivity> {
    interface Builder extends AndroidInjector.Factory<SummaryWorkLeaveActivity> {
    }
}
