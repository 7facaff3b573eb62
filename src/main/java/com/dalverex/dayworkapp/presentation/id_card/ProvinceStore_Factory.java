/*
 * Supplies ProvinceStore instances. Each get() builds a new store through newInstance and then
 * sets its SchedulerProvider via the ReactiveStore members injector, so no two calls share a
 * store.
 */
package com.dalverex.dayworkapp.presentation.id_card;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

/**
 * Despite the name this provides ProvinceStore; a new store per get(), scheduler injected
 * afterwards.
 */
public final class ProvinceStore_Factory implements dagger.internal.Factory<ProvinceStore> {
  /**
   * Resolved once per get(), so the scheduler source each store receives depends on how this
   * provider is bound.
   */
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public ProvinceStore_Factory(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static ProvinceStore_Factory create(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new ProvinceStore_Factory(schedulerProvider);
  }

  public static ProvinceStore newInstance() {
    return new ProvinceStore();
  }

  @Override
  public ProvinceStore get() {
    ProvinceStore instance = newInstance();
    // Without this call the store has no SchedulerProvider.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
}
