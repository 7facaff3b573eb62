/*
 * Fills in the SchedulerProvider of an existing UrgentJobEntityStore using the ReactiveStore
 * injector, for stores created outside the factory's get path.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrgentJobEntityStore_MembersInjector implements MembersInjector<UrgentJobEntityStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UrgentJobEntityStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<UrgentJobEntityStore> create(Provider<SchedulerProvider> schedulerProvider) {
    return new UrgentJobEntityStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(UrgentJobEntityStore instance) {
    // The provider is asked for a value on every injectMembers call rather than once, so the
    // injector holds no scheduler of its own.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
