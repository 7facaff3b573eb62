/*
 * Builds WorkHeaderMapper instances for Dagger from a DateTimeMapper held behind a provider.
 * create wraps the provider, get resolves it on every call, and the static newInstance lets
 * callers that already hold a DateTimeMapper build the mapper directly.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail;

import app.datetime.format.DateTimeMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the class name, this produces a WorkHeaderMapper; the dataSource field holds a
 * DateTimeMapper.
 */
public final class WorkHeaderMapper_Factory implements Factory<WorkHeaderMapper> {
    private final Provider<DateTimeMapper> dataSource;

    public WorkHeaderMapper_Factory(Provider<DateTimeMapper> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public WorkHeaderMapper get() {
        // A new WorkHeaderMapper is created per get() around the supplied DateTimeMapper.
        return newInstance(dataSource.get());
    }

    public static WorkHeaderMapper_Factory create(Provider<DateTimeMapper> dataSource) {
        return new WorkHeaderMapper_Factory(dataSource);
    }

    /**
     * Performs no null check; whatever DateTimeMapper is passed goes straight to the
     * WorkHeaderMapper constructor.
     */
    public static WorkHeaderMapper newInstance(DateTimeMapper dataSource) {
        return new WorkHeaderMapper(dataSource);
    }
}
