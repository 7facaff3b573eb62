/*
 * Injects the SchedulerProvider into a UserBankStore that already exists. It reuses the same
 * ReactiveStore_MembersInjector routine as UserBankStore_Factory, so both paths set the field
 * identically.
 */
package com.dalverex.dayworkapp.data.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBankStore_MembersInjector implements MembersInjector<UserBankStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserBankStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<UserBankStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserBankStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(UserBankStore instance) {
    // The provider is resolved on each injection, so several stores may share one scheduler
    // provider or not, depending on its binding.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
