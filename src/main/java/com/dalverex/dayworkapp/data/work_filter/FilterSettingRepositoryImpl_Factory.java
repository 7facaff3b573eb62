/*
 * Creates FilterSettingRepositoryImpl objects from five providers: a scheduler source, the
 * JobFilterStore, two filter-setting mappers and SharedPreferences. The constructor and create
 * only store the providers. get() resolves them in that order and passes the values to
 * newInstance, which calls the repository constructor.
 */
package com.dalverex.dayworkapp.data.work_filter;

import android.content.SharedPreferences;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterSettingRepositoryImpl_Factory implements Factory<FilterSettingRepositoryImpl> {
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * If this is bound to JobFilterStore_Factory, each get() yields a new store that already has its
   * scheduler injected.
   */
  private final Provider<JobFilterStore> jobFilterStoreProvider;

  private final Provider<EntityToRawFilterSettingMapper> entityToRawFilterSettingMapperProvider;

  private final Provider<RawToEntityFilterSettingMapper> rawToEntityFilterSettingMapperProvider;

  /**
   * SharedPreferences arrives from the component rather than being derived from a Context, so this
   * factory never opens a preferences file itself.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public FilterSettingRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<JobFilterStore> jobFilterStoreProvider,
      Provider<EntityToRawFilterSettingMapper> entityToRawFilterSettingMapperProvider,
      Provider<RawToEntityFilterSettingMapper> rawToEntityFilterSettingMapperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.schedulerProvider = schedulerProvider;
    this.jobFilterStoreProvider = jobFilterStoreProvider;
    this.entityToRawFilterSettingMapperProvider = entityToRawFilterSettingMapperProvider;
    this.rawToEntityFilterSettingMapperProvider = rawToEntityFilterSettingMapperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FilterSettingRepositoryImpl get() {
    // Arguments are evaluated left to right, so the scheduler is resolved first and preferences
    // last. If any provider throws, no repository is built.
    return newInstance(schedulerProvider.get(), jobFilterStoreProvider.get(), entityToRawFilterSettingMapperProvider.get(), rawToEntityFilterSettingMapperProvider.get(), preferencesProvider.get());
  }

  public static FilterSettingRepositoryImpl_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<JobFilterStore> jobFilterStoreProvider,
      Provider<EntityToRawFilterSettingMapper> entityToRawFilterSettingMapperProvider,
      Provider<RawToEntityFilterSettingMapper> rawToEntityFilterSettingMapperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new FilterSettingRepositoryImpl_Factory(schedulerProvider, jobFilterStoreProvider, entityToRawFilterSettingMapperProvider, rawToEntityFilterSettingMapperProvider, preferencesProvider);
  }

  public static FilterSettingRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      JobFilterStore jobFilterStore,
      EntityToRawFilterSettingMapper entityToRawFilterSettingMapper,
      RawToEntityFilterSettingMapper rawToEntityFilterSettingMapper, SharedPreferences preferences) {
    // Bypasses the providers and takes values that are already resolved. The argument order must
    // match the FilterSettingRepositoryImpl constructor.
    return new FilterSettingRepositoryImpl(schedulerProvider, jobFilterStore, entityToRawFilterSettingMapper, rawToEntityFilterSettingMapper, preferences);
  }
}
