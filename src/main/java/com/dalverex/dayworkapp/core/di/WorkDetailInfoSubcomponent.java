package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_detail.detail.WorkDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a WorkDetailFragment.
 */
public interface WorkDetailInfoSubcomponent extends AndroidInjector<WorkDetailFragment> {
    interface Builder extends AndroidInjector.Factory<WorkDetailFragment> {
    }
}
