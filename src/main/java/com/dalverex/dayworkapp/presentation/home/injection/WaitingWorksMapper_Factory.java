/*
 * Dagger-style factory that produces WaitingWorksMapper instances from a WorkStartDateComparator
 * provider; create wraps the provider, and get resolves it on each call.
 */
package com.dalverex.dayworkapp.presentation.home.injection;

import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkStartDateComparator;

/**
 * Factory for WaitingWorksMapper, wired the same way as the WaitingWorkMapper factory but
 * producing the plural mapper type.
 */
public final class WaitingWorksMapper_Factory implements dagger.internal.Factory<WaitingWorksMapper> {
    /**
     * Despite its name, this holds a WorkStartDateComparator provider, the mapper's only
     * dependency.
     */
    private final javax.inject.Provider<WorkStartDateComparator> workDetailProvider;

    public WaitingWorksMapper_Factory(javax.inject.Provider<WorkStartDateComparator> workDetailProvider) {
        this.workDetailProvider = workDetailProvider;
    }

    public static WaitingWorksMapper_Factory create(javax.inject.Provider<WorkStartDateComparator> workDetailProvider) {
        return new WaitingWorksMapper_Factory(workDetailProvider);
    }

    /**
     * Builds the mapper straight from a given comparator with no provider, so nothing is cached
     * between calls.
     */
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
