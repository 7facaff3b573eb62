/*
 * Builds PlaceRepositoryImpl objects from three providers: an API service, a scheduler provider
 * and a Firebase token loader. create wraps the providers in a factory. Each get() then pulls one
 * value from every provider and passes them to newInstance in the constructor's order.
 */
package com.dalverex.dayworkapp.data.search_place;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceRepositoryImpl_Factory implements Factory<PlaceRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  public PlaceRepositoryImpl_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
  }

  public static PlaceRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider) {
    return new PlaceRepositoryImpl_Factory(
        apiServiceProvider, schedulerProvider, getUserFireBaseTokenProvider);
  }

  /**
   * Builds the repository directly from dependencies that are already resolved, without going
   * through any provider.
   */
  public static PlaceRepositoryImpl newInstance(
      ApiService apiService,
      SchedulerProvider schedulerProvider,
      FirebaseTokenLoader getUserFireBaseToken) {
    return new PlaceRepositoryImpl(apiService, schedulerProvider, getUserFireBaseToken);
  }

  /**
   * Providers are read at call time rather than in the constructor. newInstance always calls new,
   * so every get() returns a separate repository even when the providers hand back shared
   * dependencies.
   */
  @Override
  public PlaceRepositoryImpl get() {
    return newInstance(
        apiServiceProvider.get(), schedulerProvider.get(), getUserFireBaseTokenProvider.get());
  }
}
