/*
 * Supplies RawToEntityHospitalDeliveryAttendanceMapper, which has no dependencies. create()
 * returns one stateless factory shared by all callers, while get() still returns a new mapper on
 * each call.
 */
package com.dalverex.dayworkapp.data.delivery_hospital;

import dagger.internal.Factory;

public final class RawToEntityHospitalDeliveryAttendanceMapper_Factory 
    implements Factory<RawToEntityHospitalDeliveryAttendanceMapper> {

  @Override
  public RawToEntityHospitalDeliveryAttendanceMapper get() {
    return newInstance();
  }

  public static RawToEntityHospitalDeliveryAttendanceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityHospitalDeliveryAttendanceMapper newInstance() {
    return new RawToEntityHospitalDeliveryAttendanceMapper();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the factory is
   * built once.
   */
  private final static class InstanceHolder {
    private static final RawToEntityHospitalDeliveryAttendanceMapper_Factory INSTANCE =
        new RawToEntityHospitalDeliveryAttendanceMapper_Factory();
  }
}
