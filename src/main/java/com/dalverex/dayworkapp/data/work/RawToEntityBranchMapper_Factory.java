/*
 * Supplies RawToEntityBranchMapper objects, which need no dependencies. One shared factory serves
 * every caller, and each get builds a fresh mapper.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntityBranchMapper_Factory implements Factory<RawToEntityBranchMapper> {
  @Override
  public RawToEntityBranchMapper get() {
    return newInstance();
  }

  public static RawToEntityBranchMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityBranchMapper newInstance() {
    return new RawToEntityBranchMapper();
  }

  /**
   * The holder class keeps the single factory, which is created the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final RawToEntityBranchMapper_Factory INSTANCE = new RawToEntityBranchMapper_Factory();
  }
}
