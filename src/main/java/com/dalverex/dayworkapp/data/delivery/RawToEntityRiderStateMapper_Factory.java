/*
 * Dagger factory for RawToEntityRiderStateMapper, which has no constructor arguments; create hands
 * back the one factory held in InstanceHolder, and get() makes a new mapper on each call.
 */
package com.dalverex.dayworkapp.data.delivery;

import dagger.internal.Factory;

public final class RawToEntityRiderStateMapper_Factory implements Factory<RawToEntityRiderStateMapper> {
  @Override
  public RawToEntityRiderStateMapper get() {
    return newInstance();
  }

  public static RawToEntityRiderStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityRiderStateMapper newInstance() {
    return new RawToEntityRiderStateMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityRiderStateMapper_Factory INSTANCE = new RawToEntityRiderStateMapper_Factory();
  }
}
