/*
 * Supplies RawToEntityWorkLeaveExceptionMapper objects, which need no dependencies, so get() just
 * calls the no-argument constructor.
 */
package com.dalverex.dayworkapp.data.work.leave;

import dagger.internal.Factory;

public final class RawToEntityWorkLeaveExceptionMapper_Factory implements Factory<RawToEntityWorkLeaveExceptionMapper> {
  @Override
  public RawToEntityWorkLeaveExceptionMapper get() {
    return newInstance();
  }

  public static RawToEntityWorkLeaveExceptionMapper_Factory create() {
    // The factory has no state, so one instance is shared. It lives in InstanceHolder, whose class
    // loads only on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityWorkLeaveExceptionMapper newInstance() {
    return new RawToEntityWorkLeaveExceptionMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityWorkLeaveExceptionMapper_Factory INSTANCE = new RawToEntityWorkLeaveExceptionMapper_Factory();
  }
}
