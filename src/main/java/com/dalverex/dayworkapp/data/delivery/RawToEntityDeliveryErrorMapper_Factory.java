/*
 * Dagger factory for RawToEntityDeliveryErrorMapper, which takes no arguments; create always
 * returns the single factory kept in InstanceHolder, and get() builds a new mapper on every call.
 */
package com.dalverex.dayworkapp.data.delivery;

import dagger.internal.Factory;

public final class RawToEntityDeliveryErrorMapper_Factory implements Factory<RawToEntityDeliveryErrorMapper> {
  @Override
  public RawToEntityDeliveryErrorMapper get() {
    return newInstance();
  }

  public static RawToEntityDeliveryErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityDeliveryErrorMapper newInstance() {
    return new RawToEntityDeliveryErrorMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityDeliveryErrorMapper_Factory INSTANCE = new RawToEntityDeliveryErrorMapper_Factory();
  }
}
