/*
 * Builds JobSearchStore objects for Dagger. The no-argument constructor runs first, and then get
 * injects a SchedulerProvider via ReactiveStore_MembersInjector. The provider is resolved only at
 * get time, and each call yields a new store.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobSearchStore_Factory implements Factory<JobSearchStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public JobSearchStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public JobSearchStore get() {
    JobSearchStore instance = newInstance();
    // Without this step the store returned here would have no scheduler provider, since
    // newInstance sets none.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static JobSearchStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new JobSearchStore_Factory(schedulerProvider);
  }

  public static JobSearchStore newInstance() {
    return new JobSearchStore();
  }
}
