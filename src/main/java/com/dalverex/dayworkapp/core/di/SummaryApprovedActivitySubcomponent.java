package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.summary_approved.SummaryApprovedActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a SummaryApprovedActivity.
 */
public interface SummaryApprovedActivitySubcomponent extends AndroidInjector<SummaryApprovedActivity> {
    interface Builder extends AndroidInjector.Factory<SummaryApprovedActivity> {
    }
}
