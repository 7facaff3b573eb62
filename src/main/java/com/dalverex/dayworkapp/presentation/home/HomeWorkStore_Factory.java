/*
 * Provides HomeWorkStore instances in two steps. newInstance runs the no-argument constructor,
 * then get() sets the SchedulerProvider through ReactiveStore_MembersInjector before returning.
 * create only wraps the provider, so no scheduler is fetched until a store is requested.
 */
package com.dalverex.dayworkapp.presentation.home;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a HomeWorkStore and then sets its scheduler through the store members injector, because
 * the store gets its SchedulerProvider by field injection rather than through its constructor.
 */
public final class HomeWorkStore_Factory implements Factory<HomeWorkStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public HomeWorkStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeWorkStore get() {
    HomeWorkStore instance = newInstance();
    // The scheduler is set after construction, so the store must not use it from its constructor;
    // each call builds a new store with a freshly fetched scheduler.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // Everything get() returns has already passed through the injector and carries a
    // SchedulerProvider.
    return instance;
  }

  public static HomeWorkStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new HomeWorkStore_Factory(schedulerProvider);
  }

  /**
   * Builds a bare store with no scheduler set; callers outside get() must inject one themselves.
   */
  public static HomeWorkStore newInstance() {
    return new HomeWorkStore();
  }
}
