/*
 * Hands out RawToEntityFullTimeHistoryUnitMapper objects, which need no dependencies. A single
 * factory object is shared by every create call, while every get call constructs a separate
 * mapper.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntityFullTimeHistoryUnitMapper_Factory implements Factory<RawToEntityFullTimeHistoryUnitMapper> {
  @Override
  public RawToEntityFullTimeHistoryUnitMapper get() {
    return newInstance();
  }

  public static RawToEntityFullTimeHistoryUnitMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityFullTimeHistoryUnitMapper newInstance() {
    return new RawToEntityFullTimeHistoryUnitMapper();
  }

  /**
   * The holder class defers building that shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final RawToEntityFullTimeHistoryUnitMapper_Factory INSTANCE = new RawToEntityFullTimeHistoryUnitMapper_Factory();
  }
}
