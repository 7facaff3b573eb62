package com.dalverex.dayworkapp.data.resume.video;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import h.a;

/**
 * Injects members into a store built elsewhere; the provider is read on every injectMembers call,
 * not cached.
 */
public final class ResumeVideoStore_MembersInjector implements a<ResumeVideoStore> {
  private final j.a.a<SchedulerProvider> schedulerProvider;

  public ResumeVideoStore_MembersInjector(j.a.a<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static a<ResumeVideoStore> create(j.a.a<SchedulerProvider> schedulerProvider) {
    return new ResumeVideoStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ResumeVideoStore instance) {
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
