/*
 * Builds RawToEntityResumeProvinceMapper objects, each given a RawToEntityResumeDistrictMapper
 * taken from the stored Provider. When that Provider is a RawToEntityResumeDistrictMapper_Factory,
 * each province mapper receives its own new district mapper, because that factory's get always
 * constructs one.
 */
package com.dalverex.dayworkapp.data.resume.province;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityResumeProvinceMapper_Factory implements Factory<RawToEntityResumeProvinceMapper> {
  private final Provider<RawToEntityResumeDistrictMapper> rawToEntityResumeDistrictMapperProvider;

  public RawToEntityResumeProvinceMapper_Factory(
      Provider<RawToEntityResumeDistrictMapper> rawToEntityResumeDistrictMapperProvider) {
    this.rawToEntityResumeDistrictMapperProvider = rawToEntityResumeDistrictMapperProvider;
  }

  @Override
  public RawToEntityResumeProvinceMapper get() {
    // The district mapper is requested only here, so constructing the factory itself creates no
    // mappers.
    return newInstance(rawToEntityResumeDistrictMapperProvider.get());
  }

  public static RawToEntityResumeProvinceMapper_Factory create(
      Provider<RawToEntityResumeDistrictMapper> rawToEntityResumeDistrictMapperProvider) {
    return new RawToEntityResumeProvinceMapper_Factory(rawToEntityResumeDistrictMapperProvider);
  }

  public static RawToEntityResumeProvinceMapper newInstance(
      RawToEntityResumeDistrictMapper rawToEntityResumeDistrictMapper) {
    return new RawToEntityResumeProvinceMapper(rawToEntityResumeDistrictMapper);
  }
}
