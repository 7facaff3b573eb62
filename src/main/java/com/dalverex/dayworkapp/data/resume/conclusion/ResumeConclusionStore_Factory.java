/*
 * Creates ResumeConclusionStore objects: newInstance calls the bare constructor, and get then
 * fills in the scheduler provider through ReactiveStore_MembersInjector.
 */
package com.dalverex.dayworkapp.data.resume.conclusion;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeConclusionStore_Factory implements Factory<ResumeConclusionStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeConclusionStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResumeConclusionStore get() {
    ResumeConclusionStore instance = newInstance();
    // This must run after construction, because the injection writes into an existing object.
    // Skipping it leaves the store without its SchedulerProvider.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ResumeConclusionStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    // A new factory per call, unlike the mapper factories, because this one keeps a provider.
    return new ResumeConclusionStore_Factory(schedulerProvider);
  }

  public static ResumeConclusionStore newInstance() {
    return new ResumeConclusionStore();
  }
}
