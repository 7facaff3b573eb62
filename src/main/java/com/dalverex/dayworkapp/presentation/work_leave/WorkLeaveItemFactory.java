/*
 * Builds a LeaveViewEntityMapper for Dagger from a ZoneTimeFormatter provider and a DateTimeMapper
 * provider. create wraps the two providers in a factory, and get resolves them into a new mapper;
 * provideItem offers the same construction for callers that already hold both dependencies.
 */
package com.dalverex.dayworkapp.presentation.work_leave;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter;

public final class WorkLeaveItemFactory implements dagger.internal.Factory<LeaveViewEntityMapper> {
  private final javax.inject.Provider<ZoneTimeFormatter> unitProvider;

  private final javax.inject.Provider<DateTimeMapper> repositoryProvider;

  public WorkLeaveItemFactory(javax.inject.Provider<ZoneTimeFormatter> provider,
      javax.inject.Provider<DateTimeMapper> provider2) {
    this.unitProvider = provider;
    this.repositoryProvider = provider2;
  }

  public static WorkLeaveItemFactory create(javax.inject.Provider<ZoneTimeFormatter> provider,
      javax.inject.Provider<DateTimeMapper> provider2) {
    return new WorkLeaveItemFactory(provider, provider2);
  }

  public static LeaveViewEntityMapper provideItem(ZoneTimeFormatter unit,
      DateTimeMapper repository) {
    return new LeaveViewEntityMapper(unit, repository);
  }

  @Override
  public LeaveViewEntityMapper get() {
    // The formatter is fetched before the date-time mapper, and every call yields a newly
    // constructed LeaveViewEntityMapper.
    return provideItem(unitProvider.get(), repositoryProvider.get());
  }
}
