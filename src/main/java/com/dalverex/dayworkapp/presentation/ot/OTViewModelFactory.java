package com.dalverex.dayworkapp.presentation.ot;

import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ZoneTimeFormatter. Each get builds a new formatter from the time-zone
 * configuration.
 */
public final class OTViewModelFactory implements Factory<ZoneTimeFormatter> {
    private final Provider<TimeZoneConfig> timeZoneConfigProvider;

    public OTViewModelFactory(Provider<TimeZoneConfig> timeZoneConfigProvider) {
        this.timeZoneConfigProvider = timeZoneConfigProvider;
    }

    @Override
    public ZoneTimeFormatter get() {
        return newInstance(timeZoneConfigProvider.get());
    }

    public static OTViewModelFactory create(Provider<TimeZoneConfig> timeZoneConfigProvider) {
        return new OTViewModelFactory(timeZoneConfigProvider);
    }

    public static ZoneTimeFormatter newInstance(TimeZoneConfig timeZoneConfig) {
        return new ZoneTimeFormatter(timeZoneConfig);
    }
}
