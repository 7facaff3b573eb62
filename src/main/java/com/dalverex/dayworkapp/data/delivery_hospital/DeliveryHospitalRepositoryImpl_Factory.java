/*
 * Builds DeliveryHospitalRepositoryImpl from six dependencies: a FirebaseTokenLoader, a
 * SchedulerProvider, three mappers from this package and an ApiService. The dependency graph calls
 * create() once with providers, then get() whenever it needs a repository. get() resolves every
 * provider at that moment and passes the values to newInstance(), which calls the constructor
 * directly. Nothing is cached here, so each get() yields a new repository.
 */
package com.dalverex.dayworkapp.data.delivery_hospital;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryHospitalRepositoryImpl_Factory implements Factory<DeliveryHospitalRepositoryImpl> {
  /**
   * Providers are held instead of resolved objects, so no dependency is looked up until get()
   * runs. Whether a provider hands back a fresh or a shared object depends on how it was bound,
   * not on this class.
   */
  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RawToEntityHospitalDeliveryJobMapper> rawToEntityHospitalDeliveryJobMapperProvider;

  private final Provider<RawToEntityHospitalErrorMapper> rawToEntityHospitalErrorMapperProvider;

  private final Provider<RawToEntityPatientCaseMapper> rawToEntityPatientCaseMapperProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Parameter order is kept in step with create() and the constructor call in newInstance(). All
   * six types differ, so a mismatch fails to compile instead of wiring the wrong object.
   */
  public DeliveryHospitalRepositoryImpl_Factory(
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RawToEntityHospitalDeliveryJobMapper> rawToEntityHospitalDeliveryJobMapperProvider,
      Provider<RawToEntityHospitalErrorMapper> rawToEntityHospitalErrorMapperProvider,
      Provider<RawToEntityPatientCaseMapper> rawToEntityPatientCaseMapperProvider,
      Provider<ApiService> apiServiceProvider) {
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.schedulerProvider = schedulerProvider;
    this.rawToEntityHospitalDeliveryJobMapperProvider =
        rawToEntityHospitalDeliveryJobMapperProvider;
    this.rawToEntityHospitalErrorMapperProvider = rawToEntityHospitalErrorMapperProvider;
    this.rawToEntityPatientCaseMapperProvider = rawToEntityPatientCaseMapperProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DeliveryHospitalRepositoryImpl_Factory create(
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RawToEntityHospitalDeliveryJobMapper> rawToEntityHospitalDeliveryJobMapperProvider,
      Provider<RawToEntityHospitalErrorMapper> rawToEntityHospitalErrorMapperProvider,
      Provider<RawToEntityPatientCaseMapper> rawToEntityPatientCaseMapperProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DeliveryHospitalRepositoryImpl_Factory(
        getUserFireBaseTokenProvider,
        schedulerProvider,
        rawToEntityHospitalDeliveryJobMapperProvider,
        rawToEntityHospitalErrorMapperProvider,
        rawToEntityPatientCaseMapperProvider,
        apiServiceProvider);
  }

  /**
   * Calls the constructor with objects already resolved, so code that holds the dependencies
   * itself can build a repository without providers.
   */
  public static DeliveryHospitalRepositoryImpl newInstance(FirebaseTokenLoader getUserFireBaseToken, SchedulerProvider schedulerProvider, RawToEntityHospitalDeliveryJobMapper rawToEntityHospitalDeliveryJobMapper, RawToEntityHospitalErrorMapper rawToEntityHospitalErrorMapper, RawToEntityPatientCaseMapper rawToEntityPatientCaseMapper, ApiService apiService) {
    return new DeliveryHospitalRepositoryImpl(getUserFireBaseToken, schedulerProvider, rawToEntityHospitalDeliveryJobMapper, rawToEntityHospitalErrorMapper, rawToEntityPatientCaseMapper, apiService);
  }

  /**
   * Resolves the six providers left to right in constructor order and returns a new repository on
   * every call. A provider that throws stops construction before the constructor runs.
   */
  @Override
  public DeliveryHospitalRepositoryImpl get() {
    return newInstance(getUserFireBaseTokenProvider.get(), schedulerProvider.get(), rawToEntityHospitalDeliveryJobMapperProvider.get(), rawToEntityHospitalErrorMapperProvider.get(), rawToEntityPatientCaseMapperProvider.get(), apiServiceProvider.get());
  }
}
