/*
 * Provides TimeRangeConverter objects, each built around a TimeZoneConfig. The factory keeps only
 * the config provider, and get resolves it and calls newInstance, the same constructor call that
 * code outside the graph can use.
 */
package com.dalverex.dayworkapp.presentation.ot;

import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for TimeRangeConverter. The converter is built from the configured time zone on
 * every get.
 */
public final class TimeRangeConverter_Factory implements Factory<TimeRangeConverter> {
    private final Provider<TimeZoneConfig> timeZoneConfigProvider;

    public TimeRangeConverter_Factory(Provider<TimeZoneConfig> timeZoneConfigProvider) {
        this.timeZoneConfigProvider = timeZoneConfigProvider;
    }

    @Override
    public TimeRangeConverter get() {
        // The config is resolved on every call, so each converter uses the config the graph binds
        // at that time, and no converter is reused.
        return newInstance(timeZoneConfigProvider.get());
    }

    public static TimeRangeConverter_Factory create(Provider<TimeZoneConfig> timeZoneConfigProvider) {
        return new TimeRangeConverter_Factory(timeZoneConfigProvider);
    }

    public static TimeRangeConverter newInstance(TimeZoneConfig timeZoneConfig) {
        return new TimeRangeConverter(timeZoneConfig);
    }
}
