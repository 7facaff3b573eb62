/*
 * Injects a SchedulerProvider into a ResumeEducationLevelStore that was constructed elsewhere. The
 * work is delegated to the shared ReactiveStore_MembersInjector helper, which is the same call the
 * matching factory makes in get.
 */
package com.dalverex.dayworkapp.data.resume.education;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeEducationLevelStore_MembersInjector implements MembersInjector<ResumeEducationLevelStore> {
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumeEducationLevelStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static MembersInjector<ResumeEducationLevelStore> create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumeEducationLevelStore_MembersInjector(schedulerProvider);
    }

    /**
     * Fetches a fresh value from the held Provider on each call, then hands it and the given store
     * to the shared helper; the store must already exist.
     */
    public void injectMembers(ResumeEducationLevelStore resumeEducationLevelStore) {
        ReactiveStore_MembersInjector.injectSchedulerProvider(resumeEducationLevelStore, this.schedulerProvider.get());
    }
}
