/*
 * Builds a LeaveRequestMapper for Dagger from two providers, one for a TimeRangeConverter and one
 * for a TimeZoneConfig. Callers either get a factory through create and call get, which pulls a
 * value from each provider, or call provideDetail directly with dependencies they already hold.
 */
package com.dalverex.dayworkapp.presentation.work_leave;

import app.timezone.TimeZoneConfig;
import com.dalverex.dayworkapp.presentation.ot.TimeRangeConverter;

public final class WorkLeaveDetailFactory implements dagger.internal.Factory<LeaveRequestMapper> {
  private final javax.inject.Provider<TimeRangeConverter> unitProvider;

  private final javax.inject.Provider<TimeZoneConfig> repositoryProvider;

  public WorkLeaveDetailFactory(javax.inject.Provider<TimeRangeConverter> provider,
      javax.inject.Provider<TimeZoneConfig> provider2) {
    this.unitProvider = provider;
    this.repositoryProvider = provider2;
  }

  public static WorkLeaveDetailFactory create(javax.inject.Provider<TimeRangeConverter> provider,
      javax.inject.Provider<TimeZoneConfig> provider2) {
    return new WorkLeaveDetailFactory(provider, provider2);
  }

  public static LeaveRequestMapper provideDetail(TimeRangeConverter unit,
      TimeZoneConfig repository) {
    return new LeaveRequestMapper(unit, repository);
  }

  @Override
  public LeaveRequestMapper get() {
    // Each call asks both providers again, converter first, and constructs a fresh mapper from the
    // results.
    return provideDetail(unitProvider.get(), repositoryProvider.get());
  }
}
