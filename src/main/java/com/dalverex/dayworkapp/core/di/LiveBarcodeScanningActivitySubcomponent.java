/*
 * Dagger subcomponent that injects members into a LiveBarcodeScanningActivity; its nested Builder
 * is the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface LiveBarcodeScanningActivitySubcomponent extends AndroidInjector<LiveBarcodeScanningActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LiveBarcodeScanningActivity> {
    }
}
