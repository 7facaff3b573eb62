/*
 * Supplies UserBankStateMapper objects, which take no dependencies, through a single shared
 * factory instance.
 */
package com.dalverex.dayworkapp.data.bank;

import dagger.internal.Factory;

public final class UserBankStateMapper_Factory implements Factory<UserBankStateMapper> {
  @Override
  public UserBankStateMapper get() {
    return newInstance();
  }

  public static UserBankStateMapper_Factory create() {
    // Gives back the one factory held by InstanceHolder, which is created lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static UserBankStateMapper newInstance() {
    return new UserBankStateMapper();
  }

  private static final class InstanceHolder {
    private static final UserBankStateMapper_Factory INSTANCE = new UserBankStateMapper_Factory();
  }
}
