/*
 * Builds Rfc3339ToDisplayDate for Dagger from a Context and a TimeZoneConfig. Each is resolved
 * from its provider on every get() and passed to newInstance. No members injection step follows,
 * so the constructor receives everything the converter gets from this factory. create wraps the
 * two providers, and newInstance is the direct constructor call.
 */
package app.datetime.format;

import android.content.Context;
import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for Rfc3339ToDisplayDate, which needs a Context and the time zone configuration.
 */
public final class Rfc3339ToDisplayDate_Factory implements Factory<Rfc3339ToDisplayDate> {
  private final Provider<Context> contextProvider;

  /**
   * Second constructor argument, after the Context.
   */
  private final Provider<TimeZoneConfig> formatProvider;

  public Rfc3339ToDisplayDate_Factory(Provider<Context> contextProvider,
      Provider<TimeZoneConfig> formatProvider) {
    this.contextProvider = contextProvider;
    this.formatProvider = formatProvider;
  }

  @Override
  public Rfc3339ToDisplayDate get() {
    // Context first, then the time zone configuration, in the constructor's order.
    return newInstance(contextProvider.get(), formatProvider.get());
  }

  public static Rfc3339ToDisplayDate_Factory create(Provider<Context> contextProvider,
      Provider<TimeZoneConfig> formatProvider) {
    return new Rfc3339ToDisplayDate_Factory(contextProvider, formatProvider);
  }

  public static Rfc3339ToDisplayDate newInstance(Context context, TimeZoneConfig format) {
    return new Rfc3339ToDisplayDate(context, format);
  }
}
