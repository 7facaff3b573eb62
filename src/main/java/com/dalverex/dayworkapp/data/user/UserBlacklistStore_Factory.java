/*
 * Supplies UserBlacklistStore objects in two steps. First newInstance calls the no-argument
 * constructor. Then get() sets a scheduler provider on the new object through
 * ReactiveStore_MembersInjector. The scheduler is only set after construction, so it cannot be
 * used inside the constructor.
 */
package com.dalverex.dayworkapp.data.user;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBlacklistStore_Factory implements Factory<UserBlacklistStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserBlacklistStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static UserBlacklistStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new UserBlacklistStore_Factory(schedulerProvider);
  }

  /**
   * An object returned from here alone has no scheduler set yet.
   */
  public static UserBlacklistStore newInstance() {
    return new UserBlacklistStore();
  }

  @Override
  public UserBlacklistStore get() {
    UserBlacklistStore instance = newInstance();
    // This step must follow construction and come before the store is returned, or callers would
    // get a store without its scheduler.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
}
