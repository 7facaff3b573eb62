/*
 * Supplies the scheduler provider to a ResumeEducationStore that already exists, for example one
 * built outside the factory. It reuses the static helper on ReactiveStore_MembersInjector rather
 * than assigning anything itself.
 */
package com.dalverex.dayworkapp.data.resume.education;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeEducationStore_MembersInjector implements MembersInjector<ResumeEducationStore> {
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumeEducationStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static MembersInjector<ResumeEducationStore> create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumeEducationStore_MembersInjector(schedulerProvider);
    }

    /**
     * Each call asks the Provider again, so repeated injection into the same store passes whatever
     * value the Provider returns at that moment.
     */
    public void injectMembers(ResumeEducationStore resumeEducationStore) {
        ReactiveStore_MembersInjector.injectSchedulerProvider(resumeEducationStore, this.schedulerProvider.get());
    }
}
