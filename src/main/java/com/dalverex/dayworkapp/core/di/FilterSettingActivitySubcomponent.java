package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_filter.FilterSettingActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a FilterSettingActivity.
 */
public interface FilterSettingActivitySubcomponent extends AndroidInjector<FilterSettingActivity> {
    interface Builder extends AndroidInjector.Factory<FilterSettingActivity> {
    }
}
