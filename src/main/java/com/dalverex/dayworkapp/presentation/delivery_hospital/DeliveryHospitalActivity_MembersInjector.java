/*
 * Gives a DeliveryHospitalActivity its DayWorkViewModelFactory through a direct field write. The
 * value is stored as passed, null included, and a second call replaces the first factory.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Sets the single view model factory field of DeliveryHospitalActivity.
 */
public final class DeliveryHospitalActivity_MembersInjector implements dagger.MembersInjector<DeliveryHospitalActivity> {
  public static void injectDayWorkViewModelFactory(DeliveryHospitalActivity instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.dayWorkViewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(DeliveryHospitalActivity instance) {
    // fields are set through the static inject methods
  }
}
