/*
 * Builds WorkCategoryStore instances: the no-argument constructor runs in newInstance, then get
 * injects a SchedulerProvider via the ReactiveStore injector and returns the store.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkCategoryStore_Factory implements Factory<WorkCategoryStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public WorkCategoryStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WorkCategoryStore get() {
    WorkCategoryStore instance = newInstance();
    // Runs after the constructor returns, so constructor code sees no scheduler provider; calling
    // newInstance alone yields a store without one.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static WorkCategoryStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new WorkCategoryStore_Factory(schedulerProvider);
  }

  public static WorkCategoryStore newInstance() {
    return new WorkCategoryStore();
  }
}
