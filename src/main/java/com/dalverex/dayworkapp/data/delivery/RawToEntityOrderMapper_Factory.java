/*
 * Dagger factory for RawToEntityOrderMapper with no dependencies; the factory is one shared
 * InstanceHolder object, while get() constructs a new mapper each call.
 */
package com.dalverex.dayworkapp.data.delivery;

import dagger.internal.Factory;

public final class RawToEntityOrderMapper_Factory implements Factory<RawToEntityOrderMapper> {
  @Override
  public RawToEntityOrderMapper get() {
    return newInstance();
  }

  public static RawToEntityOrderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityOrderMapper newInstance() {
    return new RawToEntityOrderMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityOrderMapper_Factory INSTANCE = new RawToEntityOrderMapper_Factory();
  }
}
