/*
 * Dagger factory that builds a RawToEntityAddressMapper from province, district and subdistrict
 * mappers supplied through Providers. get resolves the three Providers in that order and hands the
 * results to newInstance, which calls the mapper constructor. No result is cached, so each get
 * gives a new address mapper, and the same three mapper types are also passed separately to
 * AddressRepositoryImpl.
 */
package com.dalverex.dayworkapp.data.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityAddressMapper_Factory implements Factory<RawToEntityAddressMapper> {
  private final Provider<RawToEntityProvinceMapper> rawToEntityProvinceMapperProvider;

  private final Provider<RawToEntityDistrictMapper> rawToEntityDistrictMapperProvider;

  private final Provider<RawToEntitySubDistrictMapper> rawToEntitySubDistrictMapperProvider;

  /**
   * Stores the Providers unresolved; no sub-mapper is built until get is called.
   */
  public RawToEntityAddressMapper_Factory(
      Provider<RawToEntityProvinceMapper> rawToEntityProvinceMapperProvider,
      Provider<RawToEntityDistrictMapper> rawToEntityDistrictMapperProvider,
      Provider<RawToEntitySubDistrictMapper> rawToEntitySubDistrictMapperProvider) {
    this.rawToEntityProvinceMapperProvider = rawToEntityProvinceMapperProvider;
    this.rawToEntityDistrictMapperProvider = rawToEntityDistrictMapperProvider;
    this.rawToEntitySubDistrictMapperProvider = rawToEntitySubDistrictMapperProvider;
  }

  @Override
  public RawToEntityAddressMapper get() {
    // Each call reads the Providers again, so whether the sub-mappers are shared between address
    // mappers depends on how those Providers are scoped.
    return newInstance(rawToEntityProvinceMapperProvider.get(), rawToEntityDistrictMapperProvider.get(), rawToEntitySubDistrictMapperProvider.get());
  }

  public static RawToEntityAddressMapper_Factory create(
      Provider<RawToEntityProvinceMapper> rawToEntityProvinceMapperProvider,
      Provider<RawToEntityDistrictMapper> rawToEntityDistrictMapperProvider,
      Provider<RawToEntitySubDistrictMapper> rawToEntitySubDistrictMapperProvider) {
    return new RawToEntityAddressMapper_Factory(rawToEntityProvinceMapperProvider, rawToEntityDistrictMapperProvider, rawToEntitySubDistrictMapperProvider);
  }

  /**
   * Lets a caller that already holds the three sub-mappers build the address mapper directly.
   */
  public static RawToEntityAddressMapper newInstance(
      RawToEntityProvinceMapper rawToEntityProvinceMapper,
      RawToEntityDistrictMapper rawToEntityDistrictMapper,
      RawToEntitySubDistrictMapper rawToEntitySubDistrictMapper) {
    return new RawToEntityAddressMapper(rawToEntityProvinceMapper, rawToEntityDistrictMapper, rawToEntitySubDistrictMapper);
  }
}
