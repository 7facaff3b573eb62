/*
 * Creates RawToEntityUserCertificateMapper objects from three address mappers, for province,
 * district and sub-district, all from the address package. The providers are stored at
 * construction. Each get() resolves all three and passes them, in that order, to the mapper
 * constructor through newInstance. A new mapper is built every time; whether the address mappers
 * are shared depends on how their providers are bound.
 */
package com.dalverex.dayworkapp.data.certificate;

import com.dalverex.dayworkapp.data.address.RawToEntityDistrictMapper;
import com.dalverex.dayworkapp.data.address.RawToEntityProvinceMapper;
import com.dalverex.dayworkapp.data.address.RawToEntitySubDistrictMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityUserCertificateMapper_Factory implements Factory<RawToEntityUserCertificateMapper> {
  /**
   * Like the two fields below, this holds a provider rather than a mapper, so nothing is resolved
   * until get() runs.
   */
  private final Provider<RawToEntityProvinceMapper> rawToEntityProvinceMapperProvider;

  private final Provider<RawToEntityDistrictMapper> rawToEntityDistrictMapperProvider;

  private final Provider<RawToEntitySubDistrictMapper> rawToEntitySubDistrictMapperProvider;

  public RawToEntityUserCertificateMapper_Factory(
      Provider<RawToEntityProvinceMapper> rawToEntityProvinceMapperProvider,
      Provider<RawToEntityDistrictMapper> rawToEntityDistrictMapperProvider,
      Provider<RawToEntitySubDistrictMapper> rawToEntitySubDistrictMapperProvider) {
    this.rawToEntityProvinceMapperProvider = rawToEntityProvinceMapperProvider;
    this.rawToEntityDistrictMapperProvider = rawToEntityDistrictMapperProvider;
    this.rawToEntitySubDistrictMapperProvider = rawToEntitySubDistrictMapperProvider;
  }

  @Override
  public RawToEntityUserCertificateMapper get() {
    // Resolution order is province, district, then sub-district, matching newInstance; if one
    // provider throws, the later ones are not asked and no mapper is built.
    return newInstance(rawToEntityProvinceMapperProvider.get(), rawToEntityDistrictMapperProvider.get(), rawToEntitySubDistrictMapperProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory, in the same order, without
   * resolving them.
   */
  public static RawToEntityUserCertificateMapper_Factory create(
      Provider<RawToEntityProvinceMapper> rawToEntityProvinceMapperProvider,
      Provider<RawToEntityDistrictMapper> rawToEntityDistrictMapperProvider,
      Provider<RawToEntitySubDistrictMapper> rawToEntitySubDistrictMapperProvider) {
    return new RawToEntityUserCertificateMapper_Factory(rawToEntityProvinceMapperProvider, rawToEntityDistrictMapperProvider, rawToEntitySubDistrictMapperProvider);
  }

  /**
   * Builds the mapper directly from resolved address mappers. get() delegates here, so both paths
   * pass the same three arguments in the same order.
   */
  public static RawToEntityUserCertificateMapper newInstance(
      RawToEntityProvinceMapper rawToEntityProvinceMapper,
      RawToEntityDistrictMapper rawToEntityDistrictMapper,
      RawToEntitySubDistrictMapper rawToEntitySubDistrictMapper) {
    return new RawToEntityUserCertificateMapper(rawToEntityProvinceMapper, rawToEntityDistrictMapper, rawToEntitySubDistrictMapper);
  }
}
