/*
 * Creates ResumePhotoStore objects. get builds the store with newInstance, then injects a
 * SchedulerProvider fetched from the Provider through ReactiveStore_MembersInjector before
 * returning it.
 */
package com.dalverex.dayworkapp.data.resume.photo;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumePhotoStore_Factory implements Factory<ResumePhotoStore> {
    /**
     * No value is fetched until get runs, and then one is fetched per store.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumePhotoStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static ResumePhotoStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumePhotoStore_Factory(schedulerProvider);
    }

    /**
     * Construction only; the returned store still lacks its scheduler provider.
     */
    public static ResumePhotoStore newInstance() {
        return new ResumePhotoStore();
    }

    @Override
    public ResumePhotoStore get() {
        ResumePhotoStore store = newInstance();
        // Needed after construction, because that is the only place a store built by get receives
        // its scheduler provider.
        ReactiveStore_MembersInjector.injectSchedulerProvider(store, this.schedulerProvider.get());
        return store;
    }
}
