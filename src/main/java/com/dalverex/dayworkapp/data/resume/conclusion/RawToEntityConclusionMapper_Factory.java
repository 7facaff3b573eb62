/*
 * Hands out RawToEntityConclusionMapper objects: get delegates to newInstance, which calls the
 * no-argument constructor.
 */
package com.dalverex.dayworkapp.data.resume.conclusion;

import dagger.internal.Factory;

public final class RawToEntityConclusionMapper_Factory implements Factory<RawToEntityConclusionMapper> {
  @Override
  public RawToEntityConclusionMapper get() {
    return newInstance();
  }

  public static RawToEntityConclusionMapper_Factory create() {
    // The factory itself is one shared object, built when InstanceHolder is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityConclusionMapper newInstance() {
    return new RawToEntityConclusionMapper();
  }

  private static final class InstanceHolder {
    /**
     * No fields, so one factory can serve all callers.
     */
    private static final RawToEntityConclusionMapper_Factory INSTANCE = new RawToEntityConclusionMapper_Factory();
  }
}
