/*
 * Supplies RawToEntityUserExceptionMapper objects, which need no dependencies. create returns a
 * single shared factory, and each get() call forwards to newInstance for a new mapper.
 */
package com.dalverex.dayworkapp.data.user;

import dagger.internal.Factory;

public final class RawToEntityUserExceptionMapper_Factory implements Factory<RawToEntityUserExceptionMapper> {
  @Override
  public RawToEntityUserExceptionMapper get() {
    return newInstance();
  }

  public static RawToEntityUserExceptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityUserExceptionMapper newInstance() {
    return new RawToEntityUserExceptionMapper();
  }

  /**
   * Class initialisation of this holder defers creating the shared factory until create() first
   * runs, and the JVM does that only once.
   */
  private static final class InstanceHolder {
    private static final RawToEntityUserExceptionMapper_Factory INSTANCE = new RawToEntityUserExceptionMapper_Factory();
  }
}
