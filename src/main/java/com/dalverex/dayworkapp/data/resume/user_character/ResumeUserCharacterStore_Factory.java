/*
 * Creates ResumeUserCharacterStore objects in two steps: the no-argument constructor, then field
 * injection of a SchedulerProvider through ReactiveStore_MembersInjector. The scheduler is thus
 * set only after construction, and get finishes both steps before handing the store out.
 */
package com.dalverex.dayworkapp.data.resume.user_character;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeUserCharacterStore_Factory implements Factory<ResumeUserCharacterStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeUserCharacterStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResumeUserCharacterStore get() {
    ResumeUserCharacterStore instance = newInstance();
    // Has to follow newInstance and precede the return, as this is the only place the store's
    // scheduler is assigned.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ResumeUserCharacterStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeUserCharacterStore_Factory(schedulerProvider);
  }

  /**
   * The store returned here has no SchedulerProvider yet; direct callers must inject one
   * themselves.
   */
  public static ResumeUserCharacterStore newInstance() {
    return new ResumeUserCharacterStore();
  }
}
