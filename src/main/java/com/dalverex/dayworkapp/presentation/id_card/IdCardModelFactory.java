package com.dalverex.dayworkapp.presentation.id_card;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

/**
 * Despite the name this provides ProvinceStore; a new store per get(), scheduler injected
 * afterwards.
 */
public final class IdCardModelFactory implements h.b.c<ProvinceStore> {
  private final j.a.a<SchedulerProvider> schedulerProvider;

  public IdCardModelFactory(j.a.a<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static IdCardModelFactory create(j.a.a<SchedulerProvider> schedulerProvider) {
    return new IdCardModelFactory(schedulerProvider);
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
