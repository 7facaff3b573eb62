/*
 * Dagger factory that builds DeliveryLocalSource from a SharedPreferences, a
 * RawToEntityRiderStateMapper and an EntityToRawRiderStateMapper. Each get() call resolves all
 * three providers and constructs a new DeliveryLocalSource. create only stores the providers, so
 * the graph can be wired before any of these values exists, and newInstance takes the values
 * directly.
 */
package com.dalverex.dayworkapp.data.delivery;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryLocalSource_Factory implements Factory<DeliveryLocalSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RawToEntityRiderStateMapper> rawToEntityRiderStateMapperProvider;

  private final Provider<EntityToRawRiderStateMapper> entityToRawRiderStateMapperProvider;

  public DeliveryLocalSource_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RawToEntityRiderStateMapper> rawToEntityRiderStateMapperProvider,
      Provider<EntityToRawRiderStateMapper> entityToRawRiderStateMapperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rawToEntityRiderStateMapperProvider = rawToEntityRiderStateMapperProvider;
    this.entityToRawRiderStateMapperProvider = entityToRawRiderStateMapperProvider;
  }

  @Override
  public DeliveryLocalSource get() {
    // Values are taken in constructor order, once per call, so each new DeliveryLocalSource
    // receives whatever the providers hand out at that moment.
    return newInstance(sharedPreferencesProvider.get(), rawToEntityRiderStateMapperProvider.get(), entityToRawRiderStateMapperProvider.get());
  }

  public static DeliveryLocalSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RawToEntityRiderStateMapper> rawToEntityRiderStateMapperProvider,
      Provider<EntityToRawRiderStateMapper> entityToRawRiderStateMapperProvider) {
    return new DeliveryLocalSource_Factory(sharedPreferencesProvider, rawToEntityRiderStateMapperProvider, entityToRawRiderStateMapperProvider);
  }

  /**
   * Direct construction for callers that already hold all three values.
   */
  public static DeliveryLocalSource newInstance(SharedPreferences sharedPreferences,
      RawToEntityRiderStateMapper rawToEntityRiderStateMapper,
      EntityToRawRiderStateMapper entityToRawRiderStateMapper) {
    return new DeliveryLocalSource(sharedPreferences, rawToEntityRiderStateMapper, entityToRawRiderStateMapper);
  }
}
