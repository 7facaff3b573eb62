/*
 * Supplies BranchDetailStore instances for Dagger. get() builds one with the no-argument
 * constructor via newInstance, then passes a SchedulerProvider from the stored provider to
 * ReactiveStore_MembersInjector.injectSchedulerProvider.
 */
package com.dalverex.dayworkapp.presentation.work_detail;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a fresh BranchDetailStore on every get(); it holds no instance itself, so any sharing
 * depends on how the component scopes this binding.
 */
public final class BranchDetailStore_Factory implements Factory<BranchDetailStore> {
    /**
     * Named schedulerProvider but holds a Provider of SchedulerProvider; get() resolves it once
     * per call.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public BranchDetailStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public BranchDetailStore get() {
        BranchDetailStore instance = newInstance();
        // The scheduler provider is set by field injection after construction, so it is absent
        // during the store's constructor and must not be used there.
        ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        return instance;
    }

    public static BranchDetailStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
        return new BranchDetailStore_Factory(schedulerProvider);
    }

    /**
     * Builds the store without its scheduler provider, so a caller using this directly must call
     * injectSchedulerProvider itself.
     */
    public static BranchDetailStore newInstance() {
        return new BranchDetailStore();
    }
}
