/*
 * Gives Dagger RawToEntitySearchJobMapper objects made by the no-argument constructor. create
 * hands back the same factory every time, while get never reuses a mapper.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntitySearchJobMapper_Factory implements Factory<RawToEntitySearchJobMapper> {
  @Override
  public RawToEntitySearchJobMapper get() {
    return newInstance();
  }

  public static RawToEntitySearchJobMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntitySearchJobMapper newInstance() {
    return new RawToEntitySearchJobMapper();
  }

  /**
   * The factory is built once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final RawToEntitySearchJobMapper_Factory INSTANCE = new RawToEntitySearchJobMapper_Factory();
  }
}
