/*
 * Supplies RawToEntityJobExceptionMapper objects built with no arguments. All callers of create
 * share one factory, yet each get produces its own mapper.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntityJobExceptionMapper_Factory implements Factory<RawToEntityJobExceptionMapper> {
  @Override
  public RawToEntityJobExceptionMapper get() {
    return newInstance();
  }

  public static RawToEntityJobExceptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityJobExceptionMapper newInstance() {
    return new RawToEntityJobExceptionMapper();
  }

  /**
   * The shared factory comes into being only when create first reads this holder.
   */
  private static final class InstanceHolder {
    private static final RawToEntityJobExceptionMapper_Factory INSTANCE = new RawToEntityJobExceptionMapper_Factory();
  }
}
