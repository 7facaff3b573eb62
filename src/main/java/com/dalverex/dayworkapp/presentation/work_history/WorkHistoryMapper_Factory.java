/*
 * Dagger factory that makes a WorkHistoryMapper from a single TimeZoneConfig provider, which is
 * read only when get runs.
 */
package com.dalverex.dayworkapp.presentation.work_history;

import app.timezone.TimeZoneConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a WorkHistoryMapper from a TimeZoneConfig. The field name "repositoryProvider" does not
 * reflect that type.
 */
public final class WorkHistoryMapper_Factory implements Factory<WorkHistoryMapper> {
  /**
   * Read once per get, so each mapper receives whatever config the binding yields at that moment.
   */
  private final Provider<TimeZoneConfig> repositoryProvider;

  public WorkHistoryMapper_Factory(Provider<TimeZoneConfig> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WorkHistoryMapper_Factory create(
      Provider<TimeZoneConfig> repositoryProvider) {
    return new WorkHistoryMapper_Factory(repositoryProvider);
  }

  /**
   * Builds a mapper from a config already in hand, bypassing the provider; get goes through this
   * method too, so both paths construct the mapper the same way.
   */
  public static WorkHistoryMapper newInstance(TimeZoneConfig repository) {
    return new WorkHistoryMapper(repository);
  }

  @Override
  public WorkHistoryMapper get() {
    // A new mapper is created per call; sharing depends only on how the mapper itself is bound.
    return newInstance(repositoryProvider.get());
  }
}
