/*
 * Assembles WorkRepositoryImpl objects for a Dagger component from nineteen dependency providers.
 * The constructor, or the static create, only stores the providers. Each later get() call asks
 * every provider for its value and hands the results to newInstance, which calls the
 * WorkRepositoryImpl constructor. Nothing is resolved while the factory itself is built, so
 * creating it never causes stores, mappers, the database or the API service to be created. The
 * providers are the only state, and they are never reassigned.
 */
package com.dalverex.dayworkapp.data.work;

import app.account.usecase.LanguageProvider;
import app.filter.GetFilterUseCase;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.data.local.AppDatabase;
import com.dalverex.dayworkapp.data.ApiService;
import com.dalverex.dayworkapp.data.work.leave.RawToEntityWorkLeaveExceptionMapper;
import com.dalverex.dayworkapp.domain.user.FetchFirebaseTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkRepositoryImpl_Factory implements Factory<WorkRepositoryImpl> {
  /**
   * Every field holds a javax.inject.Provider rather than the dependency itself, so values are
   * pulled only inside get(). The fields are final, so one factory always draws from the same
   * nineteen sources.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<JobEntityStore> jobEntityStoreProvider;

  private final Provider<JobSearchStore> jobSearchStoreProvider;

  private final Provider<RawToEntitySearchJobMapper> rawToEntitySearchJobMapperProvider;

  /**
   * The field name mentions EntityToRawFilterSettingMapper, but its type is
   * EntityToRequestRemoteFilterSettingMapper. The work_filter package has its own
   * EntityToRawFilterSettingMapper with a separate factory, so keep the two apart when rewiring.
   */
  private final Provider<EntityToRequestRemoteFilterSettingMapper> entityToRawFilterSettingMapperProvider;

  /**
   * This field and the next have names that differ from their types. getUserFireBaseTokenProvider
   * supplies a FirebaseTokenLoader, and getUserOrAnonymousTokenUseCaseProvider supplies a
   * FetchFirebaseTokenUseCase; each goes to the matching constructor slot.
   */
  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<FetchFirebaseTokenUseCase> getUserOrAnonymousTokenUseCaseProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<RawToEntityWorkMapper> rawToEntityWorkMapperProvider;

  private final Provider<RawToEntityWorkHistoryMapper> rawToEntityWorkHistoryMapperProvider;

  private final Provider<RawToEntityWorkUnitMapper> rawToEntityWorkUnitMapperProvider;

  private final Provider<RawToEntityWorkCategoryMapper> rawToEntityWorkCategoryMapperProvider;

  private final Provider<RawToEntityJobExceptionMapper> rawToEntityJobExceptionMapperProvider;

  /**
   * If this is bound to RawToEntityWorkLeaveExceptionMapper_Factory, each get() here receives a
   * fresh mapper, because that factory's get() always calls new.
   */
  private final Provider<RawToEntityWorkLeaveExceptionMapper> rawToEntityWorkLeaveExceptionMapperProvider;

  private final Provider<GetFilterUseCase> getFilterSettingUseCaseProvider;

  private final Provider<WorkCategoryStore> workCategoryStoreProvider;

  private final Provider<FavoriteJobsEntityStore> favoriteJobsEntityStoreProvider;

  /**
   * This factory does not open or close the database. It only passes on whatever AppDatabase
   * instance the provider returns.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Only assigns fields; no provider is called here. Provider is invariant in its type argument
   * and all nineteen type arguments differ, so passing providers in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public WorkRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiService> apiServiceProvider, Provider<JobEntityStore> jobEntityStoreProvider,
      Provider<JobSearchStore> jobSearchStoreProvider,
      Provider<RawToEntitySearchJobMapper> rawToEntitySearchJobMapperProvider,
      Provider<EntityToRequestRemoteFilterSettingMapper> entityToRawFilterSettingMapperProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<FetchFirebaseTokenUseCase> getUserOrAnonymousTokenUseCaseProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityWorkMapper> rawToEntityWorkMapperProvider,
      Provider<RawToEntityWorkHistoryMapper> rawToEntityWorkHistoryMapperProvider,
      Provider<RawToEntityWorkUnitMapper> rawToEntityWorkUnitMapperProvider,
      Provider<RawToEntityWorkCategoryMapper> rawToEntityWorkCategoryMapperProvider,
      Provider<RawToEntityJobExceptionMapper> rawToEntityJobExceptionMapperProvider,
      Provider<RawToEntityWorkLeaveExceptionMapper> rawToEntityWorkLeaveExceptionMapperProvider,
      Provider<GetFilterUseCase> getFilterSettingUseCaseProvider,
      Provider<WorkCategoryStore> workCategoryStoreProvider,
      Provider<FavoriteJobsEntityStore> favoriteJobsEntityStoreProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.jobEntityStoreProvider = jobEntityStoreProvider;
    this.jobSearchStoreProvider = jobSearchStoreProvider;
    this.rawToEntitySearchJobMapperProvider = rawToEntitySearchJobMapperProvider;
    this.entityToRawFilterSettingMapperProvider = entityToRawFilterSettingMapperProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.getUserOrAnonymousTokenUseCaseProvider = getUserOrAnonymousTokenUseCaseProvider;
    this.languageProvider = languageProvider;
    this.rawToEntityWorkMapperProvider = rawToEntityWorkMapperProvider;
    this.rawToEntityWorkHistoryMapperProvider = rawToEntityWorkHistoryMapperProvider;
    this.rawToEntityWorkUnitMapperProvider = rawToEntityWorkUnitMapperProvider;
    this.rawToEntityWorkCategoryMapperProvider = rawToEntityWorkCategoryMapperProvider;
    this.rawToEntityJobExceptionMapperProvider = rawToEntityJobExceptionMapperProvider;
    this.rawToEntityWorkLeaveExceptionMapperProvider = rawToEntityWorkLeaveExceptionMapperProvider;
    this.getFilterSettingUseCaseProvider = getFilterSettingUseCaseProvider;
    this.workCategoryStoreProvider = workCategoryStoreProvider;
    this.favoriteJobsEntityStoreProvider = favoriteJobsEntityStoreProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Returns a new factory on every call, holding exactly the providers passed. Unlike the
   * argument-free mapper factories, whose create returns one shared instance, nothing is cached
   * here.
   */
  public static WorkRepositoryImpl_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiService> apiServiceProvider, Provider<JobEntityStore> jobEntityStoreProvider,
      Provider<JobSearchStore> jobSearchStoreProvider,
      Provider<RawToEntitySearchJobMapper> rawToEntitySearchJobMapperProvider,
      Provider<EntityToRequestRemoteFilterSettingMapper> entityToRawFilterSettingMapperProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<FetchFirebaseTokenUseCase> getUserOrAnonymousTokenUseCaseProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityWorkMapper> rawToEntityWorkMapperProvider,
      Provider<RawToEntityWorkHistoryMapper> rawToEntityWorkHistoryMapperProvider,
      Provider<RawToEntityWorkUnitMapper> rawToEntityWorkUnitMapperProvider,
      Provider<RawToEntityWorkCategoryMapper> rawToEntityWorkCategoryMapperProvider,
      Provider<RawToEntityJobExceptionMapper> rawToEntityJobExceptionMapperProvider,
      Provider<RawToEntityWorkLeaveExceptionMapper> rawToEntityWorkLeaveExceptionMapperProvider,
      Provider<GetFilterUseCase> getFilterSettingUseCaseProvider,
      Provider<WorkCategoryStore> workCategoryStoreProvider,
      Provider<FavoriteJobsEntityStore> favoriteJobsEntityStoreProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new WorkRepositoryImpl_Factory(schedulerProvider, apiServiceProvider, jobEntityStoreProvider, jobSearchStoreProvider, rawToEntitySearchJobMapperProvider, entityToRawFilterSettingMapperProvider, getUserFireBaseTokenProvider, getUserOrAnonymousTokenUseCaseProvider, languageProvider, rawToEntityWorkMapperProvider, rawToEntityWorkHistoryMapperProvider, rawToEntityWorkUnitMapperProvider, rawToEntityWorkCategoryMapperProvider, rawToEntityJobExceptionMapperProvider, rawToEntityWorkLeaveExceptionMapperProvider, getFilterSettingUseCaseProvider, workCategoryStoreProvider, favoriteJobsEntityStoreProvider, appDatabaseProvider);
  }

  /**
   * Calls the WorkRepositoryImpl constructor directly with already-resolved values, so a
   * repository can be built by hand, for example in a test, without any Provider. The argument
   * order must match that constructor, because plain types are not protected by generic invariance
   * the way the providers are.
   */
  public static WorkRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      ApiService apiService, JobEntityStore jobEntityStore, JobSearchStore jobSearchStore,
      RawToEntitySearchJobMapper rawToEntitySearchJobMapper,
      EntityToRequestRemoteFilterSettingMapper entityToRawFilterSettingMapper,
      FirebaseTokenLoader getUserFireBaseToken,
      FetchFirebaseTokenUseCase getUserOrAnonymousTokenUseCase, LanguageProvider languageProvider,
      RawToEntityWorkMapper rawToEntityWorkMapper,
      RawToEntityWorkHistoryMapper rawToEntityWorkHistoryMapper,
      RawToEntityWorkUnitMapper rawToEntityWorkUnitMapper,
      RawToEntityWorkCategoryMapper rawToEntityWorkCategoryMapper,
      RawToEntityJobExceptionMapper rawToEntityJobExceptionMapper,
      RawToEntityWorkLeaveExceptionMapper rawToEntityWorkLeaveExceptionMapper,
      GetFilterUseCase getFilterSettingUseCase, WorkCategoryStore workCategoryStore,
      FavoriteJobsEntityStore favoriteJobsEntityStore, AppDatabase appDatabase) {
    return new WorkRepositoryImpl(schedulerProvider, apiService, jobEntityStore, jobSearchStore, rawToEntitySearchJobMapper, entityToRawFilterSettingMapper, getUserFireBaseToken, getUserOrAnonymousTokenUseCase, languageProvider, rawToEntityWorkMapper, rawToEntityWorkHistoryMapper, rawToEntityWorkUnitMapper, rawToEntityWorkCategoryMapper, rawToEntityJobExceptionMapper, rawToEntityWorkLeaveExceptionMapper, getFilterSettingUseCase, workCategoryStore, favoriteJobsEntityStore, appDatabase);
  }

  /**
   * Dagger's Factory extends Provider, so this factory can itself be passed wherever a
   * Provider<WorkRepositoryImpl> is expected, including into other factories' constructors.
   */
  @Override
  public WorkRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // schedulerProvider to appDatabaseProvider. If one throws, the later ones are not called and
    // no repository is created. Each call yields a new WorkRepositoryImpl; whether dependencies
    // such as AppDatabase are shared across calls depends on how their providers are scoped.
    return newInstance(schedulerProvider.get(), apiServiceProvider.get(), jobEntityStoreProvider.get(), jobSearchStoreProvider.get(), rawToEntitySearchJobMapperProvider.get(), entityToRawFilterSettingMapperProvider.get(), getUserFireBaseTokenProvider.get(), getUserOrAnonymousTokenUseCaseProvider.get(), languageProvider.get(), rawToEntityWorkMapperProvider.get(), rawToEntityWorkHistoryMapperProvider.get(), rawToEntityWorkUnitMapperProvider.get(), rawToEntityWorkCategoryMapperProvider.get(), rawToEntityJobExceptionMapperProvider.get(), rawToEntityWorkLeaveExceptionMapperProvider.get(), getFilterSettingUseCaseProvider.get(), workCategoryStoreProvider.get(), favoriteJobsEntityStoreProvider.get(), appDatabaseProvider.get());
  }
}
