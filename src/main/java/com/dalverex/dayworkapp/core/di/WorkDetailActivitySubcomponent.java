/*
 * Dagger subcomponent that injects members into a WorkDetailActivity, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkDetailActivitySubcomponent extends AndroidInjector<WorkDetailActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<WorkDetailActivity> {
    }
}
