/*
 * Provides RawToEntityRegionMapper objects through one shared, dependency-free factory. Each get
 * call still returns a brand-new mapper.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntityRegionMapper_Factory implements Factory<RawToEntityRegionMapper> {
  @Override
  public RawToEntityRegionMapper get() {
    return newInstance();
  }

  public static RawToEntityRegionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityRegionMapper newInstance() {
    return new RawToEntityRegionMapper();
  }

  /**
   * The holder is initialised on first access from create, and only then is the factory built.
   */
  private static final class InstanceHolder {
    private static final RawToEntityRegionMapper_Factory INSTANCE = new RawToEntityRegionMapper_Factory();
  }
}
