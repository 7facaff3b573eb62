/*
 * Sets the scheduler provider on an existing UserCoinsStore through ReactiveStore_MembersInjector,
 * the same step the factory performs after construction.
 */
package com.dalverex.dayworkapp.data.point;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCoinsStore_MembersInjector implements MembersInjector<UserCoinsStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserCoinsStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(UserCoinsStore instance) {
    // A new value is pulled from the provider on each call, and injecting the same store again
    // overwrites the earlier value.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static MembersInjector<UserCoinsStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserCoinsStore_MembersInjector(schedulerProvider);
  }
}
