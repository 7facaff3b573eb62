/*
 * Hands out RawToEntityProgressMapper objects: get and newInstance both return a newly constructed
 * mapper each time.
 */
package com.dalverex.dayworkapp.data.resume.conclusion;

import dagger.internal.Factory;

public final class RawToEntityProgressMapper_Factory implements Factory<RawToEntityProgressMapper> {
  @Override
  public RawToEntityProgressMapper get() {
    return newInstance();
  }

  public static RawToEntityProgressMapper_Factory create() {
    // Returns the single factory from InstanceHolder; the factory has no per-use state, so it need
    // not be created again.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityProgressMapper newInstance() {
    return new RawToEntityProgressMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityProgressMapper_Factory INSTANCE = new RawToEntityProgressMapper_Factory();
  }
}
