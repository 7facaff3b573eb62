package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a DeliveryActivity.
 */
public interface DeliveryActivitySubcomponent extends AndroidInjector<DeliveryActivity> {
    interface Builder extends AndroidInjector.Factory<DeliveryActivity> {
    }
}
