/*
 * Builds UserCompanyRepositoryImpl objects for Dagger from four providers held in final fields.
 * create and the constructor only store the providers and resolve nothing. Each get call pulls one
 * value from every provider and passes them to newInstance, which forwards them in the same order
 * to the repository constructor. So no dependency is fetched until a repository is actually
 * requested.
 */
package com.dalverex.dayworkapp.data.user_company;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;
import com.dalverex.dayworkapp.data.work.RawToEntityCompanyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCompanyRepositoryImpl_Factory implements Factory<UserCompanyRepositoryImpl> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RawToEntityCompanyMapper> rawToEntityCompanyMapperProvider;

  public UserCompanyRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RawToEntityCompanyMapper> rawToEntityCompanyMapperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.rawToEntityCompanyMapperProvider = rawToEntityCompanyMapperProvider;
  }

  @Override
  public UserCompanyRepositoryImpl get() {
    // Every call builds a new repository, because this class caches nothing. If one shared
    // instance is wanted, that has to come from a scope outside this class.
    return newInstance(schedulerProvider.get(), getUserFireBaseTokenProvider.get(), apiServiceProvider.get(), rawToEntityCompanyMapperProvider.get());
  }

  public static UserCompanyRepositoryImpl_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RawToEntityCompanyMapper> rawToEntityCompanyMapperProvider) {
    return new UserCompanyRepositoryImpl_Factory(schedulerProvider, getUserFireBaseTokenProvider, apiServiceProvider, rawToEntityCompanyMapperProvider);
  }

  /**
   * Lets code that already holds the four values build the repository without providers. The
   * parameter order mirrors the repository constructor, so reordering either side means changing
   * both.
   */
  public static UserCompanyRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      FirebaseTokenLoader getUserFireBaseTokenProvider, ApiService apiServiceProvider,
      RawToEntityCompanyMapper rawToEntityCompanyMapperProvider) {
    return new UserCompanyRepositoryImpl(schedulerProvider, getUserFireBaseTokenProvider, apiServiceProvider, rawToEntityCompanyMapperProvider);
  }
}
