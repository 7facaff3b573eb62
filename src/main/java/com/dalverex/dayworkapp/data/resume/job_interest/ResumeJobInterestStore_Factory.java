/*
 * Produces ResumeJobInterestStore objects for Dagger. get calls newInstance to construct the
 * store, then injects a SchedulerProvider taken from the held Provider through
 * ReactiveStore_MembersInjector, and only then returns it.
 */
package com.dalverex.dayworkapp.data.resume.job_interest;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeJobInterestStore_Factory implements Factory<ResumeJobInterestStore> {
    /**
     * Holds the Provider rather than a value, so no SchedulerProvider is requested until get runs.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumeJobInterestStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static ResumeJobInterestStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumeJobInterestStore_Factory(schedulerProvider);
    }

    /**
     * Plain construction with nothing injected; use get for a fully prepared store.
     */
    public static ResumeJobInterestStore newInstance() {
        return new ResumeJobInterestStore();
    }

    @Override
    public ResumeJobInterestStore get() {
        ResumeJobInterestStore store = newInstance();
        // Completes the store after construction, since the scheduler provider is set through the
        // shared helper rather than through the constructor.
        ReactiveStore_MembersInjector.injectSchedulerProvider(store, this.schedulerProvider.get());
        return store;
    }
}
