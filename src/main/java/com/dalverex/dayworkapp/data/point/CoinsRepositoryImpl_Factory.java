/*
 * Builds CoinsRepositoryImpl objects for a Dagger graph from six providers. These cover
 * scheduling, the token loader, the API service, the language provider, and the mappers for
 * transactions and coins errors. get() takes one value from each provider on every call and passes
 * them to newInstance, which forwards them to the constructor. create() only stores the providers.
 * newInstance() serves callers that already hold the dependencies. The providers are kept in the
 * order the constructor expects, and the fields, get() and both static methods all follow that
 * order.
 */
package com.dalverex.dayworkapp.data.point;

import app.account.usecase.LanguageProvider;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinsRepositoryImpl_Factory implements Factory<CoinsRepositoryImpl> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LanguageProvider> languageProvider;

  /**
   * This mapper may have its own factory that needs bank mappers. Resolving it here can therefore
   * pull further objects through the graph.
   */
  private final Provider<RawToEntityTransactionMapper> rawToEntityTransactionMapperProvider;

  private final Provider<RawToEntityCoinsErrorMapper> rawToEntityCoinsErrorMapperProvider;

  public CoinsRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<ApiService> apiServiceProvider, Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityTransactionMapper> rawToEntityTransactionMapperProvider,
      Provider<RawToEntityCoinsErrorMapper> rawToEntityCoinsErrorMapperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.languageProvider = languageProvider;
    this.rawToEntityTransactionMapperProvider = rawToEntityTransactionMapperProvider;
    this.rawToEntityCoinsErrorMapperProvider = rawToEntityCoinsErrorMapperProvider;
  }

  @Override
  public CoinsRepositoryImpl get() {
    // Each provider is called once per get(), in constructor order. If any provider fails, no
    // repository is built and the failure reaches the caller.
    return newInstance(schedulerProvider.get(), getUserFireBaseTokenProvider.get(), apiServiceProvider.get(), languageProvider.get(), rawToEntityTransactionMapperProvider.get(), rawToEntityCoinsErrorMapperProvider.get());
  }

  public static CoinsRepositoryImpl_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<ApiService> apiServiceProvider, Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityTransactionMapper> rawToEntityTransactionMapperProvider,
      Provider<RawToEntityCoinsErrorMapper> rawToEntityCoinsErrorMapperProvider) {
    return new CoinsRepositoryImpl_Factory(schedulerProvider, getUserFireBaseTokenProvider, apiServiceProvider, languageProvider, rawToEntityTransactionMapperProvider, rawToEntityCoinsErrorMapperProvider);
  }

  /**
   * This method takes no providers and does no lookups. It is the single place that calls the
   * CoinsRepositoryImpl constructor, so that constructor and this signature must change together.
   */
  public static CoinsRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      FirebaseTokenLoader getUserFireBaseToken, ApiService apiService,
      LanguageProvider languageProvider,
      RawToEntityTransactionMapper rawToEntityTransactionMapper,
      RawToEntityCoinsErrorMapper rawToEntityCoinsErrorMapper) {
    return new CoinsRepositoryImpl(schedulerProvider, getUserFireBaseToken, apiService, languageProvider, rawToEntityTransactionMapper, rawToEntityCoinsErrorMapper);
  }
}
