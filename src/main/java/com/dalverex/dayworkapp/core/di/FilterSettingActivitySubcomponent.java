/*
 * Dagger subcomponent that injects members into a FilterSettingActivity; its nested Builder is the
 * AndroidInjector.Factory that creates the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_filter.FilterSettingActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface FilterSettingActivitySubcomponent extends AndroidInjector<FilterSettingActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<FilterSettingActivity> {
    }
}
