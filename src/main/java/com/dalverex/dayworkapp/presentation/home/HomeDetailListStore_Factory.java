/*
 * Creates HomeDetailListStore instances for Dagger. get() first builds a bare store through
 * newInstance, then sets the scheduler provider on it through ReactiveStore_MembersInjector.
 * create() only wraps the scheduler provider.
 */
package com.dalverex.dayworkapp.presentation.home;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a HomeDetailListStore and then sets its scheduler through the store members injector,
 * because the store gets its SchedulerProvider by field injection rather than through its
 * constructor.
 */
public final class HomeDetailListStore_Factory implements Factory<HomeDetailListStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public HomeDetailListStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    // Only stores the provider; the scheduler is resolved on each get().
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeDetailListStore get() {
    HomeDetailListStore instance = newInstance();
    // The scheduler is set after construction, so the store must not use it from its constructor;
    // each call builds a new store with a freshly fetched scheduler instance.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider, and no store exists until get() is called.
   */
  public static HomeDetailListStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new HomeDetailListStore_Factory(schedulerProvider);
  }

  /**
   * Builds a bare store with no scheduler set; callers outside get() must inject one themselves
   * before any use.
   */
  public static HomeDetailListStore newInstance() {
    return new HomeDetailListStore();
  }
}
