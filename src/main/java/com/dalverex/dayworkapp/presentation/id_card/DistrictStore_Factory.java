/*
 * Supplies DistrictStore instances for injection: get() builds a fresh store with the no-argument
 * constructor and then hands it a SchedulerProvider through the ReactiveStore members injector, so
 * construction always comes before injection.
 */
package com.dalverex.dayworkapp.presentation.id_card;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

/**
 * New DistrictStore per get(), with its scheduler field-injected after construction.
 */
public final class DistrictStore_Factory implements dagger.internal.Factory<DistrictStore> {
  /**
   * Asked for a value once per get(), so whether stores share one scheduler source depends on how
   * this provider is bound.
   */
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public DistrictStore_Factory(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static DistrictStore_Factory create(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new DistrictStore_Factory(schedulerProvider);
  }

  public static DistrictStore newInstance() {
    return new DistrictStore();
  }

  @Override
  public DistrictStore get() {
    DistrictStore instance = newInstance();
    // Without this call the store has no SchedulerProvider.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
}
