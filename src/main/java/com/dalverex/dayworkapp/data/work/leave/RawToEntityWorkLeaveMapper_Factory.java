/*
 * Creates RawToEntityWorkLeaveMapper objects with no dependencies. create hands out one stateless
 * factory, yet every get() still returns a new mapper rather than reusing one.
 */
package com.dalverex.dayworkapp.data.work.leave;

import dagger.internal.Factory;

public final class RawToEntityWorkLeaveMapper_Factory implements Factory<RawToEntityWorkLeaveMapper> {
  @Override
  public RawToEntityWorkLeaveMapper get() {
    return newInstance();
  }

  public static RawToEntityWorkLeaveMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityWorkLeaveMapper newInstance() {
    return new RawToEntityWorkLeaveMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityWorkLeaveMapper_Factory INSTANCE = new RawToEntityWorkLeaveMapper_Factory();
  }
}
