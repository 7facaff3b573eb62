/*
 * Fills the scheduler into a JobFilterStore that already exists, doing the same step
 * JobFilterStore_Factory.get() performs after construction.
 */
package com.dalverex.dayworkapp.data.work_filter;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobFilterStore_MembersInjector implements MembersInjector<JobFilterStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public JobFilterStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<JobFilterStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new JobFilterStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(JobFilterStore instance) {
    // Delegates to ReactiveStore_MembersInjector, so the member being set belongs to the
    // ReactiveStore side. The provider is queried anew on each injectMembers call.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
