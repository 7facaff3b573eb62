/*
 * Creates RawToEntityUserBankMapper objects from a UserBankStateMapper. The mapper's dependency is
 * resolved from its provider on each get() and passed to the constructor through newInstance.
 */
package com.dalverex.dayworkapp.data.bank;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityUserBankMapper_Factory implements Factory<RawToEntityUserBankMapper> {
  private final Provider<UserBankStateMapper> userBankStateMapperProvider;

  public RawToEntityUserBankMapper_Factory(
      Provider<UserBankStateMapper> userBankStateMapperProvider) {
    this.userBankStateMapperProvider = userBankStateMapperProvider;
  }

  @Override
  public RawToEntityUserBankMapper get() {
    // UserBankStateMapper has its own factory without dependencies, so the provider may hand out a
    // new state mapper here on every call unless it is bound as shared.
    return newInstance(userBankStateMapperProvider.get());
  }

  public static RawToEntityUserBankMapper_Factory create(
      Provider<UserBankStateMapper> userBankStateMapperProvider) {
    return new RawToEntityUserBankMapper_Factory(userBankStateMapperProvider);
  }

  public static RawToEntityUserBankMapper newInstance(UserBankStateMapper userBankStateMapper) {
    return new RawToEntityUserBankMapper(userBankStateMapper);
  }
}
