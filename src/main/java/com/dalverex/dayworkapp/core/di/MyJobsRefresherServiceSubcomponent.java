package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.work.MyJobsRefresherService;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of MyJobsRefresherService.
 */
public interface MyJobsRefresherServiceSubcomponent extends AndroidInjector<MyJobsRefresherService> {
    interface Builder extends AndroidInjector.Factory<MyJobsRefresherService> {
    }
}
