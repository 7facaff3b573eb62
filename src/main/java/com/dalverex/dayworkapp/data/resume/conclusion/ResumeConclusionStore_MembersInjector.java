/*
 * Injects the scheduler provider into an existing ResumeConclusionStore. It uses the same
 * ReactiveStore_MembersInjector call as ResumeConclusionStore_Factory.get, but leaves construction
 * to the caller.
 */
package com.dalverex.dayworkapp.data.resume.conclusion;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

public final class ResumeConclusionStore_MembersInjector implements MembersInjector<ResumeConclusionStore> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public ResumeConclusionStore_MembersInjector(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ResumeConclusionStore> create(
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeConclusionStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ResumeConclusionStore instance) {
    // schedulerProvider.get() is evaluated per injection, so repeated calls may pass different
    // values if the provider is not scoped.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
