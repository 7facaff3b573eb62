/*
 * Builds a JobFilterStore and then fills in its scheduler through ReactiveStore_MembersInjector,
 * so the store is returned only after that injection.
 */
package com.dalverex.dayworkapp.data.work_filter;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobFilterStore_Factory implements Factory<JobFilterStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public JobFilterStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public JobFilterStore get() {
    JobFilterStore instance = newInstance();
    // The store's constructor takes no scheduler, so a store obtained from newInstance alone lacks
    // the scheduler set here. Code calling newInstance directly must inject it separately.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static JobFilterStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new JobFilterStore_Factory(schedulerProvider);
  }

  public static JobFilterStore newInstance() {
    return new JobFilterStore();
  }
}
