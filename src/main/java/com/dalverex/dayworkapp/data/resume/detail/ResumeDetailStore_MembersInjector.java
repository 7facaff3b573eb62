/*
 * Sets the scheduler provider on an already built ResumeDetailStore, using the same
 * ReactiveStore_MembersInjector step as ResumeDetailStore_Factory.get but creating nothing itself.
 */
package com.dalverex.dayworkapp.data.resume.detail;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

public final class ResumeDetailStore_MembersInjector implements MembersInjector<ResumeDetailStore> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public ResumeDetailStore_MembersInjector(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ResumeDetailStore> create(
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeDetailStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ResumeDetailStore instance) {
    // Each call fetches a fresh value from schedulerProvider before passing it to the injector.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
