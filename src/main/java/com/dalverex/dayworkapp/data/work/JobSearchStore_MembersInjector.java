/*
 * Fills in the SchedulerProvider of a JobSearchStore made elsewhere. It uses the same static
 * ReactiveStore_MembersInjector call as JobSearchStore_Factory.get, so stores from either route
 * get the same field set.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobSearchStore_MembersInjector implements MembersInjector<JobSearchStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public JobSearchStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(JobSearchStore instance) {
    // The provider is resolved per call, so repeated injection overwrites the earlier scheduler.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static MembersInjector<JobSearchStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new JobSearchStore_MembersInjector(schedulerProvider);
  }
}
