/*
 * Assigns the dependencies of LocationUpdateService2 straight into its fields, one static method
 * per field. The methods share no state and can run in any order. The service only has a given
 * dependency once the matching method has run.
 */
package com.dalverex.dayworkapp.presentation.delivery.service;

import android.content.SharedPreferences;

import app.delivery.job.CurrentDeliveryJobUseCase;
import app.delivery.job.LastUpdateLocationTimeUseCase;
import app.delivery.job.LastUpdateTimeSetter;
import app.location.GetLocationUseCase;
import app.timezone.TimeZoneConfig;

/**
 * Each static method assigns one field of the service and nothing else.
 */
public final class LocationUpdateService2_MembersInjector implements dagger.MembersInjector<LocationUpdateService2> {
  /**
   * No null check is made, so whatever value is passed, null included, is stored as it is.
   */
  public static void injectGetCurrentDeliveryJobUseCase(
      LocationUpdateService2 instance, CurrentDeliveryJobUseCase currentDeliveryJobUseCase) {
    instance.getCurrentDeliveryJobUseCase = currentDeliveryJobUseCase;
  }

  public static void injectGetLastUpdateLocationTimeUseCase(
      LocationUpdateService2 instance, LastUpdateLocationTimeUseCase lastUpdateLocationTimeUseCase) {
    instance.getLastUpdateLocationTimeUseCase = lastUpdateLocationTimeUseCase;
  }

  /**
   * A GetLocationUseCase goes into the field named locationProviderUseCase; the field is written
   * directly, so it must not be private.
   */
  public static void injectLocationProviderUseCase(
      LocationUpdateService2 instance, GetLocationUseCase locationProviderUseCase) {
    instance.locationProviderUseCase = locationProviderUseCase;
  }

  /**
   * Sets the setter for the last update time, separate from the reader set by injectGetLastUpdateLocationTimeUseCase.
   */
  public static void injectSetLastUpdateLocationTimeUseCase(
      LocationUpdateService2 instance, LastUpdateTimeSetter setLastUpdateLocationTimeUseCase) {
    instance.setLastUpdateLocationTimeUseCase = setLastUpdateLocationTimeUseCase;
  }

  public static void injectSharedPreferences(
      LocationUpdateService2 instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Stores the TimeZoneConfig under the name zoneIdProvider; the parameter type, not the name,
   * fixes what is stored.
   */
  public static void injectZoneIdProvider(
      LocationUpdateService2 instance, TimeZoneConfig zoneIdProvider) {
    instance.zoneIdProvider = zoneIdProvider;
  }

  @Override
  public void injectMembers(LocationUpdateService2 instance) {
    // fields are set through the static inject methods
  }
}
