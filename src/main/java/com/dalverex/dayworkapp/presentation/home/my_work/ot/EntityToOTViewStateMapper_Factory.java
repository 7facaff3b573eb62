/*
 * Stores three providers and turns them into mapper arguments only when get runs, so a failing
 * binding shows up at get, not at create.
 */
package com.dalverex.dayworkapp.presentation.home.my_work.ot;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter;

/**
 * Builds a new EntityToOTViewStateMapper on every get(), pulling each of the three dependencies
 * from its provider at that moment.
 */
public final class EntityToOTViewStateMapper_Factory implements dagger.internal.Factory<EntityToOTViewStateMapper> {

    /**
     * Field names do not describe their contents: modelProvider gives an OTStatusEntityMapper,
     * resourceProvider a ZoneTimeFormatter, and apiProvider a DateTimeMapper.
     */
    private final javax.inject.Provider<OTStatusEntityMapper> modelProvider;

    private final javax.inject.Provider<ZoneTimeFormatter> resourceProvider;

    private final javax.inject.Provider<DateTimeMapper> apiProvider;

    /**
     * Keeps the providers only; none is queried during construction.
     */
    public EntityToOTViewStateMapper_Factory(javax.inject.Provider<OTStatusEntityMapper> modelProvider, javax.inject.Provider<ZoneTimeFormatter> resourceProvider, javax.inject.Provider<DateTimeMapper> apiProvider) {
        this.modelProvider = modelProvider;
        this.resourceProvider = resourceProvider;
        this.apiProvider = apiProvider;
    }

    public static EntityToOTViewStateMapper_Factory create(javax.inject.Provider<OTStatusEntityMapper> modelProvider, javax.inject.Provider<ZoneTimeFormatter> resourceProvider, javax.inject.Provider<DateTimeMapper> apiProvider) {
        return new EntityToOTViewStateMapper_Factory(modelProvider, resourceProvider, apiProvider);
    }

    /**
     * Argument order must match the mapper constructor: status mapper, zone formatter, then
     * date-time mapper.
     */
    public static EntityToOTViewStateMapper newInstance(OTStatusEntityMapper OTStatusEntityMapper, ZoneTimeFormatter zoneTimeFormatter, DateTimeMapper DateTimeMapper) {
        return new EntityToOTViewStateMapper(OTStatusEntityMapper, zoneTimeFormatter, DateTimeMapper);
    }

    @Override
    public EntityToOTViewStateMapper get() {
        // Each provider is resolved once per call, left to right, before the constructor runs; an
        // exception from any of them leaves no mapper built.
        return newInstance(this.modelProvider.get(), this.resourceProvider.get(), this.apiProvider.get());
    }
}
