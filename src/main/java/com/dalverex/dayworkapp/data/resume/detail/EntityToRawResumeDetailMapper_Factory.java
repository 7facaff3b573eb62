/*
 * Supplies EntityToRawResumeDetailMapper objects: get forwards to newInstance, which calls the
 * no-argument constructor anew on each call.
 */
package com.dalverex.dayworkapp.data.resume.detail;

import dagger.internal.Factory;

public final class EntityToRawResumeDetailMapper_Factory implements Factory<EntityToRawResumeDetailMapper> {
  @Override
  public EntityToRawResumeDetailMapper get() {
    return newInstance();
  }

  public static EntityToRawResumeDetailMapper_Factory create() {
    // All callers share the one factory that InstanceHolder creates on first use.
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawResumeDetailMapper newInstance() {
    return new EntityToRawResumeDetailMapper();
  }

  private static final class InstanceHolder {
    private static final EntityToRawResumeDetailMapper_Factory INSTANCE = new EntityToRawResumeDetailMapper_Factory();
  }
}
