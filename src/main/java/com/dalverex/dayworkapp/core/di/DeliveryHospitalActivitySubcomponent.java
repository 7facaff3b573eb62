package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a DeliveryHospitalActivity.
 */
public interface DeliveryHospitalActivitySubcomponent extends AndroidInjector<DeliveryHospitalActivity> {
    interface Builder extends AndroidInjector.Factory<DeliveryHospitalActivity> {
    }
}
