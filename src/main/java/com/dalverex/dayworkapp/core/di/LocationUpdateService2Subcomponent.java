package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.delivery.service.LocationUpdateService2;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of LocationUpdateService2.
 */
public interface LocationUpdateService2Subcomponent extends AndroidInjector<LocationUpdateService2> {
    interface Builder extends AndroidInjector.Factory<LocationUpdateService2> {
    }
}
