package com.dalverex.dayworkapp.presentation.summary_work_leave;

import android.content.Context;

import app.coins.CoinsLabelFormatter;
import app.datetime.format.DateTimeMapper;

/**
 * Builds a new SummaryWorkLeavePresenter per get() from context, coins label formatter and
 * date-time mapper, without caching.
 */
public final class SummaryWorkLeavePresenter_Factory implements dagger.internal.Factory<SummaryWorkLeavePresenter> {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<CoinsLabelFormatter> dataSource;
    private final javax.inject.Provider<DateTimeMapper> store;

    public SummaryWorkLeavePresenter_Factory(javax.inject.Provider<Context> context, javax.inject.Provider<CoinsLabelFormatter> dataSource, javax.inject.Provider<DateTimeMapper> store) {
        this.context = context;
        this.dataSource = dataSource;
        this.store = store;
    }

    public static SummaryWorkLeavePresenter_Factory create(javax.inject.Provider<Context> context, javax.inject.Provider<CoinsLabelFormatter> dataSource, javax.inject.Provider<DateTimeMapper> store) {
        return new SummaryWorkLeavePresenter_Factory(context, dataSource, store);
    }

    /**
     * Parameter order mirrors the presenter constructor: context, formatter, date-time mapper;
     * swapping providers here would not compile since the types differ.
     */
    public static SummaryWorkLeavePresenter newInstance(Context context, CoinsLabelFormatter dataSource, DateTimeMapper store) {
        return new SummaryWorkLeavePresenter(context, dataSource, store);
    }

    @Override
    public SummaryWorkLeavePresenter get() {
        return newInstance(this.context.get(), this.dataSource.get(), this.store.get());
    }
}
