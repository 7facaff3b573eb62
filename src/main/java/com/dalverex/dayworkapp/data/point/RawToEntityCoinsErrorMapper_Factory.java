/*
 * Supplies RawToEntityCoinsErrorMapper objects, which take no dependencies. get() builds a new
 * mapper each time, and create() always returns the single factory kept in InstanceHolder.
 */
package com.dalverex.dayworkapp.data.point;

import dagger.internal.Factory;

public final class RawToEntityCoinsErrorMapper_Factory implements Factory<RawToEntityCoinsErrorMapper> {
  @Override
  public RawToEntityCoinsErrorMapper get() {
    return newInstance();
  }

  public static RawToEntityCoinsErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityCoinsErrorMapper newInstance() {
    return new RawToEntityCoinsErrorMapper();
  }

  // Lazily holds the shared factory instance.
  private static final class InstanceHolder {
    /**
     * Class initialization happens once, on the first call to create(), so every caller shares
     * this one factory.
     */
    private static final RawToEntityCoinsErrorMapper_Factory INSTANCE = new RawToEntityCoinsErrorMapper_Factory();
  }
}
