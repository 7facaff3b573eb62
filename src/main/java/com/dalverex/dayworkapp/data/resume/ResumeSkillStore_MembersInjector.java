/*
 * Injects a scheduler into a ResumeSkillStore that already exists, performing the same single step
 * as the factory's get but without constructing the store. Each injectMembers call resolves the
 * provider again and delegates to ReactiveStore_MembersInjector.injectSchedulerProvider.
 */
package com.dalverex.dayworkapp.data.resume;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeSkillStore_MembersInjector implements MembersInjector<ResumeSkillStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeSkillStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<ResumeSkillStore> create(Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeSkillStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ResumeSkillStore instance) {
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
