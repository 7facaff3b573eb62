/*
 * Sets the scheduler provider on UserCharacterSelectedIDsStore objects that were built elsewhere.
 * It uses the same ReactiveStore_MembersInjector helper as the matching factory's get(), reading
 * the provider once per injectMembers call.
 */
package com.dalverex.dayworkapp.data.user;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCharacterSelectedIDsStore_MembersInjector implements MembersInjector<UserCharacterSelectedIDsStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserCharacterSelectedIDsStore_MembersInjector(
      Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<UserCharacterSelectedIDsStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserCharacterSelectedIDsStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(UserCharacterSelectedIDsStore instance) {
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
