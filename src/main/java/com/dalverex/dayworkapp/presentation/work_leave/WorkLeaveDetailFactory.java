package com.dalverex.dayworkapp.presentation.work_leave;

import app.timezone.TimeZoneConfig;
import com.dalverex.dayworkapp.presentation.ot.TimeRangeConverter;

/**
 * Builds a new LeaveRequestMapper on every get(), pulling a fresh value from each provider per
 * call.
 */
public final class WorkLeaveDetailFactory implements h.b.c<LeaveRequestMapper> {
  private final j.a.a<TimeRangeConverter> unitProvider;

  private final j.a.a<TimeZoneConfig> repositoryProvider;

  public WorkLeaveDetailFactory(j.a.a<TimeRangeConverter> provider,
      j.a.a<TimeZoneConfig> provider2) {
    this.unitProvider = provider;
    this.repositoryProvider = provider2;
  }

  public static WorkLeaveDetailFactory create(j.a.a<TimeRangeConverter> provider,
      j.a.a<TimeZoneConfig> provider2) {
    return new WorkLeaveDetailFactory(provider, provider2);
  }

  /**
   * Argument order must match the LeaveRequestMapper constructor: converter first, time zone
   * config second.
   */
  public static LeaveRequestMapper provideDetail(TimeRangeConverter unit,
      TimeZoneConfig repository) {
    return new LeaveRequestMapper(unit, repository);
  }

  @Override
  public LeaveRequestMapper get() {
    return provideDetail(unitProvider.get(), repositoryProvider.get());
  }
}
