/*
 * Supplies BooleanStore instances whose one dependency, a SchedulerProvider, reaches them through
 * ReactiveStore_MembersInjector rather than the constructor. get() first builds the store with
 * newInstance() and then writes the scheduler into it, in that order.
 */
package com.dalverex.dayworkapp.presentation.home.workboard;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

/**
 * Each get() returns a new BooleanStore with its scheduler set after construction, because the
 * store takes no constructor arguments.
 */
public final class BooleanStore_Factory implements dagger.internal.Factory<BooleanStore> {
  /**
   * Read once per get(), so each store receives whatever SchedulerProvider the binding returns at
   * that moment.
   */
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public BooleanStore_Factory(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static BooleanStore_Factory create(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new BooleanStore_Factory(schedulerProvider);
  }

  /**
   * Calls only the no-argument constructor; this method never sets the scheduler.
   */
  public static BooleanStore newInstance() {
    return new BooleanStore();
  }

  @Override
  public BooleanStore get() {
    BooleanStore instance = newInstance();
    // Field injection after newInstance(); a store handed out without this call has no
    // SchedulerProvider.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
}
