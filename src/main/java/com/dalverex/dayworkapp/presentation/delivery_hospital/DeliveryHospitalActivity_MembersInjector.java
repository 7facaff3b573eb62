package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Sets the single view model factory field of DeliveryHospitalActivity.
 */
public final class DeliveryHospitalActivity_MembersInjector implements dagger.MembersInjector<DeliveryHospitalActivity> {
  public static void injectCore(DeliveryHospitalActivity instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
