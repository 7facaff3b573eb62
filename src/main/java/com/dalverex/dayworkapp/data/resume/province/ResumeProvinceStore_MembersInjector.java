/*
 * Injects a SchedulerProvider into an already constructed ResumeProvinceStore. It performs the
 * same single step that ResumeProvinceStore_Factory.get runs after construction, delegating to
 * ReactiveStore_MembersInjector, and each injectMembers call asks the Provider for a
 * SchedulerProvider again.
 */
package com.dalverex.dayworkapp.data.resume.province;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeProvinceStore_MembersInjector implements MembersInjector<ResumeProvinceStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeProvinceStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ResumeProvinceStore> create(Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeProvinceStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ResumeProvinceStore instance) {
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
