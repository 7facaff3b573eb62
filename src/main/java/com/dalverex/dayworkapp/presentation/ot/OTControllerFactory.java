package com.dalverex.dayworkapp.presentation.ot;

import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for TimeRangeConverter. The converter is built from the configured time zone on
 * every get.
 */
public final class OTControllerFactory implements Factory<TimeRangeConverter> {
    private final Provider<TimeZoneConfig> timeZoneConfigProvider;

    public OTControllerFactory(Provider<TimeZoneConfig> timeZoneConfigProvider) {
        this.timeZoneConfigProvider = timeZoneConfigProvider;
    }

    @Override
    public TimeRangeConverter get() {
        return newInstance(timeZoneConfigProvider.get());
    }

    public static OTControllerFactory create(Provider<TimeZoneConfig> timeZoneConfigProvider) {
        return new OTControllerFactory(timeZoneConfigProvider);
    }

    public static TimeRangeConverter newInstance(TimeZoneConfig timeZoneConfig) {
        return new TimeRangeConverter(timeZoneConfig);
    }
}
