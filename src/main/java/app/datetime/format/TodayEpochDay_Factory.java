/*
 * Supplies TodayEpochDay objects to Dagger, each built by newInstance from the TimeZoneConfig the
 * provider returns when get() runs. There is no members injection step, and create only wraps the
 * provider, so the config is not requested until the first get().
 */
package app.datetime.format;

import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for TodayEpochDay; the time zone configuration is its only dependency.
 */
public final class TodayEpochDay_Factory implements Factory<TodayEpochDay> {
  private final Provider<TimeZoneConfig> formatProvider;

  public TodayEpochDay_Factory(Provider<TimeZoneConfig> formatProvider) {
    this.formatProvider = formatProvider;
  }

  @Override
  public TodayEpochDay get() {
    // A new instance on each call; no caching happens here.
    return newInstance(formatProvider.get());
  }

  public static TodayEpochDay_Factory create(Provider<TimeZoneConfig> formatProvider) {
    return new TodayEpochDay_Factory(formatProvider);
  }

  public static TodayEpochDay newInstance(TimeZoneConfig format) {
    return new TodayEpochDay(format);
  }
}
