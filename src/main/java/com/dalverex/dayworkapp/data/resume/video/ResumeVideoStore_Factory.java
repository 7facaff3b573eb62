package com.dalverex.dayworkapp.data.resume.video;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import h.b.c;

import j.a.a;

/**
 * Creates the store with no constructor arguments, then injects the scheduler provider as a field
 * before handing it out.
 */
public final class ResumeVideoStore_Factory implements c<ResumeVideoStore> {
  private final a<SchedulerProvider> schedulerProvider;

  public ResumeVideoStore_Factory(a<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResumeVideoStore get() {
    ResumeVideoStore instance = newInstance();
    // The store is unusable until this runs; callers of newInstance() alone must inject the
    // scheduler themselves.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ResumeVideoStore_Factory create(a<SchedulerProvider> schedulerProvider) {
    return new ResumeVideoStore_Factory(schedulerProvider);
  }

  public static ResumeVideoStore newInstance() {
    return new ResumeVideoStore();
  }
}
