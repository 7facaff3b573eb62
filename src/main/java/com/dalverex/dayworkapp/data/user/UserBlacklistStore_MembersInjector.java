/*
 * Sets the scheduler provider on a UserBlacklistStore that already exists. It does this through
 * the same ReactiveStore_MembersInjector call the store's factory uses after construction, so it
 * suits objects built outside that factory.
 */
package com.dalverex.dayworkapp.data.user;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBlacklistStore_MembersInjector implements MembersInjector<UserBlacklistStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserBlacklistStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<UserBlacklistStore> create(Provider<SchedulerProvider> schedulerProvider) {
    return new UserBlacklistStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(UserBlacklistStore instance) {
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
