/*
 * Produces GetRepresentedDateInEpoch for Dagger from a TimeZoneConfig alone. get() resolves the
 * config provider and passes its value to newInstance, which calls the one-argument constructor.
 * Nothing is injected afterwards, so the object is complete on return.
 */
package app.datetime.format;

import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GetRepresentedDateInEpoch; it depends only on the time zone configuration.
 */
public final class GetRepresentedDateInEpoch_Factory implements Factory<GetRepresentedDateInEpoch> {
  private final Provider<TimeZoneConfig> formatProvider;

  public GetRepresentedDateInEpoch_Factory(Provider<TimeZoneConfig> formatProvider) {
    this.formatProvider = formatProvider;
  }

  @Override
  public GetRepresentedDateInEpoch get() {
    // A new instance on every call, tied to whatever TimeZoneConfig the provider returns then.
    return newInstance(formatProvider.get());
  }

  /**
   * Stores the provider only; no TimeZoneConfig is requested until get().
   */
  public static GetRepresentedDateInEpoch_Factory create(Provider<TimeZoneConfig> formatProvider) {
    return new GetRepresentedDateInEpoch_Factory(formatProvider);
  }

  public static GetRepresentedDateInEpoch newInstance(TimeZoneConfig format) {
    return new GetRepresentedDateInEpoch(format);
  }
}
