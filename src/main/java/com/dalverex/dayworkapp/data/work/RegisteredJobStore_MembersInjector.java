/*
 * Injects a SchedulerProvider into an already built RegisteredJobStore through the ReactiveStore
 * injector, for instances whose construction did not go through the factory's get.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisteredJobStore_MembersInjector implements MembersInjector<RegisteredJobStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public RegisteredJobStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<RegisteredJobStore> create(Provider<SchedulerProvider> schedulerProvider) {
    return new RegisteredJobStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(RegisteredJobStore instance) {
    // Reads the provider on each call, so every injected store gets whatever value the
    // SchedulerProvider binding returns at that moment; nothing is cached in this injector.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
