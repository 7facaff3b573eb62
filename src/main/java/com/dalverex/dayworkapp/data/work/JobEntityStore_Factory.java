/*
 * Makes JobEntityStore objects for Dagger. get first builds the store with its no-argument
 * constructor, then injects a SchedulerProvider through ReactiveStore_MembersInjector. The
 * provider is only stored at create time and is resolved on each get.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobEntityStore_Factory implements Factory<JobEntityStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public JobEntityStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public JobEntityStore get() {
    JobEntityStore instance = newInstance();
    // Must follow construction. Without this call the store returned here would carry no scheduler
    // provider.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static JobEntityStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new JobEntityStore_Factory(schedulerProvider);
  }

  public static JobEntityStore newInstance() {
    return new JobEntityStore();
  }
}
