/*
 * Creates FavoriteJobsEntityStore objects in two steps. newInstance runs the no-argument
 * constructor, and get then sets the scheduler provider through ReactiveStore_MembersInjector. The
 * SchedulerProvider itself is resolved from the stored provider on every get call.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteJobsEntityStore_Factory implements Factory<FavoriteJobsEntityStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public FavoriteJobsEntityStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FavoriteJobsEntityStore get() {
    FavoriteJobsEntityStore instance = newInstance();
    // Injection happens after construction, so the constructor runs before any scheduler is set. A
    // store made by newInstance alone stays without one.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static FavoriteJobsEntityStore_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new FavoriteJobsEntityStore_Factory(schedulerProvider);
  }

  public static FavoriteJobsEntityStore newInstance() {
    return new FavoriteJobsEntityStore();
  }
}
