package app.datetime.format;

import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GetRepresentedDateInEpoch; it depends only on the time zone configuration.
 */
public final class DateTimeSettingsFactory implements Factory<GetRepresentedDateInEpoch> {
  private final Provider<TimeZoneConfig> formatProvider;

  public DateTimeSettingsFactory(Provider<TimeZoneConfig> formatProvider) {
    this.formatProvider = formatProvider;
  }

  @Override
  public GetRepresentedDateInEpoch get() {
    // A new instance on every call, tied to whatever TimeZoneConfig the provider returns then.
    return newInstance(formatProvider.get());
  }

  public static DateTimeSettingsFactory create(Provider<TimeZoneConfig> formatProvider) {
    return new DateTimeSettingsFactory(formatProvider);
  }

  public static GetRepresentedDateInEpoch newInstance(TimeZoneConfig format) {
    return new GetRepresentedDateInEpoch(format);
  }
}
