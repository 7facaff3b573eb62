/*
 * Supplies UserCharacterSelectedIDsStore objects. newInstance creates the store with its
 * no-argument constructor, and get() then hands it a scheduler provider through
 * ReactiveStore_MembersInjector. So any code relying on the scheduler must run after construction,
 * not inside the constructor.
 */
package com.dalverex.dayworkapp.data.user;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCharacterSelectedIDsStore_Factory implements Factory<UserCharacterSelectedIDsStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserCharacterSelectedIDsStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static UserCharacterSelectedIDsStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new UserCharacterSelectedIDsStore_Factory(schedulerProvider);
  }

  /**
   * Returns the store with no scheduler set; only get() adds it.
   */
  public static UserCharacterSelectedIDsStore newInstance() {
    return new UserCharacterSelectedIDsStore();
  }

  @Override
  public UserCharacterSelectedIDsStore get() {
    UserCharacterSelectedIDsStore instance = newInstance();
    // Injection happens after construction and before the store is returned, so callers of get()
    // always receive a store with its scheduler set.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
}
