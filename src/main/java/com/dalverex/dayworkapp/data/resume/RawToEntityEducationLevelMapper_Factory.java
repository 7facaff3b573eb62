/*
 * Supplies RawToEntityEducationLevelMapper objects to Dagger; get() and newInstance both end in a
 * call to the no-argument constructor.
 */
package com.dalverex.dayworkapp.data.resume;

import dagger.internal.Factory;

public final class RawToEntityEducationLevelMapper_Factory implements Factory<RawToEntityEducationLevelMapper> {
  @Override
  public RawToEntityEducationLevelMapper get() {
    return newInstance();
  }

  public static RawToEntityEducationLevelMapper_Factory create() {
    // Every call returns the same stateless factory, held in InstanceHolder, which is not created
    // until first requested.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityEducationLevelMapper newInstance() {
    return new RawToEntityEducationLevelMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityEducationLevelMapper_Factory INSTANCE = new RawToEntityEducationLevelMapper_Factory();
  }
}
