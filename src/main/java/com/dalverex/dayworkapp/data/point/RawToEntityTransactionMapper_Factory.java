/*
 * Builds RawToEntityTransactionMapper objects from two bank-related mappers, the user-bank mapper
 * and the bank mapper. get() resolves both providers on each call and passes the results to
 * newInstance, which calls the constructor. create() only wraps the providers. newInstance() lets
 * a caller that already holds both mappers skip the providers.
 */
package com.dalverex.dayworkapp.data.point;

import com.dalverex.dayworkapp.data.bank.RawToEntityBankMapper;
import com.dalverex.dayworkapp.data.bank.RawToEntityUserBankMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityTransactionMapper_Factory implements Factory<RawToEntityTransactionMapper> {
  private final Provider<RawToEntityUserBankMapper> rawToEntityUserBankMapperProvider;

  private final Provider<RawToEntityBankMapper> rawToEntityBankMapperProvider;

  public RawToEntityTransactionMapper_Factory(
      Provider<RawToEntityUserBankMapper> rawToEntityUserBankMapperProvider,
      Provider<RawToEntityBankMapper> rawToEntityBankMapperProvider) {
    this.rawToEntityUserBankMapperProvider = rawToEntityUserBankMapperProvider;
    this.rawToEntityBankMapperProvider = rawToEntityBankMapperProvider;
  }

  @Override
  public RawToEntityTransactionMapper get() {
    // The user-bank mapper is resolved before the bank mapper, matching the constructor's
    // parameter order.
    return newInstance(rawToEntityUserBankMapperProvider.get(), rawToEntityBankMapperProvider.get());
  }

  public static RawToEntityTransactionMapper_Factory create(
      Provider<RawToEntityUserBankMapper> rawToEntityUserBankMapperProvider,
      Provider<RawToEntityBankMapper> rawToEntityBankMapperProvider) {
    return new RawToEntityTransactionMapper_Factory(rawToEntityUserBankMapperProvider, rawToEntityBankMapperProvider);
  }

  /**
   * The two parameters have different types, so if they were swapped in the constructor the code
   * would fail to compile rather than mix up the mappers silently.
   */
  public static RawToEntityTransactionMapper newInstance(
      RawToEntityUserBankMapper rawToEntityUserBankMapper,
      RawToEntityBankMapper rawToEntityBankMapper) {
    return new RawToEntityTransactionMapper(rawToEntityUserBankMapper, rawToEntityBankMapper);
  }
}
