/*
 * Creates BankAccountRepositoryImpl objects through Dagger's Factory interface. The constructor
 * and create() only store seven providers. Each get() resolves all seven and hands the results to
 * newInstance, which forwards them in the same order to the repository constructor. The factory
 * caches nothing, so every get() builds a new repository and asks each provider again; any sharing
 * of instances comes from how those providers are bound.
 */
package com.dalverex.dayworkapp.data.bank;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;

import app.account.usecase.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountRepositoryImpl_Factory implements Factory<BankAccountRepositoryImpl> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Supplies the FirebaseTokenLoader, which reaches the repository under the parameter name
   * getUserFireBaseToken.
   */
  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<RawToEntityUserBankMapper> rawToEntityUserBankMapperProvider;

  private final Provider<RawToEntityBankMapper> rawToEntityBankMapperProvider;

  /**
   * The same LanguageProvider type is also passed to RawToEntityBankMapper by its own factory, so
   * the repository and that mapper may receive separate or shared instances depending on the
   * binding.
   */
  private final Provider<LanguageProvider> languageProvider;

  private final Provider<RawToEntityBankErrorMapper> rawToEntityBankErrorMapperProvider;

  public BankAccountRepositoryImpl_Factory(
      Provider<SchedulerProvider> schedulerProvider, Provider<ApiService> apiServiceProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<RawToEntityUserBankMapper> rawToEntityUserBankMapperProvider,
      Provider<RawToEntityBankMapper> rawToEntityBankMapperProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityBankErrorMapper> rawToEntityBankErrorMapperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.rawToEntityUserBankMapperProvider = rawToEntityUserBankMapperProvider;
    this.rawToEntityBankMapperProvider = rawToEntityBankMapperProvider;
    this.languageProvider = languageProvider;
    this.rawToEntityBankErrorMapperProvider = rawToEntityBankErrorMapperProvider;
  }

  @Override
  public BankAccountRepositoryImpl get() {
    // All seven providers are resolved on every call, left to right, matching the parameter order
    // of newInstance. A provider that throws stops construction before any repository exists.
    return newInstance(schedulerProvider.get(), apiServiceProvider.get(), getUserFireBaseTokenProvider.get(), rawToEntityUserBankMapperProvider.get(), rawToEntityBankMapperProvider.get(), languageProvider.get(), rawToEntityBankErrorMapperProvider.get());
  }

  /**
   * Static entry point that wraps the given providers, in the same order, in a new factory; it
   * does no resolution yet.
   */
  public static BankAccountRepositoryImpl_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<ApiService> apiServiceProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<RawToEntityUserBankMapper> rawToEntityUserBankMapperProvider,
      Provider<RawToEntityBankMapper> rawToEntityBankMapperProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityBankErrorMapper> rawToEntityBankErrorMapperProvider) {
    return new BankAccountRepositoryImpl_Factory(schedulerProvider, apiServiceProvider, getUserFireBaseTokenProvider, rawToEntityUserBankMapperProvider, rawToEntityBankMapperProvider, languageProvider, rawToEntityBankErrorMapperProvider);
  }

  /**
   * Builds a repository straight from already resolved dependencies without touching any provider.
   * Because get() delegates here, both paths reach the constructor with identical argument order.
   */
  public static BankAccountRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      ApiService apiService, FirebaseTokenLoader getUserFireBaseToken,
      RawToEntityUserBankMapper rawToEntityUserBankMapper,
      RawToEntityBankMapper rawToEntityBankMapper, LanguageProvider languageProvider,
      RawToEntityBankErrorMapper rawToEntityBankErrorMapper) {
    return new BankAccountRepositoryImpl(schedulerProvider, apiService, getUserFireBaseToken, rawToEntityUserBankMapper, rawToEntityBankMapper, languageProvider, rawToEntityBankErrorMapper);
  }
}
