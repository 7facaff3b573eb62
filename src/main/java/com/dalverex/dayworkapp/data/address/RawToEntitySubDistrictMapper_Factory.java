/*
 * Dagger factory for RawToEntitySubDistrictMapper, which has no dependencies: create returns one
 * shared factory, while each get builds a new mapper.
 */
package com.dalverex.dayworkapp.data.address;

import dagger.internal.Factory;

public final class RawToEntitySubDistrictMapper_Factory implements Factory<RawToEntitySubDistrictMapper> {
  @Override
  public RawToEntitySubDistrictMapper get() {
    return newInstance();
  }

  public static RawToEntitySubDistrictMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntitySubDistrictMapper newInstance() {
    return new RawToEntitySubDistrictMapper();
  }

  /**
   * The shared factory is built only once, when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final RawToEntitySubDistrictMapper_Factory INSTANCE = new RawToEntitySubDistrictMapper_Factory();
  }
}
