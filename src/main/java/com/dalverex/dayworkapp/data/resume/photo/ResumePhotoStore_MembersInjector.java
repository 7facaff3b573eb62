/*
 * Sets the SchedulerProvider on an existing ResumePhotoStore by calling the shared
 * ReactiveStore_MembersInjector helper, the same call ResumePhotoStore_Factory makes in get.
 */
package com.dalverex.dayworkapp.data.resume.photo;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumePhotoStore_MembersInjector implements MembersInjector<ResumePhotoStore> {
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumePhotoStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static MembersInjector<ResumePhotoStore> create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumePhotoStore_MembersInjector(schedulerProvider);
    }

    /**
     * Fetches from the Provider on each call, then passes that value and the given store to the
     * helper.
     */
    public void injectMembers(ResumePhotoStore resumePhotoStore) {
        ReactiveStore_MembersInjector.injectSchedulerProvider(resumePhotoStore, this.schedulerProvider.get());
    }
}
