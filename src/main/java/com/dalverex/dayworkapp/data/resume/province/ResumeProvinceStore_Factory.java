/*
 * Creates ResumeProvinceStore objects in two steps: the no-argument constructor, then field
 * injection of a SchedulerProvider through ReactiveStore_MembersInjector. The store's scheduler is
 * therefore only set after construction, and get completes both steps before returning.
 */
package com.dalverex.dayworkapp.data.resume.province;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeProvinceStore_Factory implements Factory<ResumeProvinceStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeProvinceStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResumeProvinceStore get() {
    ResumeProvinceStore instance = newInstance();
    // Must run after newInstance and before the store is returned, since this is the only point
    // where the scheduler is set.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ResumeProvinceStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeProvinceStore_Factory(schedulerProvider);
  }

  /**
   * Returns a store with no SchedulerProvider injected; a caller using it directly must inject
   * one, as get does.
   */
  public static ResumeProvinceStore newInstance() {
    return new ResumeProvinceStore();
  }
}
