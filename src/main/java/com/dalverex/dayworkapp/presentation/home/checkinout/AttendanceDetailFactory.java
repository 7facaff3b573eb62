/*
 * Builds a CheckInOutInfo for a given FullTimeView.ViewEntity, filling in a DateTimeMapper and a
 * Context from injected providers.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView;
import javax.inject.Inject;
import javax.inject.Provider;

public final class AttendanceDetailFactory implements CheckInOutInfo.Factory {
  private final Provider<DateTimeMapper> dataSource;

  private final Provider<Context> context;

  @Inject
  public AttendanceDetailFactory(Provider<DateTimeMapper> dataSource, Provider<Context> context) {
    this.dataSource = dataSource;
    this.context = context;
  }

  @Override
  public CheckInOutInfo create(FullTimeView.ViewEntity view) {
    // The providers are queried on each create call, not in the constructor, so each
    // CheckInOutInfo gets whatever instances the providers hand out at that moment.
    return new CheckInOutInfo(view, dataSource.get(), context.get());
  }
}
