/*
 * Supplies DateCoinsTransactionMapper to Dagger. The factory keeps four providers, and each get()
 * reads one value from each, in date mapper, label formatter, time zone config, context order, and
 * hands them to the mapper constructor through newInstance(). Nothing but the providers is stored,
 * so each call returns a separate mapper.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction;

import android.content.Context;

import app.coins.CoinsLabelFormatter;
import app.datetime.format.DateTimeMapper;
import app.timezone.TimeZoneConfig;

/**
 * Builds DateCoinsTransactionMapper from a date formatter, a coins label formatter, a time zone
 * config and a Context. Everything goes through the constructor, with no later injection.
 */
public final class DateCoinsTransactionMapper_Factory
    implements dagger.internal.Factory<DateCoinsTransactionMapper> {
  /**
   * Source of the DateTimeMapper, first in every argument list of this class.
   */
  private final javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider;

  /**
   * Source of the CoinsLabelFormatter, second in order.
   */
  private final javax.inject.Provider<CoinsLabelFormatter> coinsLabelFormatterProvider;

  /**
   * Source of the TimeZoneConfig, third in order; the constructor parameter is spelled
   * timezoneConfigProvider, while this field uses timeZoneConfigProvider.
   */
  private final javax.inject.Provider<TimeZoneConfig> timeZoneConfigProvider;

  /**
   * Source of the Context, always last in the argument lists.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Arguments are stored as given. The order here must match create() and newInstance(), or
   * providers of the same kind could be swapped silently.
   */
  public DateCoinsTransactionMapper_Factory(
      javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider,
      javax.inject.Provider<CoinsLabelFormatter> coinsLabelFormatterProvider,
      javax.inject.Provider<TimeZoneConfig> timezoneConfigProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.dateTimeMapperProvider = dateTimeMapperProvider;
    this.coinsLabelFormatterProvider = coinsLabelFormatterProvider;
    // Stores the timezoneConfigProvider parameter under the differently cased field name.
    this.timeZoneConfigProvider = timezoneConfigProvider;
    this.contextProvider = contextProvider;
  }

  public static DateCoinsTransactionMapper_Factory create(
      javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider,
      javax.inject.Provider<CoinsLabelFormatter> coinsLabelFormatterProvider,
      javax.inject.Provider<TimeZoneConfig> timezoneConfigProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Passes the providers through unchanged and calls none of them.
    return new DateCoinsTransactionMapper_Factory(dateTimeMapperProvider, coinsLabelFormatterProvider, timezoneConfigProvider, contextProvider);
  }

  /**
   * The argument order follows the DateCoinsTransactionMapper constructor: date mapper, label
   * formatter, time zone config, context.
   */
  public static DateCoinsTransactionMapper newInstance(DateTimeMapper dateTimeMapper,
      CoinsLabelFormatter coinsLabelFormatter, TimeZoneConfig timezoneConfig, Context context) {
    return new DateCoinsTransactionMapper(dateTimeMapper, coinsLabelFormatter, timezoneConfig, context);
  }

  @Override
  public DateCoinsTransactionMapper get() {
    // A new mapper is built on every call, using whatever each provider returns at that moment.
    return newInstance(dateTimeMapperProvider.get(), coinsLabelFormatterProvider.get(), timeZoneConfigProvider.get(), contextProvider.get());
  }
}
