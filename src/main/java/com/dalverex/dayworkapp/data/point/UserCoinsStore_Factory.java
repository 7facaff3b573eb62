/*
 * Supplies UserCoinsStore objects by calling the no-argument constructor and then setting the
 * scheduler provider through ReactiveStore_MembersInjector. newInstance() leaves that member
 * unset.
 */
package com.dalverex.dayworkapp.data.point;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCoinsStore_Factory implements Factory<UserCoinsStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserCoinsStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserCoinsStore get() {
    // The scheduler provider is injected after construction and before the store is returned, so a
    // store obtained from get() already has that member set.
    UserCoinsStore instance = newInstance();
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static UserCoinsStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new UserCoinsStore_Factory(schedulerProvider);
  }

  public static UserCoinsStore newInstance() {
    return new UserCoinsStore();
  }
}
