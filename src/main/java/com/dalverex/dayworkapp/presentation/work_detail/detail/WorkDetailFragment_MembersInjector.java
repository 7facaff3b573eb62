/*
 * Offers one static setter that stores a DayWorkViewModelFactory in WorkDetailFragment's
 * dayWorkViewModelFactory field.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

/**
 * The only member injected here is shareHelper; injectMembers() does nothing by itself.
 */
public final class WorkDetailFragment_MembersInjector implements MembersInjector<WorkDetailFragment> {
    @Override
    public void injectMembers(WorkDetailFragment instance) {
        // Members are set through the static inject method.
    }

    /**
     * shareHelper is only the parameter name; its value is written unchanged to
     * dayWorkViewModelFactory, replacing any earlier factory.
     */
    public static void injectDayWorkViewModelFactory(WorkDetailFragment instance, DayWorkViewModelFactory shareHelper) {
        instance.dayWorkViewModelFactory = shareHelper;
    }
}
