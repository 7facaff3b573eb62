/*
 * Supplies RawToEntityTransporterStateMapper, which needs no dependencies. create() hands every
 * caller the same factory, and get() returns a new mapper per call.
 */
package com.dalverex.dayworkapp.data.delivery_hospital;

import dagger.internal.Factory;

public final class RawToEntityTransporterStateMapper_Factory 
    implements Factory<RawToEntityTransporterStateMapper> {

  @Override
  public RawToEntityTransporterStateMapper get() {
    return newInstance();
  }

  public static RawToEntityTransporterStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityTransporterStateMapper newInstance() {
    return new RawToEntityTransporterStateMapper();
  }

  /**
   * The JVM initializes this class on first access from create(), creating the single factory.
   */
  private final static class InstanceHolder {
    private static final RawToEntityTransporterStateMapper_Factory INSTANCE =
        new RawToEntityTransporterStateMapper_Factory();
  }
}
