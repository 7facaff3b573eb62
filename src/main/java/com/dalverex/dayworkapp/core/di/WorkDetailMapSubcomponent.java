package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailMapFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a WorkDetailMapFragment.
 */
public interface WorkDetailMapSubcomponent extends AndroidInjector<WorkDetailMapFragment> {
    interface Builder extends AndroidInjector.Factory<WorkDetailMapFragment> {
    }
}
