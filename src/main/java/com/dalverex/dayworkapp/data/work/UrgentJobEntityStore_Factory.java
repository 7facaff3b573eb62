/*
 * Builds UrgentJobEntityStore instances: newInstance runs the no-argument constructor, and get
 * then injects a SchedulerProvider through the ReactiveStore injector before handing the store
 * out.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrgentJobEntityStore_Factory implements Factory<UrgentJobEntityStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UrgentJobEntityStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UrgentJobEntityStore get() {
    UrgentJobEntityStore instance = newInstance();
    // This step follows construction, so the scheduler provider is not available inside the
    // constructor, and stores built directly with newInstance skip it entirely.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static UrgentJobEntityStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new UrgentJobEntityStore_Factory(schedulerProvider);
  }

  public static UrgentJobEntityStore newInstance() {
    return new UrgentJobEntityStore();
  }
}
