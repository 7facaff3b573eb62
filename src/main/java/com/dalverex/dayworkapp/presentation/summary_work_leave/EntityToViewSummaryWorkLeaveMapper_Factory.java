/*
 * Creates EntityToViewSummaryWorkLeaveMapper objects by resolving three stored providers in get
 * and passing their values, in order, to newInstance, which calls the mapper constructor.
 */
package com.dalverex.dayworkapp.presentation.summary_work_leave;

import android.content.Context;

import app.coins.CoinsLabelFormatter;
import app.datetime.format.DateTimeMapper;

/**
 * Builds a new EntityToViewSummaryWorkLeaveMapper per get() from context, coins label formatter and
 * date-time mapper, without caching.
 */
public final class EntityToViewSummaryWorkLeaveMapper_Factory implements dagger.internal.Factory<EntityToViewSummaryWorkLeaveMapper> {
    /**
     * Resolved first in get; its Context becomes the mapper's first argument.
     */
    private final javax.inject.Provider<Context> context;
    /**
     * Provides the CoinsLabelFormatter passed second as dataSource.
     */
    private final javax.inject.Provider<CoinsLabelFormatter> dataSource;
    /**
     * Provides the DateTimeMapper passed last as store.
     */
    private final javax.inject.Provider<DateTimeMapper> store;

    /**
     * Keeps the three providers as given and calls none of them.
     */
    public EntityToViewSummaryWorkLeaveMapper_Factory(javax.inject.Provider<Context> context, javax.inject.Provider<CoinsLabelFormatter> dataSource, javax.inject.Provider<DateTimeMapper> store) {
        this.context = context;
        this.dataSource = dataSource;
        this.store = store;
    }

    /**
     * Same argument order as the constructor, to which it forwards directly.
     */
    public static EntityToViewSummaryWorkLeaveMapper_Factory create(javax.inject.Provider<Context> context, javax.inject.Provider<CoinsLabelFormatter> dataSource, javax.inject.Provider<DateTimeMapper> store) {
        return new EntityToViewSummaryWorkLeaveMapper_Factory(context, dataSource, store);
    }

    /**
     * Parameter order mirrors the presenter constructor: context, formatter, date-time mapper;
     * swapping providers here would not compile since the types differ.
     */
    public static EntityToViewSummaryWorkLeaveMapper newInstance(Context context, CoinsLabelFormatter dataSource, DateTimeMapper store) {
        return new EntityToViewSummaryWorkLeaveMapper(context, dataSource, store);
    }

    @Override
    public EntityToViewSummaryWorkLeaveMapper get() {
        // A provider that throws ends get before any later provider is asked, and no mapper is
        // made.
        return newInstance(this.context.get(), this.dataSource.get(), this.store.get());
    }
}
