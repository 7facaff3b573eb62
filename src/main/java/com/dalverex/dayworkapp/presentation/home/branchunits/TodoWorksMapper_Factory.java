package com.dalverex.dayworkapp.presentation.home.branchunits;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import app.datetime.format.TodayEpochDay;
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkStartDateComparator;

public final class TodoWorksMapper_Factory implements dagger.internal.Factory<TodoWorksMapper> {

    /**
     * Supplies the DateTimeMapper, the first constructor argument.
     */
    private final javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider;

    /**
     * Supplies the TodayEpochDay, passed as the second constructor argument.
     */
    private final javax.inject.Provider<TodayEpochDay> getTodayRepresentedDateInEpochProvider;

    /**
     * Supplies the Context given as the third constructor argument.
     */
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Supplies the WorkStartDateComparator, the last constructor argument.
     */
    private final javax.inject.Provider<WorkStartDateComparator> comparatorProvider;

    public TodoWorksMapper_Factory(
            javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider,
            javax.inject.Provider<TodayEpochDay> getTodayRepresentedDateInEpochProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<WorkStartDateComparator> comparatorProvider) {
        this.dateTimeMapperProvider = dateTimeMapperProvider;
        this.getTodayRepresentedDateInEpochProvider = getTodayRepresentedDateInEpochProvider;
        this.contextProvider = contextProvider;
        this.comparatorProvider = comparatorProvider;
    }

    /**
     * Works the same as calling the constructor. Providers are stored, not read, so a provider
     * that cannot resolve fails only later inside get().
     */
    public static TodoWorksMapper_Factory create(
            javax.inject.Provider<DateTimeMapper> dateTimeMapperProvider,
            javax.inject.Provider<TodayEpochDay> getTodayRepresentedDateInEpochProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<WorkStartDateComparator> comparatorProvider) {
        return new TodoWorksMapper_Factory(
                dateTimeMapperProvider,
                getTodayRepresentedDateInEpochProvider,
                contextProvider,
                comparatorProvider
        );
    }

    /**
     * Order follows the constructor: date mapper, today epoch day, context, start-date comparator.
     */
    public static TodoWorksMapper newInstance(
            DateTimeMapper dateTimeMapper,
            TodayEpochDay getTodayRepresentedDateInEpoch,
            Context context,
            WorkStartDateComparator comparator) {
        return new TodoWorksMapper(dateTimeMapper,
                                   getTodayRepresentedDateInEpoch,
                                   context,
                                   comparator);
    }

    @Override
    public TodoWorksMapper get() {
        // All four providers are read on each call in constructor order.
        return newInstance(this.dateTimeMapperProvider.get(), this.getTodayRepresentedDateInEpochProvider.get(), this.contextProvider.get(),
                           this.comparatorProvider.get());
    }
}
