/*
 * Creates ZoneTimeFormatter objects for the dependency graph. Its single dependency, a
 * TimeZoneConfig, is held as a provider and resolved inside get, then passed to newInstance.
 * create wraps the constructor so that generated code can obtain the factory statically.
 */
package com.dalverex.dayworkapp.presentation.ot;

import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ZoneTimeFormatter. Each get builds a new formatter from the time-zone
 * configuration.
 */
public final class ZoneTimeFormatter_Factory implements Factory<ZoneTimeFormatter> {
    private final Provider<TimeZoneConfig> timeZoneConfigProvider;

    public ZoneTimeFormatter_Factory(Provider<TimeZoneConfig> timeZoneConfigProvider) {
        this.timeZoneConfigProvider = timeZoneConfigProvider;
    }

    @Override
    public ZoneTimeFormatter get() {
        // No formatter is cached, so a second get constructs another one from a freshly resolved
        // config.
        return newInstance(timeZoneConfigProvider.get());
    }

    public static ZoneTimeFormatter_Factory create(Provider<TimeZoneConfig> timeZoneConfigProvider) {
        return new ZoneTimeFormatter_Factory(timeZoneConfigProvider);
    }

    public static ZoneTimeFormatter newInstance(TimeZoneConfig timeZoneConfig) {
        return new ZoneTimeFormatter(timeZoneConfig);
    }
}
