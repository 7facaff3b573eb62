/*
 * Dagger factory for LegacyRawToEntityAddressMapper, which takes no dependencies: create always
 * returns the same factory object, while each get or newInstance call constructs a new mapper.
 */
package com.dalverex.dayworkapp.data.address;

import dagger.internal.Factory;

public final class LegacyRawToEntityAddressMapper_Factory implements Factory<LegacyRawToEntityAddressMapper> {
  @Override
  public LegacyRawToEntityAddressMapper get() {
    return newInstance();
  }

  public static LegacyRawToEntityAddressMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegacyRawToEntityAddressMapper newInstance() {
    return new LegacyRawToEntityAddressMapper();
  }

  /**
   * The factory is created on the first call to create.
   */
  private static final class InstanceHolder {
    private static final LegacyRawToEntityAddressMapper_Factory INSTANCE = new LegacyRawToEntityAddressMapper_Factory();
  }
}
