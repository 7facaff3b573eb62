/*
 * Produces CheckedInOutTextMapper objects. The two stored providers are read on every get() and
 * passed to newInstance, which just calls the constructor. create and the constructor only store
 * the providers.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CheckedInOutTextMapper from a DateTimeMapper and a Context.
 */
public final class CheckedInOutTextMapper_Factory implements Factory<CheckedInOutTextMapper> {
  /**
   * Provider of the DateTimeMapper, stored as dataSource and passed first.
   */
  private final Provider<DateTimeMapper> dataSource;

  /**
   * Provider of the Android Context, passed second.
   */
  private final Provider<Context> context;

  public CheckedInOutTextMapper_Factory(Provider<DateTimeMapper> dataSource, Provider<Context> context) {
    this.dataSource = dataSource;
    this.context = context;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CheckedInOutTextMapper_Factory create(Provider<DateTimeMapper> dataSource,
      Provider<Context> context) {
    return new CheckedInOutTextMapper_Factory(dataSource, context);
  }

  /**
   * Passes the date mapper before the Context, matching the constructor.
   */
  public static CheckedInOutTextMapper newInstance(DateTimeMapper dataSource, Context context) {
    return new CheckedInOutTextMapper(dataSource, context);
  }

  @Override
  public CheckedInOutTextMapper get() {
    // The providers are asked again on each call. Nothing is cached here.
    return newInstance(dataSource.get(), context.get());
  }
}
