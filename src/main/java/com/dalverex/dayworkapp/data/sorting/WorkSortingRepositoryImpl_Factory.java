/*
 * Supplies WorkSortingRepositoryImpl objects that take a SharedPreferences instance. The factory
 * keeps one preferences provider, and each get() reads it and passes the result to newInstance,
 * which calls the constructor.
 */
package com.dalverex.dayworkapp.data.sorting;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSortingRepositoryImpl_Factory implements Factory<WorkSortingRepositoryImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  public WorkSortingRepositoryImpl_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static WorkSortingRepositoryImpl_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new WorkSortingRepositoryImpl_Factory(preferencesProvider);
  }

  public static WorkSortingRepositoryImpl newInstance(SharedPreferences preferences) {
    return new WorkSortingRepositoryImpl(preferences);
  }

  /**
   * Each call builds a new repository, while the preferences object it receives is whatever the
   * provider returns.
   */
  @Override
  public WorkSortingRepositoryImpl get() {
    return newInstance(preferencesProvider.get());
  }
}
