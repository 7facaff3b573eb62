/*
 * Builds OtpRepositoryImpl objects for a Dagger graph from four providers: the API service, the
 * token loader, the scheduler provider and the countries mapper. Each get() pulls one value from
 * every provider and hands them to newInstance, which calls the constructor. create() only wraps
 * the providers in a new factory. newInstance() lets a caller that already holds all four
 * dependencies build the repository without any providers.
 */
package com.dalverex.dayworkapp.data.otp;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpRepositoryImpl_Factory implements Factory<OtpRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RawToEntityCountriesMapper> rawToEntityCountriesMapperProvider;

  public OtpRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RawToEntityCountriesMapper> rawToEntityCountriesMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.schedulerProvider = schedulerProvider;
    this.rawToEntityCountriesMapperProvider = rawToEntityCountriesMapperProvider;
  }

  @Override
  public OtpRepositoryImpl get() {
    // Every call asks each provider again. Whether repositories share their dependencies therefore
    // depends on how those providers are scoped, not on this factory.
    return newInstance(apiServiceProvider.get(), getUserFireBaseTokenProvider.get(), schedulerProvider.get(), rawToEntityCountriesMapperProvider.get());
  }

  public static OtpRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RawToEntityCountriesMapper> rawToEntityCountriesMapperProvider) {
    return new OtpRepositoryImpl_Factory(apiServiceProvider, getUserFireBaseTokenProvider, schedulerProvider, rawToEntityCountriesMapperProvider);
  }

  /**
   * The arguments come in a fixed order (service, token loader, scheduler provider, mapper), and
   * get() passes them in that same order to the constructor.
   */
  public static OtpRepositoryImpl newInstance(ApiService apiService,
      FirebaseTokenLoader getUserFireBaseToken, SchedulerProvider schedulerProvider,
      RawToEntityCountriesMapper rawToEntityCountriesMapper) {
    return new OtpRepositoryImpl(apiService, getUserFireBaseToken, schedulerProvider, rawToEntityCountriesMapper);
  }
}
