/*
 * Turns three providers into a SummaryApprovedMapper on demand. The constructor and create only
 * store providers; get resolves the date-time mapper, the Context and the coin label formatter in
 * that order and passes them to newInstance, which calls the mapper constructor. No mapper is
 * kept, so each get returns a different object.
 */
package com.dalverex.dayworkapp.presentation.summary_approved;

import android.content.Context;

import app.coins.CoinsLabelFormatter;
import app.datetime.format.DateTimeMapper;

/**
 * Builds a SummaryApprovedMapper from a date formatter, a Context and a coin label formatter; it
 * has no field injection.
 */
@SuppressWarnings("unused")
public final class SummaryApprovedMapper_Factory implements dagger.internal.Factory<SummaryApprovedMapper> {

    /**
     * Read first in get, so a failure here stops the other two providers from being asked.
     */
    private final javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider;
    /**
     * The Context given here is held by the mapper for as long as the mapper lives.
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<CoinsLabelFormatter> coinsLabelFormatterProvider;

    /**
     * Argument order has to stay in line with create and newInstance.
     */
    public SummaryApprovedMapper_Factory(javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider,
                                  javax.inject.Provider<Context> contextProvider,
                                  javax.inject.Provider<CoinsLabelFormatter> coinsLabelFormatterProvider) {
        // Stored without checks; a null provider only surfaces as an exception when get calls it.
        this.dateTimeMapperProvider = dateTimeMapperProvider;
        this.contextProvider = contextProvider;
        this.coinsLabelFormatterProvider = coinsLabelFormatterProvider;
    }

    /**
     * Same arguments and order as the constructor it forwards to.
     */
    public static SummaryApprovedMapper_Factory create(javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider,
                                                javax.inject.Provider<Context> contextProvider,
                                                javax.inject.Provider<CoinsLabelFormatter> coinsLabelFormatterProvider) {
        return new SummaryApprovedMapper_Factory(dateTimeMapperProvider, contextProvider, coinsLabelFormatterProvider);
    }

    public static SummaryApprovedMapper newInstance(DateTimeMapper dateTimeMapper,
                                                    Context context,
                                                    CoinsLabelFormatter coinsLabelFormatter) {
        // Arguments go to the mapper constructor by position: date-time mapper, Context, coin
        // label formatter.
        return new SummaryApprovedMapper(dateTimeMapper, context, coinsLabelFormatter);
    }

    /**
     * Each call makes a new mapper.
     */
    @Override
    public SummaryApprovedMapper get() {
        return newInstance(dateTimeMapperProvider.get(), contextProvider.get(), coinsLabelFormatterProvider.get());
    }
}
