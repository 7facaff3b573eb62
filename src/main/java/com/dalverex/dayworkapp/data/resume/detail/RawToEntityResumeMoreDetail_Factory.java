/*
 * Supplies RawToEntityResumeMoreDetail objects, each one newly built by the no-argument
 * constructor through get or newInstance.
 */
package com.dalverex.dayworkapp.data.resume.detail;

import dagger.internal.Factory;

public final class RawToEntityResumeMoreDetail_Factory implements Factory<RawToEntityResumeMoreDetail> {
  @Override
  public RawToEntityResumeMoreDetail get() {
    return newInstance();
  }

  public static RawToEntityResumeMoreDetail_Factory create() {
    // Returns the shared factory from InstanceHolder, which is created the first time this runs.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityResumeMoreDetail newInstance() {
    return new RawToEntityResumeMoreDetail();
  }

  private static final class InstanceHolder {
    private static final RawToEntityResumeMoreDetail_Factory INSTANCE = new RawToEntityResumeMoreDetail_Factory();
  }
}
