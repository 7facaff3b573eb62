/*
 * Supplies RawToEntityCountriesMapper objects, which take no dependencies; get() builds a new
 * mapper on every call, while create() always returns the one factory kept in InstanceHolder.
 */
package com.dalverex.dayworkapp.data.otp;

import dagger.internal.Factory;

public final class RawToEntityCountriesMapper_Factory implements Factory<RawToEntityCountriesMapper> {
  @Override
  public RawToEntityCountriesMapper get() {
    return newInstance();
  }

  public static RawToEntityCountriesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityCountriesMapper newInstance() {
    return new RawToEntityCountriesMapper();
  }

  // Lazily holds the shared factory instance.
  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder once, on the first call to create(), so every caller receives
     * this same factory.
     */
    private static final RawToEntityCountriesMapper_Factory INSTANCE = new RawToEntityCountriesMapper_Factory();
  }
}
