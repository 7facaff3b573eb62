/*
 * Supplies RawToEntityWorkGroupMapper instances with no dependencies; create always returns the
 * same factory, while get and newInstance build a new mapper each call.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntityWorkGroupMapper_Factory implements Factory<RawToEntityWorkGroupMapper> {
  @Override
  public RawToEntityWorkGroupMapper get() {
    return newInstance();
  }

  public static RawToEntityWorkGroupMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityWorkGroupMapper newInstance() {
    return new RawToEntityWorkGroupMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field when InstanceHolder is first touched, giving lazy,
     * thread-safe creation without locks.
     */
    private static final RawToEntityWorkGroupMapper_Factory INSTANCE = new RawToEntityWorkGroupMapper_Factory();
  }
}
