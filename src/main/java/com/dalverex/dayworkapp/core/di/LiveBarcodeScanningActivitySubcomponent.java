package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a LiveBarcodeScanningActivity.
 */
public interface LiveBarcodeScanningActivitySubcomponent extends AndroidInjector<LiveBarcodeScanningActivity> {
    interface Builder extends AndroidInjector.Factory<LiveBarcodeScanningActivity> {
    }
}
