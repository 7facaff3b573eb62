/*
 * Creates UserBankStore objects in two steps. The no-argument constructor runs first, and only
 * then is the SchedulerProvider set through ReactiveStore_MembersInjector.
 */
package com.dalverex.dayworkapp.data.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBankStore_Factory implements Factory<UserBankStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserBankStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserBankStore get() {
    // Construction comes before field injection, so the store's constructor must not rely on the
    // scheduler provider.
    UserBankStore instance = newInstance();
    // Field injection completes before the instance is returned, so callers never see a store
    // without its scheduler provider.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static UserBankStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new UserBankStore_Factory(schedulerProvider);
  }

  public static UserBankStore newInstance() {
    return new UserBankStore();
  }
}
