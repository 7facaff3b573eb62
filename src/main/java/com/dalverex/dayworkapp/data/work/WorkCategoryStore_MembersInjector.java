/*
 * Injects a SchedulerProvider into an existing WorkCategoryStore through the ReactiveStore
 * injector, covering stores not built by the factory's get.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkCategoryStore_MembersInjector implements MembersInjector<WorkCategoryStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public WorkCategoryStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<WorkCategoryStore> create(Provider<SchedulerProvider> schedulerProvider) {
    return new WorkCategoryStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(WorkCategoryStore instance) {
    // Each call fetches a fresh value from the provider, so this injector keeps no scheduler and
    // reflects the binding at call time.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
