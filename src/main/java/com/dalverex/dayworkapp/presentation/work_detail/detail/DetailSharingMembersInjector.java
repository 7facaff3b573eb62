package com.dalverex.dayworkapp.presentation.work_detail.detail;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

/**
 * The only member injected here is shareHelper; injectMembers() does nothing by itself.
 */
public final class DetailSharingMembersInjector implements MembersInjector<DetailFragment> {
    @Override
    public void injectMembers(DetailFragment instance) {
        // Members are set through the static inject method.
    }

    public static void injectShareHelper(DetailFragment instance, DayWorkViewModelFactory shareHelper) {
        instance.shareHelper = shareHelper;
    }
}
