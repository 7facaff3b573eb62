package com.dalverex.dayworkapp.presentation.work_detail.detail;

import app.datetime.format.DateTimeMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the class name, this produces a WorkHeaderMapper; the dataSource field holds a
 * DateTimeMapper.
 */
public final class DetailRepositoryFactory implements Factory<WorkHeaderMapper> {
    private final Provider<DateTimeMapper> dataSource;

    public DetailRepositoryFactory(Provider<DateTimeMapper> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public WorkHeaderMapper get() {
        // A new WorkHeaderMapper is created per get() around the supplied DateTimeMapper.
        return newInstance(dataSource.get());
    }

    public static DetailRepositoryFactory create(Provider<DateTimeMapper> dataSource) {
        return new DetailRepositoryFactory(dataSource);
    }

    public static WorkHeaderMapper newInstance(DateTimeMapper dataSource) {
        return new WorkHeaderMapper(dataSource);
    }
}
