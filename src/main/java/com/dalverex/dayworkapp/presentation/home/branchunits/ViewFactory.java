package com.dalverex.dayworkapp.presentation.home.branchunits;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import app.datetime.format.TodayEpochDay;
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkStartDateComparator;

public final class ViewFactory implements h.b.c<TodoWorksMapper> {

    private final j.a.a<DateTimeMapper> dataProvider;

    private final j.a.a<TodayEpochDay> repoProvider;

    private final j.a.a<Context> contextProvider;

    private final j.a.a<WorkStartDateComparator> viewModelProvider;

    public ViewFactory(
            j.a.a<DateTimeMapper> dataProvider,
            j.a.a<TodayEpochDay> repoProvider,
            j.a.a<Context> contextProvider,
            j.a.a<WorkStartDateComparator> viewModelProvider) {
        this.dataProvider = dataProvider;
        this.repoProvider = repoProvider;
        this.contextProvider = contextProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static ViewFactory create(
            j.a.a<DateTimeMapper> dataProvider,
            j.a.a<TodayEpochDay> repoProvider,
            j.a.a<Context> contextProvider,
            j.a.a<WorkStartDateComparator> viewModelProvider) {
        return new ViewFactory(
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
