package com.dalverex.dayworkapp.presentation.summary_reserve;

import android.content.Context;

import app.datetime.format.DateTimeMapper;

/**
 * Builds an EntityToSummaryReservedViewMapper on every get(); nothing is cached, so each call
 * resolves both providers afresh and returns a new mapper.
 */
public final class SummaryReservePresenterFactory implements h.b.c<EntityToSummaryReservedViewMapper> {
    private final j.a.a<DateTimeMapper> dateTimeMapper;
    private final j.a.a<Context> context;

    public SummaryReservePresenterFactory(j.a.a<DateTimeMapper> dateTimeMapper, j.a.a<Context> context) {
        this.dateTimeMapper = dateTimeMapper;
        this.context = context;
    }

    public static SummaryReservePresenterFactory create(j.a.a<DateTimeMapper> dateTimeMapper, j.a.a<Context> context) {
        return new SummaryReservePresenterFactory(dateTimeMapper, context);
    }

    /**
     * Argument order must match the mapper's constructor: date-time mapper first, then context.
     */
    public static EntityToSummaryReservedViewMapper newInstance(DateTimeMapper dateTimeMapper, Context context) {
        return new EntityToSummaryReservedViewMapper(dateTimeMapper, context);
    }

    @Override
    public EntityToSummaryReservedViewMapper get() {
        return newInstance(this.dateTimeMapper.get(), this.context.get());
    }
}
