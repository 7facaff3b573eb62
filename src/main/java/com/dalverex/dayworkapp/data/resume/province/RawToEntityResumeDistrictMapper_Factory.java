/*
 * Supplies RawToEntityResumeDistrictMapper objects, which take no dependencies, so every get call
 * simply constructs a new mapper.
 */
package com.dalverex.dayworkapp.data.resume.province;

import dagger.internal.Factory;

public final class RawToEntityResumeDistrictMapper_Factory implements Factory<RawToEntityResumeDistrictMapper> {
  @Override
  public RawToEntityResumeDistrictMapper get() {
    return newInstance();
  }

  public static RawToEntityResumeDistrictMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityResumeDistrictMapper newInstance() {
    return new RawToEntityResumeDistrictMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this holder, and so the single factory, on the first call to create, and
     * class initialisation makes that step thread-safe.
     */
    private static final RawToEntityResumeDistrictMapper_Factory INSTANCE = new RawToEntityResumeDistrictMapper_Factory();
  }
}
