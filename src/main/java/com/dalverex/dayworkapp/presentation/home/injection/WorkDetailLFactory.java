package com.dalverex.dayworkapp.presentation.home.injection;

import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkStartDateComparator;

/**
 * Factory for WaitingWorksMapper, wired the same way as the WaitingWorkMapper factory but
 * producing the plural mapper type.
 */
public final class WorkDetailLFactory implements dagger.internal.Factory<WaitingWorksMapper> {
    private final javax.inject.Provider<WorkStartDateComparator> workDetailProvider;

    public WorkDetailLFactory(javax.inject.Provider<WorkStartDateComparator> workDetailProvider) {
        this.workDetailProvider = workDetailProvider;
    }

    public static WorkDetailLFactory create(javax.inject.Provider<WorkStartDateComparator> workDetailProvider) {
        return new WorkDetailLFactory(workDetailProvider);
    }

    public static WaitingWorksMapper newInstance(WorkStartDateComparator workStartDateComparator) {
        return new WaitingWorksMapper(workStartDateComparator);
    }

    @Override
    public WaitingWorksMapper get() {
        // A fresh mapper on every get(); the comparator instance comes from its provider each
        // time.
        return newInstance(this.workDetailProvider.get());
    }
}
