/*
 * Dagger subcomponent that injects members into a WorkDetailFragment, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_detail.detail.WorkDetailFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkDetailInfoSubcomponent extends AndroidInjector<WorkDetailFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<WorkDetailFragment> {
    }
}
