/*
 * Supplies RawToEntityWorkCategoryMapper instances, which need no dependencies: create returns one
 * shared factory, and get or newInstance builds a new mapper on each call.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntityWorkCategoryMapper_Factory implements Factory<RawToEntityWorkCategoryMapper> {
  @Override
  public RawToEntityWorkCategoryMapper get() {
    return newInstance();
  }

  public static RawToEntityWorkCategoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityWorkCategoryMapper newInstance() {
    return new RawToEntityWorkCategoryMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, so the shared factory is built lazily and
     * thread-safely by class initialization, with no locking.
     */
    private static final RawToEntityWorkCategoryMapper_Factory INSTANCE = new RawToEntityWorkCategoryMapper_Factory();
  }
}
