/*
 * Supplies RawToEntityBlacklistMapper objects, whose constructor takes no arguments. Every
 * create() call returns one shared factory, yet every get() builds a new mapper.
 */
package com.dalverex.dayworkapp.data.user;

import dagger.internal.Factory;

public final class RawToEntityBlacklistMapper_Factory implements Factory<RawToEntityBlacklistMapper> {
  @Override
  public RawToEntityBlacklistMapper get() {
    return newInstance();
  }

  public static RawToEntityBlacklistMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityBlacklistMapper newInstance() {
    return new RawToEntityBlacklistMapper();
  }

  /**
   * INSTANCE is built only when create() first loads this nested class, which the JVM does once.
   */
  private static final class InstanceHolder {
    private static final RawToEntityBlacklistMapper_Factory INSTANCE =
        new RawToEntityBlacklistMapper_Factory();
  }
}
