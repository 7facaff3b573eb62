/*
 * Fills in the SchedulerProvider on an existing ResumeJobInterestStore. It uses the same
 * ReactiveStore_MembersInjector helper as the factory's get, but it does not construct anything.
 */
package com.dalverex.dayworkapp.data.resume.job_interest;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeJobInterestStore_MembersInjector implements MembersInjector<ResumeJobInterestStore> {
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumeJobInterestStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static MembersInjector<ResumeJobInterestStore> create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumeJobInterestStore_MembersInjector(schedulerProvider);
    }

    /**
     * Takes a value from the Provider on every call and passes it, together with the given store,
     * to the shared helper.
     */
    public void injectMembers(ResumeJobInterestStore resumeJobInterestStore) {
        ReactiveStore_MembersInjector.injectSchedulerProvider(resumeJobInterestStore, this.schedulerProvider.get());
    }
}
