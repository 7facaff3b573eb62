/*
 * Dagger subcomponent that injects members into the LocationUpdateService2 service; its nested
 * Builder is the AndroidInjector.Factory creating the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.delivery.service.LocationUpdateService2;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface LocationUpdateService2Subcomponent extends AndroidInjector<LocationUpdateService2> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LocationUpdateService2> {
    }
}
