/*
 * Dagger subcomponent that injects members into a MyJobsRefresherService, created through the
 * nested AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.work.MyJobsRefresherService;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface MyJobsRefresherServiceSubcomponent extends AndroidInjector<MyJobsRefresherService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<MyJobsRefresherService> {
    }
}
