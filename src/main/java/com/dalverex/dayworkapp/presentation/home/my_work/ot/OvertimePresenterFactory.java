package com.dalverex.dayworkapp.presentation.home.my_work.ot;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter;

/**
 * Builds a new EntityToOTViewStateMapper on every get(), pulling each of the three dependencies
 * from its provider at that moment.
 */
public final class OvertimePresenterFactory implements h.b.c<EntityToOTViewStateMapper> {

    private final j.a.a<OTStatusEntityMapper> modelProvider;

    private final j.a.a<ZoneTimeFormatter> resourceProvider;

    private final j.a.a<DateTimeMapper> apiProvider;

    public OvertimePresenterFactory(j.a.a<OTStatusEntityMapper> modelProvider, j.a.a<ZoneTimeFormatter> resourceProvider, j.a.a<DateTimeMapper> apiProvider) {
        this.modelProvider = modelProvider;
        this.resourceProvider = resourceProvider;
        this.apiProvider = apiProvider;
    }

    public static OvertimePresenterFactory create(j.a.a<OTStatusEntityMapper> modelProvider, j.a.a<ZoneTimeFormatter> resourceProvider, j.a.a<DateTimeMapper> apiProvider) {
        return new OvertimePresenterFactory(modelProvider, resourceProvider, apiProvider);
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
        return newInstance(this.modelProvider.get(), this.resourceProvider.get(), this.apiProvider.get());
    }
}
