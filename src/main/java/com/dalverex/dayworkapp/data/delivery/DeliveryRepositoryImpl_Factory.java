/*
 * Dagger factory for DeliveryRepositoryImpl, which needs seven collaborators: the API service, a
 * scheduler provider, a FirebaseTokenLoader, the order, delivery error and deliver job mappers,
 * and DeliveryLocalSource. The constructor and create only store providers and resolve nothing, so
 * the graph can be wired before any dependency exists. Each get() call resolves every provider and
 * passes the values by position to the repository constructor, so the argument order in
 * newInstance must stay in step with that constructor.
 */
package com.dalverex.dayworkapp.data.delivery;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryRepositoryImpl_Factory implements Factory<DeliveryRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<RawToEntityOrderMapper> rawToEntityOrderMapperProvider;

  private final Provider<RawToEntityDeliveryErrorMapper> rawToEntityDeliveryErrorMapperProvider;

  private final Provider<RawToEntityDeliverJobMapper> rawToEntityDeliveryJobMapperProvider;

  private final Provider<DeliveryLocalSource> deliveryLocalSourceProvider;

  public DeliveryRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<RawToEntityOrderMapper> rawToEntityOrderMapperProvider,
      Provider<RawToEntityDeliveryErrorMapper> rawToEntityDeliveryErrorMapperProvider,
      Provider<RawToEntityDeliverJobMapper> rawToEntityDeliveryJobMapperProvider,
      Provider<DeliveryLocalSource> deliveryLocalSourceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.rawToEntityOrderMapperProvider = rawToEntityOrderMapperProvider;
    this.rawToEntityDeliveryErrorMapperProvider = rawToEntityDeliveryErrorMapperProvider;
    this.rawToEntityDeliveryJobMapperProvider = rawToEntityDeliveryJobMapperProvider;
    this.deliveryLocalSourceProvider = deliveryLocalSourceProvider;
  }

  @Override
  public DeliveryRepositoryImpl get() {
    // Seven provider calls run in parameter order; if any of them throws, no repository is
    // created.
    return newInstance(apiServiceProvider.get(), schedulerProvider.get(), getUserFireBaseTokenProvider.get(), rawToEntityOrderMapperProvider.get(), rawToEntityDeliveryErrorMapperProvider.get(), rawToEntityDeliveryJobMapperProvider.get(), deliveryLocalSourceProvider.get());
  }

  public static DeliveryRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<RawToEntityOrderMapper> rawToEntityOrderMapperProvider,
      Provider<RawToEntityDeliveryErrorMapper> rawToEntityDeliveryErrorMapperProvider,
      Provider<RawToEntityDeliverJobMapper> rawToEntityDeliveryJobMapperProvider,
      Provider<DeliveryLocalSource> deliveryLocalSourceProvider) {
    return new DeliveryRepositoryImpl_Factory(apiServiceProvider, schedulerProvider, getUserFireBaseTokenProvider, rawToEntityOrderMapperProvider, rawToEntityDeliveryErrorMapperProvider, rawToEntityDeliveryJobMapperProvider, deliveryLocalSourceProvider);
  }

  /**
   * Builds the repository directly when all seven values are already resolved, bypassing the
   * providers; the arguments are passed in the same order they are declared.
   */
  public static DeliveryRepositoryImpl newInstance(ApiService apiService,
      SchedulerProvider schedulerProvider, FirebaseTokenLoader getUserFireBaseToken,
      RawToEntityOrderMapper rawToEntityOrderMapper,
      RawToEntityDeliveryErrorMapper rawToEntityDeliveryErrorMapper,
      RawToEntityDeliverJobMapper rawToEntityDeliveryJobMapper,
      DeliveryLocalSource deliveryLocalSource) {
    return new DeliveryRepositoryImpl(apiService, schedulerProvider, getUserFireBaseToken, rawToEntityOrderMapper, rawToEntityDeliveryErrorMapper, rawToEntityDeliveryJobMapper, deliveryLocalSource);
  }
}
