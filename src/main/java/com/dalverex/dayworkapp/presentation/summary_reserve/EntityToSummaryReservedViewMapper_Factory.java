/*
 * Builds EntityToSummaryReservedViewMapper objects from a date-time mapper provider and a Context
 * provider; create and the constructor only store the providers, and get resolves both and hands
 * the values to newInstance.
 */
package com.dalverex.dayworkapp.presentation.summary_reserve;

import android.content.Context;

import app.datetime.format.DateTimeMapper;

/**
 * Builds an EntityToSummaryReservedViewMapper on every get(); nothing is cached, so each call
 * resolves both providers afresh and returns a new mapper.
 */
public final class EntityToSummaryReservedViewMapper_Factory implements dagger.internal.Factory<EntityToSummaryReservedViewMapper> {
    /**
     * Resolved before the context provider in get, matching the mapper's first constructor
     * argument.
     */
    private final javax.inject.Provider<DateTimeMapper> dateTimeMapper;
    private final javax.inject.Provider<Context> context;

    /**
     * Stores both providers without calling them; a null provider fails only once get runs.
     */
    public EntityToSummaryReservedViewMapper_Factory(javax.inject.Provider<DateTimeMapper> dateTimeMapper, javax.inject.Provider<Context> context) {
        this.dateTimeMapper = dateTimeMapper;
        this.context = context;
    }

    public static EntityToSummaryReservedViewMapper_Factory create(javax.inject.Provider<DateTimeMapper> dateTimeMapper, javax.inject.Provider<Context> context) {
        return new EntityToSummaryReservedViewMapper_Factory(dateTimeMapper, context);
    }

    /**
     * Argument order must match the mapper's constructor: date-time mapper first, then context.
     */
    public static EntityToSummaryReservedViewMapper newInstance(DateTimeMapper dateTimeMapper, Context context) {
        return new EntityToSummaryReservedViewMapper(dateTimeMapper, context);
    }

    @Override
    public EntityToSummaryReservedViewMapper get() {
        // If the date-time provider throws, the context provider is never asked.
        return newInstance(this.dateTimeMapper.get(), this.context.get());
    }
}
