package com.dalverex.dayworkapp.presentation.home.workboard;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

/**
 * Each get() returns a new BooleanStore with its scheduler set after construction, because the
 * store takes no constructor arguments.
 */
public final class HomeStoreFactory implements dagger.internal.Factory<BooleanStore> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public HomeStoreFactory(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static HomeStoreFactory create(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new HomeStoreFactory(schedulerProvider);
  }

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
