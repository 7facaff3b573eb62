/*
 * Dagger factory that builds AddressRepositoryImpl from eight dependencies held as Providers. The
 * constructor or create stores the Providers, get resolves each of them at call time and passes
 * the results to newInstance, and newInstance calls the repository constructor. Nothing is cached
 * here, so each get yields a new repository; whether its dependencies are shared depends only on
 * how the Providers are scoped.
 */
package com.dalverex.dayworkapp.data.address;

import app.account.usecase.LanguageProvider;
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<LanguageProvider> languageProvider;

  /**
   * RawToEntityAddressMapper is itself built from province, district and subdistrict mappers,
   * which the repository also receives separately through the next three Providers.
   */
  private final Provider<RawToEntityAddressMapper> rawToEntityAddressMapperProvider;

  private final Provider<RawToEntityProvinceMapper> rawToEntityProvinceMapperProvider;

  private final Provider<RawToEntityDistrictMapper> rawToEntityDistrictMapperProvider;

  private final Provider<RawToEntitySubDistrictMapper> rawToEntitySubDistrictMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Each Provider has a distinct type, so passing the arguments in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public AddressRepositoryImpl_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityAddressMapper> rawToEntityAddressMapperProvider,
      Provider<RawToEntityProvinceMapper> rawToEntityProvinceMapperProvider,
      Provider<RawToEntityDistrictMapper> rawToEntityDistrictMapperProvider,
      Provider<RawToEntitySubDistrictMapper> rawToEntitySubDistrictMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.languageProvider = languageProvider;
    this.rawToEntityAddressMapperProvider = rawToEntityAddressMapperProvider;
    this.rawToEntityProvinceMapperProvider = rawToEntityProvinceMapperProvider;
    this.rawToEntityDistrictMapperProvider = rawToEntityDistrictMapperProvider;
    this.rawToEntitySubDistrictMapperProvider = rawToEntitySubDistrictMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The Providers are read in parameter order; if any of them throws, no repository is built and
   * the exception reaches the caller.
   */
  @Override
  public AddressRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), getUserFireBaseTokenProvider.get(), languageProvider.get(), rawToEntityAddressMapperProvider.get(), rawToEntityProvinceMapperProvider.get(), rawToEntityDistrictMapperProvider.get(), rawToEntitySubDistrictMapperProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static AddressRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityAddressMapper> rawToEntityAddressMapperProvider,
      Provider<RawToEntityProvinceMapper> rawToEntityProvinceMapperProvider,
      Provider<RawToEntityDistrictMapper> rawToEntityDistrictMapperProvider,
      Provider<RawToEntitySubDistrictMapper> rawToEntitySubDistrictMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AddressRepositoryImpl_Factory(apiServiceProvider, getUserFireBaseTokenProvider, languageProvider, rawToEntityAddressMapperProvider, rawToEntityProvinceMapperProvider, rawToEntityDistrictMapperProvider, rawToEntitySubDistrictMapperProvider, schedulerProvider);
  }

  /**
   * Builds the repository from already resolved instances, so a caller holding the objects can
   * skip the Providers entirely.
   */
  public static AddressRepositoryImpl newInstance(
      ApiService apiService,
      FirebaseTokenLoader getUserFireBaseToken,
      LanguageProvider languageProvider,
      RawToEntityAddressMapper rawToEntityAddressMapper,
      RawToEntityProvinceMapper rawToEntityProvinceMapper,
      RawToEntityDistrictMapper rawToEntityDistrictMapper,
      RawToEntitySubDistrictMapper rawToEntitySubDistrictMapper,
      SchedulerProvider schedulerProvider) {
    return new AddressRepositoryImpl(apiService, getUserFireBaseToken, languageProvider, rawToEntityAddressMapper, rawToEntityProvinceMapper, rawToEntityDistrictMapper, rawToEntitySubDistrictMapper, schedulerProvider);
  }
}
