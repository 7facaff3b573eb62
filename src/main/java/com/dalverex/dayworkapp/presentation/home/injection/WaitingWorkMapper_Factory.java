/*
 * Dagger-style factory that yields a WaitingWorkMapper built around a WorkStartDateComparator;
 * create only wraps the provider, and get resolves it and calls newInstance.
 */
package com.dalverex.dayworkapp.presentation.home.injection;

import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkStartDateComparator;

/**
 * Factory for WaitingWorkMapper; each get() builds a new mapper from whatever the comparator
 * provider returns at that moment.
 */
public final class WaitingWorkMapper_Factory implements dagger.internal.Factory<WaitingWorkMapper> {
    /**
     * Despite its name, this supplies a WorkStartDateComparator, the mapper's only constructor
     * argument.
     */
    private final javax.inject.Provider<WorkStartDateComparator> workDetailProvider;

    public WaitingWorkMapper_Factory(javax.inject.Provider<WorkStartDateComparator> workDetailProvider) {
        this.workDetailProvider = workDetailProvider;
    }

    public static WaitingWorkMapper_Factory create(javax.inject.Provider<WorkStartDateComparator> workDetailProvider) {
        return new WaitingWorkMapper_Factory(workDetailProvider);
    }

    /**
     * Direct construction with a comparator the caller supplies; no provider is read, so code
     * outside the injection graph can use it.
     */
    public static WaitingWorkMapper newInstance(WorkStartDateComparator workStartDateComparator) {
        return new WaitingWorkMapper(workStartDateComparator);
    }

    @Override
    public WaitingWorkMapper get() {
        // The provider is queried on every call, so whether the comparator is shared depends on
        // its binding, not on this class.
        return newInstance(this.workDetailProvider.get());
    }
}
