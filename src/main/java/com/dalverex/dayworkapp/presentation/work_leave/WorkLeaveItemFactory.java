package com.dalverex.dayworkapp.presentation.work_leave;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter;

/**
 * Builds a new LeaveViewEntityMapper on every get(), drawing one ZoneTimeFormatter and one
 * DateTimeMapper from the held providers each time.
 */
public final class WorkLeaveItemFactory implements h.b.c<LeaveViewEntityMapper> {
  private final j.a.a<ZoneTimeFormatter> unitProvider;

  private final j.a.a<DateTimeMapper> repositoryProvider;

  public WorkLeaveItemFactory(j.a.a<ZoneTimeFormatter> provider,
      j.a.a<DateTimeMapper> provider2) {
    this.unitProvider = provider;
    this.repositoryProvider = provider2;
  }

  public static WorkLeaveItemFactory create(j.a.a<ZoneTimeFormatter> provider,
      j.a.a<DateTimeMapper> provider2) {
    return new WorkLeaveItemFactory(provider, provider2);
  }

  /**
   * Static so callers holding ready instances can build the mapper without wrapping them in
   * providers.
   */
  public static LeaveViewEntityMapper provideItem(ZoneTimeFormatter unit,
      DateTimeMapper repository) {
    return new LeaveViewEntityMapper(unit, repository);
  }

  @Override
  public LeaveViewEntityMapper get() {
    return provideItem(unitProvider.get(), repositoryProvider.get());
  }
}
