package com.dalverex.dayworkapp.presentation.home.branchunits;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import app.datetime.format.TodayEpochDay;
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkStartDateComparator;

public final class TodoWorksMapper_Factory implements dagger.internal.Factory<TodoWorksMapper> {

    private final javax.inject.Provider<DateTimeMapper> dataProvider;

    private final javax.inject.Provider<TodayEpochDay> repoProvider;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<WorkStartDateComparator> viewModelProvider;

    public TodoWorksMapper_Factory(
            javax.inject.Provider<DateTimeMapper> dataProvider,
            javax.inject.Provider<TodayEpochDay> repoProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<WorkStartDateComparator> viewModelProvider) {
        this.dataProvider = dataProvider;
        this.repoProvider = repoProvider;
        this.contextProvider = contextProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static TodoWorksMapper_Factory create(
            javax.inject.Provider<DateTimeMapper> dataProvider,
            javax.inject.Provider<TodayEpochDay> repoProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<WorkStartDateComparator> viewModelProvider) {
        return new TodoWorksMapper_Factory(
                dataProvider,
                repoProvider,
                contextProvider,
                viewModelProvider
        );
    }

    /**
     * Parameter names do not match their types; order follows the constructor: date mapper, today
     * epoch day, context, start-date comparator.
     */
    public static TodoWorksMapper newInstance(
            DateTimeMapper HomeDataFetcher,
            TodayEpochDay HomeRepository,
            Context Context,
            WorkStartDateComparator WorkStartDateComparator) {
        return new TodoWorksMapper(HomeDataFetcher,
                                   HomeRepository,
                                   Context,
                                   WorkStartDateComparator);
    }

    @Override
    public TodoWorksMapper get() {
        // All four providers are read on each call in constructor order.
        return newInstance(this.dataProvider.get(), this.repoProvider.get(), this.contextProvider.get(),
                           this.viewModelProvider.get());
    }
}
