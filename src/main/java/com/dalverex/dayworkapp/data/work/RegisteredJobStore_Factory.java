/*
 * Builds RegisteredJobStore instances in two steps: newInstance calls the no-argument constructor,
 * then get passes a SchedulerProvider to the ReactiveStore injector before returning the store.
 */
package com.dalverex.dayworkapp.data.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisteredJobStore_Factory implements Factory<RegisteredJobStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public RegisteredJobStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegisteredJobStore get() {
    RegisteredJobStore instance = newInstance();
    // Injection runs only after the constructor has returned, so the store's constructor cannot
    // use the scheduler provider; a store taken straight from newInstance has had no scheduler
    // injected.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static RegisteredJobStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new RegisteredJobStore_Factory(schedulerProvider);
  }

  public static RegisteredJobStore newInstance() {
    return new RegisteredJobStore();
  }
}
