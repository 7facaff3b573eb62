/*
 * Creates DateTimeMapper objects for Dagger from a LanguageProvider, a TimeZoneConfig and a
 * Context. get() draws one value from each provider and hands them to newInstance in constructor
 * order. No members injection follows, so the result is complete once constructed, and each call
 * yields a new mapper.
 */
package app.datetime.format;

import android.content.Context;
import app.account.usecase.LanguageProvider;
import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for DateTimeMapper; combines language, time zone configuration and Context.
 */
public final class DateTimeMapper_Factory implements Factory<DateTimeMapper> {
  /**
   * Queried once per get(); its value becomes the mapper's first constructor argument.
   */
  private final Provider<LanguageProvider> settingsProvider;

  /**
   * Supplies the TimeZoneConfig, the second constructor argument.
   */
  private final Provider<TimeZoneConfig> formatProvider;

  private final Provider<Context> contextProvider;

  public DateTimeMapper_Factory(Provider<LanguageProvider> settingsProvider,
      Provider<TimeZoneConfig> formatProvider, Provider<Context> contextProvider) {
    this.settingsProvider = settingsProvider;
    this.formatProvider = formatProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateTimeMapper get() {
    // All three providers are asked on every call, so changes in language or time zone reach only
    // instances built later.
    return newInstance(settingsProvider.get(), formatProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the providers without resolving them; they are resolved on each get().
   */
  public static DateTimeMapper_Factory create(Provider<LanguageProvider> settingsProvider,
      Provider<TimeZoneConfig> formatProvider, Provider<Context> contextProvider) {
    return new DateTimeMapper_Factory(settingsProvider, formatProvider, contextProvider);
  }

  /**
   * Argument order matches the constructor: language, time zone, Context.
   */
  public static DateTimeMapper newInstance(LanguageProvider settings, TimeZoneConfig format,
      Context context) {
    return new DateTimeMapper(settings, format, context);
  }
}
