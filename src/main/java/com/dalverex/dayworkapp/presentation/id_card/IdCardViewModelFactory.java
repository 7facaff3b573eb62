package com.dalverex.dayworkapp.presentation.id_card;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

/**
 * Despite the name this provides SubDistrictStore; a new store per get(), scheduler injected after
 * construction.
 */
public final class IdCardViewModelFactory implements h.b.c<SubDistrictStore> {
  private final j.a.a<SchedulerProvider> schedulerProvider;

  public IdCardViewModelFactory(j.a.a<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static IdCardViewModelFactory create(j.a.a<SchedulerProvider> schedulerProvider) {
    return new IdCardViewModelFactory(schedulerProvider);
  }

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
