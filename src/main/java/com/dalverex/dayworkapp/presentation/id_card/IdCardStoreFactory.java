package com.dalverex.dayworkapp.presentation.id_card;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

/**
 * New DistrictStore per get(), with its scheduler field-injected after construction.
 */
public final class IdCardStoreFactory implements dagger.internal.Factory<DistrictStore> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public IdCardStoreFactory(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static IdCardStoreFactory create(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new IdCardStoreFactory(schedulerProvider);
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
