/*
 * Builds RecentSearchRepositoryImpl objects for Dagger from four dependencies: the app database,
 * the two recent-search mappers and a scheduler provider. The factory keeps a Provider for each
 * dependency. get resolves all four Providers and passes the results to newInstance, which calls
 * the repository constructor. create and newInstance are static entry points: create wraps the
 * Providers in a new factory, and newInstance builds a repository from dependencies that are
 * already resolved.
 */
package com.dalverex.dayworkapp.data.search_job;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.data.local.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentSearchRepositoryImpl_Factory implements Factory<RecentSearchRepositoryImpl> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<RawToEntityRecentSearchMapper> rawToEntityRecentSearchMapperProvider;

  private final Provider<EntityToRawRecentSearchMapper> entityToRawRecentSearchMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only stores the four Providers; nothing is resolved until get is called.
   */
  public RecentSearchRepositoryImpl_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<RawToEntityRecentSearchMapper> rawToEntityRecentSearchMapperProvider,
      Provider<EntityToRawRecentSearchMapper> entityToRawRecentSearchMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.rawToEntityRecentSearchMapperProvider = rawToEntityRecentSearchMapperProvider;
    this.entityToRawRecentSearchMapperProvider = entityToRawRecentSearchMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RecentSearchRepositoryImpl get() {
    // Each call asks every Provider for a value and builds a new repository, so any sharing of the
    // database or mappers depends on what those Providers return.
    return newInstance(appDatabaseProvider.get(), rawToEntityRecentSearchMapperProvider.get(), entityToRawRecentSearchMapperProvider.get(), schedulerProvider.get());
  }

  /**
   * Unlike the mapper factories, this returns a new factory on each call, because it must hold the
   * Providers passed in.
   */
  public static RecentSearchRepositoryImpl_Factory create(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<RawToEntityRecentSearchMapper> rawToEntityRecentSearchMapperProvider,
      Provider<EntityToRawRecentSearchMapper> entityToRawRecentSearchMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RecentSearchRepositoryImpl_Factory(appDatabaseProvider, rawToEntityRecentSearchMapperProvider, entityToRawRecentSearchMapperProvider, schedulerProvider);
  }

  /**
   * The argument order must match the RecentSearchRepositoryImpl constructor: database,
   * raw-to-entity mapper, entity-to-raw mapper, then scheduler provider.
   */
  public static RecentSearchRepositoryImpl newInstance(AppDatabase appDatabase,
      RawToEntityRecentSearchMapper rawToEntityRecentSearchMapper,
      EntityToRawRecentSearchMapper entityToRawRecentSearchMapper,
      SchedulerProvider schedulerProvider) {
    return new RecentSearchRepositoryImpl(appDatabase, rawToEntityRecentSearchMapper, entityToRawRecentSearchMapper, schedulerProvider);
  }
}
