/*
 * Dagger factory for RawToEntityDistrictMapper, which has no dependencies: create returns one
 * shared factory, and each get builds a new mapper.
 */
package com.dalverex.dayworkapp.data.address;

import dagger.internal.Factory;

public final class RawToEntityDistrictMapper_Factory implements Factory<RawToEntityDistrictMapper> {
  @Override
  public RawToEntityDistrictMapper get() {
    return newInstance();
  }

  public static RawToEntityDistrictMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityDistrictMapper newInstance() {
    return new RawToEntityDistrictMapper();
  }

  /**
   * The shared factory is built only when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final RawToEntityDistrictMapper_Factory INSTANCE = new RawToEntityDistrictMapper_Factory();
  }
}
