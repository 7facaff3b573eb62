/*
 * Builds RegionRepositoryImpl objects for Dagger from five dependencies, each reached through its
 * own javax.inject Provider. The constructor only stores the Providers. Each get() call asks all
 * five for a value, in the constructor's argument order, and passes the values to newInstance,
 * which calls the repository constructor. create() wires up the Providers, while newInstance lets
 * a caller that already holds the values skip them.
 */
package com.dalverex.dayworkapp.data.region;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;
import com.dalverex.dayworkapp.data.work.RawToEntityRegionMapper;

import dagger.internal.Factory;

import app.account.usecase.LanguageProvider;

import javax.inject.Provider;

public final class RegionRepositoryImpl_Factory implements Factory<RegionRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The field name does not match its FirebaseTokenLoader type, but the value is simply passed as
   * the constructor's third argument.
   */
  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<RawToEntityRegionMapper> rawToEntityRegionMapperProvider;

  public RegionRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityRegionMapper> rawToEntityRegionMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.languageProvider = languageProvider;
    this.rawToEntityRegionMapperProvider = rawToEntityRegionMapperProvider;
  }

  @Override
  public RegionRepositoryImpl get() {
    // Each Provider is asked again on every call, so whether the dependencies are shared or new
    // depends on how each one is bound. The five values are passed by position, so this order must
    // match the RegionRepositoryImpl constructor.
    return newInstance(apiServiceProvider.get(), schedulerProvider.get(), getUserFireBaseTokenProvider.get(), languageProvider.get(), rawToEntityRegionMapperProvider.get());
  }

  /**
   * Nothing is resolved here; the Providers are first asked for values when get() runs.
   */
  public static RegionRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityRegionMapper> rawToEntityRegionMapperProvider) {
    return new RegionRepositoryImpl_Factory(apiServiceProvider, schedulerProvider, getUserFireBaseTokenProvider, languageProvider, rawToEntityRegionMapperProvider);
  }

  /**
   * This method is static so the repository can be built from ready-made values without any
   * Provider.
   */
  public static RegionRepositoryImpl newInstance(ApiService apiService,
      SchedulerProvider schedulerProvider, FirebaseTokenLoader getUserFireBaseToken,
      LanguageProvider languageProvider, RawToEntityRegionMapper rawToEntityRegionMapper) {
    return new RegionRepositoryImpl(apiService, schedulerProvider, getUserFireBaseToken, languageProvider, rawToEntityRegionMapper);
  }
}
