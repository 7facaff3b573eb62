/*
 * Injects a SchedulerProvider into an already constructed ResumeLanguageStore, delegating to the
 * ReactiveStore_MembersInjector helper that the matching factory also calls.
 */
package com.dalverex.dayworkapp.data.resume.language;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeLanguageStore_MembersInjector implements MembersInjector<ResumeLanguageStore> {
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumeLanguageStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static MembersInjector<ResumeLanguageStore> create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumeLanguageStore_MembersInjector(schedulerProvider);
    }

    /**
     * Requests a value from the Provider on every call before passing it, together with the given
     * store, to the helper.
     */
    public void injectMembers(ResumeLanguageStore resumeLanguageStore) {
        ReactiveStore_MembersInjector.injectSchedulerProvider(resumeLanguageStore, this.schedulerProvider.get());
    }
}
