/*
 * Gives WorkDetailModuleFragment its two stores and its GetLocalUser use case, each through its
 * own static setter that writes one field with no check. BaseWorkDetailFragment later reads the
 * branch store field through getBranchDetailStore.
 */
package com.dalverex.dayworkapp.presentation.work_detail;

import com.dalverex.dayworkapp.domain.user.GetLocalUser;

import dagger.MembersInjector;

/**
 * As with the activity injector, injectMembers() is a no-op and fields are set only by the static
 * methods.
 */
public final class WorkDetailModuleFragment_MembersInjector implements MembersInjector<WorkDetailModuleFragment> {
    @Override
    public void injectMembers(WorkDetailModuleFragment instance) {
        // Members are set through the static inject methods.
    }

    /**
     * Whatever store is passed here is what BaseWorkDetailFragment.getBranchDetailStore returns.
     */
    public static void injectBranchDetailHolderReactiveStore(WorkDetailModuleFragment instance, BranchDetailStore store) {
        instance.branchDetailHolderReactiveStore = store;
    }

    /**
     * The field is named user but holds a GetLocalUser, not a user value.
     */
    public static void injectRetrieveUserLocalUseCase(WorkDetailModuleFragment instance, GetLocalUser user) {
        instance.retrieveUserLocalUseCase = user;
    }

    public static void injectWorkDetailReactiveStore(WorkDetailModuleFragment instance, WorkDetailReactiveStore state) {
        // Assigned as is; a later call replaces the earlier store.
        instance.workDetailReactiveStore = state;
    }
}
