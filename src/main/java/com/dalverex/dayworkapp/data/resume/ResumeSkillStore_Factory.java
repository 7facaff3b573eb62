/*
 * Builds ResumeSkillStore instances in two steps. newInstance calls the no-argument constructor,
 * and get then passes the new store and a freshly resolved scheduler to
 * ReactiveStore_MembersInjector.injectSchedulerProvider before returning it. The scheduler
 * provider is the only state kept, and it is resolved again on every get call.
 */
package com.dalverex.dayworkapp.data.resume;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeSkillStore_Factory implements Factory<ResumeSkillStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeSkillStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static ResumeSkillStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeSkillStore_Factory(schedulerProvider);
  }

  /**
   * Returns a store that has not yet had a scheduler injected, since only get performs that step.
   */
  public static ResumeSkillStore newInstance() {
    return new ResumeSkillStore();
  }

  @Override
  public ResumeSkillStore get() {
    ResumeSkillStore instance = newInstance();
    // Injection has to follow construction because the constructor takes no scheduler.
    // ResumeSkillStore must be assignable to the parameter type of the ReactiveStore injector
    // method.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
}
