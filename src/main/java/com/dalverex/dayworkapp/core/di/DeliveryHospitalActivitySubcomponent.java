/*
 * Dagger subcomponent that injects members into a DeliveryHospitalActivity; its nested Builder is
 * the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface DeliveryHospitalActivitySubcomponent extends AndroidInjector<DeliveryHospitalActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DeliveryHospitalActivity> {
    }
}
