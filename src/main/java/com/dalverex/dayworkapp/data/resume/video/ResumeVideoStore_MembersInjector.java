/*
 * Sets the SchedulerProvider on a ResumeVideoStore that already exists, passing the work to
 * ReactiveStore_MembersInjector rather than touching the store directly.
 */
package com.dalverex.dayworkapp.data.resume.video;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

public final class ResumeVideoStore_MembersInjector implements MembersInjector<ResumeVideoStore> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public ResumeVideoStore_MembersInjector(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ResumeVideoStore> create(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeVideoStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ResumeVideoStore instance) {
    // The Provider is queried on every call, so each injected store receives whatever that
    // Provider yields at that moment.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
