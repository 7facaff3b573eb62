/*
 * Injects a SchedulerProvider into an already constructed ResumeUserCharacterStore. It repeats the
 * single step that ResumeUserCharacterStore_Factory.get performs after construction, delegating to
 * ReactiveStore_MembersInjector, and every injectMembers call fetches a SchedulerProvider from the
 * Provider anew.
 */
package com.dalverex.dayworkapp.data.resume.user_character;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeUserCharacterStore_MembersInjector implements MembersInjector<ResumeUserCharacterStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeUserCharacterStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ResumeUserCharacterStore> create(Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeUserCharacterStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ResumeUserCharacterStore instance) {
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
