/*
 * Supplies RawToEntityHospitalErrorMapper, which takes no dependencies. create() always returns
 * one shared factory, and get() builds a fresh mapper each time.
 */
package com.dalverex.dayworkapp.data.delivery_hospital;

import dagger.internal.Factory;

public final class RawToEntityHospitalErrorMapper_Factory 
    implements Factory<RawToEntityHospitalErrorMapper> {

  @Override
  public RawToEntityHospitalErrorMapper get() {
    return newInstance();
  }

  public static RawToEntityHospitalErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityHospitalErrorMapper newInstance() {
    return new RawToEntityHospitalErrorMapper();
  }

  /**
   * This holder keeps the shared factory unbuilt until create() first touches it.
   */
  private final static class InstanceHolder {
    private static final RawToEntityHospitalErrorMapper_Factory INSTANCE =
        new RawToEntityHospitalErrorMapper_Factory();
  }
}
