package com.dalverex.dayworkapp.data.search_job;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.data.local.AppDatabase;

import h.b.c;

import j.a.a;

/**
 * Pulls a fresh value from every provider on each get(), so scoping of database, mappers and
 * scheduler is decided by the providers, not here.
 */
public final class RecentSearchRepositoryImpl_Factory implements c<RecentSearchRepositoryImpl> {
  private final a<AppDatabase> appDatabaseProvider;

  private final a<RawToEntityRecentSearchMapper> rawToEntityRecentSearchMapperProvider;

  private final a<EntityToRawRecentSearchMapper> entityToRawRecentSearchMapperProvider;

  private final a<SchedulerProvider> schedulerProvider;

  public RecentSearchRepositoryImpl_Factory(a<AppDatabase> appDatabaseProvider,
      a<RawToEntityRecentSearchMapper> rawToEntityRecentSearchMapperProvider,
      a<EntityToRawRecentSearchMapper> entityToRawRecentSearchMapperProvider,
      a<SchedulerProvider> schedulerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.rawToEntityRecentSearchMapperProvider = rawToEntityRecentSearchMapperProvider;
    this.entityToRawRecentSearchMapperProvider = entityToRawRecentSearchMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RecentSearchRepositoryImpl get() {
    return newInstance(appDatabaseProvider.get(), rawToEntityRecentSearchMapperProvider.get(), entityToRawRecentSearchMapperProvider.get(), schedulerProvider.get());
  }

  public static RecentSearchRepositoryImpl_Factory create(
      a<AppDatabase> appDatabaseProvider,
      a<RawToEntityRecentSearchMapper> rawToEntityRecentSearchMapperProvider,
      a<EntityToRawRecentSearchMapper> entityToRawRecentSearchMapperProvider,
      a<SchedulerProvider> schedulerProvider) {
    return new RecentSearchRepositoryImpl_Factory(appDatabaseProvider, rawToEntityRecentSearchMapperProvider, entityToRawRecentSearchMapperProvider, schedulerProvider);
  }

  public static RecentSearchRepositoryImpl newInstance(AppDatabase appDatabase,
      RawToEntityRecentSearchMapper rawToEntityRecentSearchMapper,
      EntityToRawRecentSearchMapper entityToRawRecentSearchMapper,
      SchedulerProvider schedulerProvider) {
    return new RecentSearchRepositoryImpl(appDatabase, rawToEntityRecentSearchMapper, entityToRawRecentSearchMapper, schedulerProvider);
  }
}
