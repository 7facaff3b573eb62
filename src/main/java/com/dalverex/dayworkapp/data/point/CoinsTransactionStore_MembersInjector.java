/*
 * Sets the scheduler provider on an existing CoinsTransactionStore by delegating to
 * ReactiveStore_MembersInjector. This suits instances that were created without going through the
 * factory, and the factory's get() does the same step after construction.
 */
package com.dalverex.dayworkapp.data.point;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinsTransactionStore_MembersInjector implements MembersInjector<CoinsTransactionStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public CoinsTransactionStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(CoinsTransactionStore instance) {
    // A fresh value is taken from the provider on each call. Injecting the same store twice
    // overwrites its member with whatever the provider returns the second time.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static MembersInjector<CoinsTransactionStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new CoinsTransactionStore_MembersInjector(schedulerProvider);
  }
}
