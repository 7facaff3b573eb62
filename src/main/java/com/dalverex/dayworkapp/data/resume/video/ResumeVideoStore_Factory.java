/*
 * Builds ResumeVideoStore objects for Dagger in two steps: the store is constructed with no
 * arguments, then its scheduler provider is set through the ReactiveStore member injector.
 */
package com.dalverex.dayworkapp.data.resume.video;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeVideoStore_Factory implements Factory<ResumeVideoStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeVideoStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResumeVideoStore get() {
    // The scheduler provider is absent while the constructor runs and is only set on the next
    // line, so the store must not need it during construction.
    ResumeVideoStore instance = newInstance();
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ResumeVideoStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeVideoStore_Factory(schedulerProvider);
  }

  /**
   * newInstance alone skips the scheduler injection that get performs.
   */
  public static ResumeVideoStore newInstance() {
    return new ResumeVideoStore();
  }
}
