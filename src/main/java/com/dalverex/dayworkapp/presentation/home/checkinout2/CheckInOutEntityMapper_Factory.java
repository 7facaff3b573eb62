/*
 * Produces CheckInOutEntityMapper objects for the checkinout2 screens. get() reads the
 * DateTimeMapper and Context providers and passes both to newInstance, which calls the constructor
 * with nothing in between.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CheckInOutEntityMapper from a DateTimeMapper and a Context. WorkUnitPresenterFactory
 * consumes it through its provider.
 */
public final class CheckInOutEntityMapper_Factory implements Factory<CheckInOutEntityMapper> {
  /**
   * Provider of the DateTimeMapper, stored as dataSource and passed first.
   */
  private final Provider<DateTimeMapper> dataSource;

  /**
   * Provider of the Android Context, passed second.
   */
  private final Provider<Context> context;

  public CheckInOutEntityMapper_Factory(Provider<DateTimeMapper> dataSource, Provider<Context> context) {
    this.dataSource = dataSource;
    this.context = context;
  }

  /**
   * Static equivalent of the constructor; no provider is read here.
   */
  public static CheckInOutEntityMapper_Factory create(Provider<DateTimeMapper> dataSource,
      Provider<Context> context) {
    return new CheckInOutEntityMapper_Factory(dataSource, context);
  }

  /**
   * Arguments are passed in constructor order, the date mapper before the Context.
   */
  public static CheckInOutEntityMapper newInstance(DateTimeMapper dataSource, Context context) {
    return new CheckInOutEntityMapper(dataSource, context);
  }

  @Override
  public CheckInOutEntityMapper get() {
    // Both providers are resolved on every call.
    return newInstance(dataSource.get(), context.get());
  }
}
