/*
 * Builds RawToEntityOTMapper objects without dependencies. create reuses one factory, and get
 * constructs a separate mapper per call.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntityOTMapper_Factory implements Factory<RawToEntityOTMapper> {
  @Override
  public RawToEntityOTMapper get() {
    return newInstance();
  }

  public static RawToEntityOTMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityOTMapper newInstance() {
    return new RawToEntityOTMapper();
  }

  /**
   * Lazily created once, when the holder class is first initialised.
   */
  private static final class InstanceHolder {
    private static final RawToEntityOTMapper_Factory INSTANCE = new RawToEntityOTMapper_Factory();
  }
}
