/*
 * Supplies RawToEntityHospitalNumberConfigMapper, which takes no dependencies. create() always
 * returns the same stateless factory, and get() builds a new mapper on every call.
 */
package com.dalverex.dayworkapp.data.delivery_hospital;

import dagger.internal.Factory;

public final class RawToEntityHospitalNumberConfigMapper_Factory 
    implements Factory<RawToEntityHospitalNumberConfigMapper> {

  @Override
  public RawToEntityHospitalNumberConfigMapper get() {
    return newInstance();
  }

  public static RawToEntityHospitalNumberConfigMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityHospitalNumberConfigMapper newInstance() {
    return new RawToEntityHospitalNumberConfigMapper();
  }

  /**
   * The JVM creates INSTANCE once, when create() first accesses this holder.
   */
  private final static class InstanceHolder {
    private static final RawToEntityHospitalNumberConfigMapper_Factory INSTANCE =
        new RawToEntityHospitalNumberConfigMapper_Factory();
  }
}
