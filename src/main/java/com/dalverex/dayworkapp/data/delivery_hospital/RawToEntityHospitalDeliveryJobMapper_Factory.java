/*
 * Builds RawToEntityHospitalDeliveryJobMapper from three other mappers in this package: the
 * transporter state, attendance and number config mappers. create() stores their providers, and
 * get() resolves all three at call time and hands them to newInstance(), which runs the
 * constructor. The repository factory takes a provider of this job mapper as one of its six
 * inputs.
 */
package com.dalverex.dayworkapp.data.delivery_hospital;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityHospitalDeliveryJobMapper_Factory
    implements Factory<RawToEntityHospitalDeliveryJobMapper> {
  /**
   * Each field holds a provider, not a mapper, so the mappers are looked up only when get() runs.
   */
  private final Provider<RawToEntityTransporterStateMapper> rawToEntityTransporterStateMapperProvider;

  private final Provider<RawToEntityHospitalDeliveryAttendanceMapper> 
      rawToEntityHospitalDeliveryAttendanceMapperProvider;

  private final Provider<RawToEntityHospitalNumberConfigMapper> 
      rawToEntityHospitalNumberConfigMapperProvider;

  public RawToEntityHospitalDeliveryJobMapper_Factory(
      Provider<RawToEntityTransporterStateMapper> rawToEntityTransporterStateMapperProvider,
      Provider<RawToEntityHospitalDeliveryAttendanceMapper>
          rawToEntityHospitalDeliveryAttendanceMapperProvider,
      Provider<RawToEntityHospitalNumberConfigMapper> rawToEntityHospitalNumberConfigMapperProvider) {
    this.rawToEntityTransporterStateMapperProvider = rawToEntityTransporterStateMapperProvider;
    this.rawToEntityHospitalDeliveryAttendanceMapperProvider =
        rawToEntityHospitalDeliveryAttendanceMapperProvider;
    this.rawToEntityHospitalNumberConfigMapperProvider =
        rawToEntityHospitalNumberConfigMapperProvider;
  }

  /**
   * Static entry point the graph uses to wire the three providers; it adds nothing beyond the
   * constructor.
   */
  public static RawToEntityHospitalDeliveryJobMapper_Factory create(
      Provider<RawToEntityTransporterStateMapper> rawToEntityTransporterStateMapperProvider,
      Provider<RawToEntityHospitalDeliveryAttendanceMapper>
          rawToEntityHospitalDeliveryAttendanceMapperProvider,
      Provider<RawToEntityHospitalNumberConfigMapper> rawToEntityHospitalNumberConfigMapperProvider) {
    return new RawToEntityHospitalDeliveryJobMapper_Factory(
        rawToEntityTransporterStateMapperProvider,
        rawToEntityHospitalDeliveryAttendanceMapperProvider,
        rawToEntityHospitalNumberConfigMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold the three mappers; the argument order
   * matches the mapper's constructor.
   */
  public static RawToEntityHospitalDeliveryJobMapper newInstance(RawToEntityTransporterStateMapper rawToEntityTransporterStateMapper, RawToEntityHospitalDeliveryAttendanceMapper rawToEntityHospitalDeliveryAttendanceMapper, RawToEntityHospitalNumberConfigMapper rawToEntityHospitalNumberConfigMapper) {
    return new RawToEntityHospitalDeliveryJobMapper(rawToEntityTransporterStateMapper, rawToEntityHospitalDeliveryAttendanceMapper, rawToEntityHospitalNumberConfigMapper);
  }

  /**
   * Resolves transporter state, then attendance, then number config, and returns a new job mapper
   * on each call.
   */
  @Override
  public RawToEntityHospitalDeliveryJobMapper get() {
    return newInstance(rawToEntityTransporterStateMapperProvider.get(), rawToEntityHospitalDeliveryAttendanceMapperProvider.get(), rawToEntityHospitalNumberConfigMapperProvider.get());
  }
}
