/*
 * Produces ResumeDetailStore objects. newInstance only calls the constructor, and get adds the
 * scheduler provider through ReactiveStore_MembersInjector before returning the store.
 */
package com.dalverex.dayworkapp.data.resume.detail;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeDetailStore_Factory implements Factory<ResumeDetailStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeDetailStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResumeDetailStore get() {
    ResumeDetailStore instance = newInstance();
    // Injection happens on the new object, so the order construct-then-inject is fixed. A store
    // returned by newInstance lacks this step.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * A new factory each time, because it holds the caller's provider.
   */
  public static ResumeDetailStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeDetailStore_Factory(schedulerProvider);
  }

  public static ResumeDetailStore newInstance() {
    return new ResumeDetailStore();
  }
}
