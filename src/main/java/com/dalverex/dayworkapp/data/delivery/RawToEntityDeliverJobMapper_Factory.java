/*
 * Dagger factory for RawToEntityDeliverJobMapper, whose only dependency is a
 * RawToEntityRiderStateMapper. create stores the provider without resolving it. Each get() call
 * fetches a rider state mapper from the provider and passes it to a new job mapper, so two calls
 * can hand the same or different rider state mappers depending on the provider.
 */
package com.dalverex.dayworkapp.data.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityDeliverJobMapper_Factory implements Factory<RawToEntityDeliverJobMapper> {
  private final Provider<RawToEntityRiderStateMapper> rawToEntityRiderStateMapperProvider;

  public RawToEntityDeliverJobMapper_Factory(
      Provider<RawToEntityRiderStateMapper> rawToEntityRiderStateMapperProvider) {
    this.rawToEntityRiderStateMapperProvider = rawToEntityRiderStateMapperProvider;
  }

  @Override
  public RawToEntityDeliverJobMapper get() {
    return newInstance(rawToEntityRiderStateMapperProvider.get());
  }

  public static RawToEntityDeliverJobMapper_Factory create(
      Provider<RawToEntityRiderStateMapper> rawToEntityRiderStateMapperProvider) {
    return new RawToEntityDeliverJobMapper_Factory(rawToEntityRiderStateMapperProvider);
  }

  public static RawToEntityDeliverJobMapper newInstance(
      RawToEntityRiderStateMapper rawToEntityRiderStateMapper) {
    return new RawToEntityDeliverJobMapper(rawToEntityRiderStateMapper);
  }
}
