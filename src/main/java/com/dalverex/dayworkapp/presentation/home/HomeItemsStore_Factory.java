/*
 * Creates HomeItemsStore instances for Dagger. get() builds a bare store through newInstance, then
 * sets the scheduler provider on it through ReactiveStore_MembersInjector. create() only wraps the
 * scheduler provider.
 */
package com.dalverex.dayworkapp.presentation.home;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a HomeItemsStore and then sets its scheduler through the store members injector, because
 * the store gets its SchedulerProvider by field injection rather than through its constructor.
 */
public final class HomeItemsStore_Factory implements Factory<HomeItemsStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public HomeItemsStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    // Only stores the provider; the scheduler is resolved on each get().
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeItemsStore get() {
    HomeItemsStore instance = newInstance();
    // The scheduler is set after construction, so the store must not use it from its constructor;
    // each call builds a new store with a freshly fetched scheduler.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static HomeItemsStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    // Only wraps the provider, and no store exists until get() is called.
    return new HomeItemsStore_Factory(schedulerProvider);
  }

  /**
   * Builds a bare store with no scheduler set; callers outside get() must inject one themselves.
   */
  public static HomeItemsStore newInstance() {
    return new HomeItemsStore();
  }
}
