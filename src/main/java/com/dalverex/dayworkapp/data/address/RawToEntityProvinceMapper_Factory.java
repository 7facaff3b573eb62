/*
 * Dagger factory for RawToEntityProvinceMapper, which has no dependencies: create returns one
 * shared factory, and each get builds a new mapper.
 */
package com.dalverex.dayworkapp.data.address;

import dagger.internal.Factory;

public final class RawToEntityProvinceMapper_Factory implements Factory<RawToEntityProvinceMapper> {
  @Override
  public RawToEntityProvinceMapper get() {
    return newInstance();
  }

  public static RawToEntityProvinceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityProvinceMapper newInstance() {
    return new RawToEntityProvinceMapper();
  }

  /**
   * The shared factory is built only when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final RawToEntityProvinceMapper_Factory INSTANCE = new RawToEntityProvinceMapper_Factory();
  }
}
