package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a WorkDetailActivity.
 */
public interface WorkDetailActivitySubcomponent extends AndroidInjector<WorkDetailActivity> {
    interface Builder extends AndroidInjector.Factory<WorkDetailActivity> {
    }
}
