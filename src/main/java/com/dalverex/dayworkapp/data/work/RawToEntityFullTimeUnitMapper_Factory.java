/*
 * Provides RawToEntityFullTimeUnitMapper objects with no dependencies. create always returns the
 * same factory, and get makes a new mapper on every call.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntityFullTimeUnitMapper_Factory implements Factory<RawToEntityFullTimeUnitMapper> {
  @Override
  public RawToEntityFullTimeUnitMapper get() {
    return newInstance();
  }

  public static RawToEntityFullTimeUnitMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityFullTimeUnitMapper newInstance() {
    return new RawToEntityFullTimeUnitMapper();
  }

  /**
   * Class initialisation of this holder creates the factory once, the first time create reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RawToEntityFullTimeUnitMapper_Factory INSTANCE = new RawToEntityFullTimeUnitMapper_Factory();
  }
}
