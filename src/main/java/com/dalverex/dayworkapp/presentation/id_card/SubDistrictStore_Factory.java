/*
 * Supplies SubDistrictStore instances. get() constructs a new store with the no-argument
 * constructor, then injects a SchedulerProvider through the ReactiveStore members injector before
 * returning it.
 */
package com.dalverex.dayworkapp.presentation.id_card;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

/**
 * Despite the name this provides SubDistrictStore; a new store per get(), scheduler injected after
 * construction.
 */
public final class SubDistrictStore_Factory implements dagger.internal.Factory<SubDistrictStore> {
  /**
   * Asked for a value on every get() and never cached here; the binding decides whether stores
   * share one.
   */
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public SubDistrictStore_Factory(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static SubDistrictStore_Factory create(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new SubDistrictStore_Factory(schedulerProvider);
  }

  /**
   * Returns a store without a scheduler; only get() performs the injection step.
   */
  public static SubDistrictStore newInstance() {
    return new SubDistrictStore();
  }

  @Override
  public SubDistrictStore get() {
    SubDistrictStore instance = newInstance();
    // Without this call the store has no SchedulerProvider.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
}
