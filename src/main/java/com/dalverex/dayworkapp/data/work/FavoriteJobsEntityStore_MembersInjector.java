/*
 * Sets the SchedulerProvider on a FavoriteJobsEntityStore that was built elsewhere. It delegates
 * to the same ReactiveStore_MembersInjector helper that FavoriteJobsEntityStore_Factory.get uses.
 * So a store built by either path ends up with the same field set.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteJobsEntityStore_MembersInjector implements MembersInjector<FavoriteJobsEntityStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public FavoriteJobsEntityStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(FavoriteJobsEntityStore instance) {
    // The scheduler is looked up anew on each call. Running injectMembers again overwrites the
    // earlier value.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static MembersInjector<FavoriteJobsEntityStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new FavoriteJobsEntityStore_MembersInjector(schedulerProvider);
  }
}
