package com.dalverex.dayworkapp.presentation.delivery.service;

import android.content.SharedPreferences;

import app.delivery.job.CurrentDeliveryJobUseCase;
import app.delivery.job.LastUpdateLocationTimeUseCase;
import app.delivery.job.LastUpdateTimeSetter;
import app.location.GetLocationUseCase;
import app.timezone.TimeZoneConfig;

/**
 * Each static method assigns one field of the service and nothing else, so the method names do not
 * describe what is set; go by the parameter type and the field assigned.
 */
public final class LocationUpdateService2_MembersInjector implements dagger.MembersInjector<LocationUpdateService2> {
  /**
   * Sets the job use case, despite the method name.
   */
  public static void injectLocationClient(
      LocationUpdateService2 instance, CurrentDeliveryJobUseCase currentDeliveryJobUseCase) {
    instance.currentDeliveryJobUseCase = currentDeliveryJobUseCase;
  }

  public static void injectHelper(
      LocationUpdateService2 instance, LastUpdateLocationTimeUseCase lastUpdateLocationTimeUseCase) {
    instance.lastUpdateLocationTimeUseCase = lastUpdateLocationTimeUseCase;
  }

  public static void injectSettings(
      LocationUpdateService2 instance, GetLocationUseCase locationProviderUseCase) {
    instance.locationProviderUseCase = locationProviderUseCase;
  }

  /**
   * Sets the setter for the last update time, separate from the reader set by injectHelper.
   */
  public static void injectTimer(
      LocationUpdateService2 instance, LastUpdateTimeSetter setLastUpdateLocationTimeUseCase) {
    instance.setLastUpdateLocationTimeUseCase = setLastUpdateLocationTimeUseCase;
  }

  public static void injectPreferences(
      LocationUpdateService2 instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRepository(
      LocationUpdateService2 instance, TimeZoneConfig zoneIdProvider) {
    instance.zoneIdProvider = zoneIdProvider;
  }
}
