package com.dalverex.dayworkapp.presentation.work_detail;

import com.dalverex.dayworkapp.domain.user.GetLocalUser;

import dagger.MembersInjector;

/**
 * As with the activity injector, injectMembers() is a no-op and fields are set only by the static
 * methods.
 */
public final class WorkDetailFragmentMembersInjector implements MembersInjector<WorkDetailFragment> {
    @Override
    public void injectMembers(WorkDetailFragment instance) {
        // Members are set through the static inject methods.
    }

    public static void injectStore(WorkDetailFragment instance, BranchDetailStore store) {
        instance.store = store;
    }

    /**
     * The field is named user but holds a GetLocalUser, not a user value.
     */
    public static void injectUser(WorkDetailFragment instance, GetLocalUser user) {
        instance.user = user;
    }

    public static void injectState(WorkDetailFragment instance, WorkDetailReactiveStore state) {
        instance.state = state;
    }
}
