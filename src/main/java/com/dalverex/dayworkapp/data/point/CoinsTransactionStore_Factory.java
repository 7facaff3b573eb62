/*
 * Supplies CoinsTransactionStore objects in two steps. The store is first built through its
 * no-argument constructor, and then the scheduler provider is set on it through
 * ReactiveStore_MembersInjector. newInstance() performs only the first step, so a store obtained
 * from it has no scheduler provider until it is injected separately.
 */
package com.dalverex.dayworkapp.data.point;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinsTransactionStore_Factory implements Factory<CoinsTransactionStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public CoinsTransactionStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CoinsTransactionStore get() {
    // The injection has to come after construction because the scheduler provider is set as a
    // member, not passed to the constructor. The store is returned only once that member is set.
    CoinsTransactionStore instance = newInstance();
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static CoinsTransactionStore_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new CoinsTransactionStore_Factory(schedulerProvider);
  }

  public static CoinsTransactionStore newInstance() {
    return new CoinsTransactionStore();
  }
}
