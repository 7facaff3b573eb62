/*
 * Supplies RawToEntityBankErrorMapper objects, which need no dependencies. For that reason one
 * shared factory instance serves every caller.
 */
package com.dalverex.dayworkapp.data.bank;

import dagger.internal.Factory;

public final class RawToEntityBankErrorMapper_Factory implements Factory<RawToEntityBankErrorMapper> {
  @Override
  public RawToEntityBankErrorMapper get() {
    return newInstance();
  }

  public static RawToEntityBankErrorMapper_Factory create() {
    // Returns the same factory every time rather than allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityBankErrorMapper newInstance() {
    return new RawToEntityBankErrorMapper();
  }

  /**
   * This holder class is loaded only on the first create() call, so the single factory is made
   * lazily and once, by the JVM's class initialization rules.
   */
  private static final class InstanceHolder {
    private static final RawToEntityBankErrorMapper_Factory INSTANCE = new RawToEntityBankErrorMapper_Factory();
  }
}
