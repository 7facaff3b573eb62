/*
 * Creates OtEntityMapper from three collaborators: the OT state mapper, a time-range converter and
 * the time zone config. get asks each provider once per call and forwards the results to
 * newInstance, with no member injection afterwards. create and the constructor only store the
 * providers, so no dependency is resolved until get runs.
 */
package com.dalverex.dayworkapp.presentation.ot;

import app.timezone.TimeZoneConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for OtEntityMapper. It combines the state mapper, the time-range converter and
 * the time zone config into one mapper.
 */
public final class OtEntityMapper_Factory implements Factory<OtEntityMapper> {
    private final Provider<OtStateMapper> otStateMapperProvider;

    private final Provider<TimeRangeConverter> timeRangeConverterProvider;

    /**
     * Read only inside get, so the config a mapper receives is whatever this provider returns at
     * that moment.
     */
    private final Provider<TimeZoneConfig> timeZoneConfigProvider;

    public OtEntityMapper_Factory(Provider<OtStateMapper> otStateMapperProvider,
            Provider<TimeRangeConverter> timeRangeConverterProvider,
            Provider<TimeZoneConfig> timeZoneConfigProvider) {
        this.otStateMapperProvider = otStateMapperProvider;
        this.timeRangeConverterProvider = timeRangeConverterProvider;
        this.timeZoneConfigProvider = timeZoneConfigProvider;
    }

    @Override
    public OtEntityMapper get() {
        // Argument order must match the OtEntityMapper constructor: state mapper, range converter,
        // time zone.
        return newInstance(otStateMapperProvider.get(), timeRangeConverterProvider.get(), timeZoneConfigProvider.get());
    }

    public static OtEntityMapper_Factory create(Provider<OtStateMapper> otStateMapperProvider,
            Provider<TimeRangeConverter> timeRangeConverterProvider,
            Provider<TimeZoneConfig> timeZoneConfigProvider) {
        return new OtEntityMapper_Factory(otStateMapperProvider, timeRangeConverterProvider, timeZoneConfigProvider);
    }

    /**
     * Needs all three objects up front; unlike the view model factories, nothing is injected into
     * the result later.
     */
    public static OtEntityMapper newInstance(OtStateMapper otStateMapper,
            TimeRangeConverter timeRangeConverter, TimeZoneConfig timeZoneConfig) {
        return new OtEntityMapper(otStateMapper, timeRangeConverter, timeZoneConfig);
    }
}
