/*
 * Injects a SchedulerProvider into a JobEntityStore that already exists. It calls the same static
 * ReactiveStore_MembersInjector helper as JobEntityStore_Factory, so both routes set the store up
 * identically.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobEntityStore_MembersInjector implements MembersInjector<JobEntityStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public JobEntityStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(JobEntityStore instance) {
    // Resolves the provider on every injection. A second call replaces the scheduler set by the
    // first.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static MembersInjector<JobEntityStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new JobEntityStore_MembersInjector(schedulerProvider);
  }
}
