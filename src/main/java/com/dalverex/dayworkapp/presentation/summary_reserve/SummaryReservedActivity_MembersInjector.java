/*
 * Writes the view-model factory into the mDayWorkViewModelFactory field of
 * SummaryReservedActivity; injectMembers is empty, so only the static method sets it.
 */
package com.dalverex.dayworkapp.presentation.summary_reserve;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Holds no state; both methods act only on the activity passed in.
 */
public final class SummaryReservedActivity_MembersInjector implements dagger.MembersInjector<SummaryReservedActivity> {
    /**
     * Field injection runs after the activity exists, so viewModelFactory is unset until this call
     * has been made.
     */
    public static void injectMDayWorkViewModelFactory(SummaryReservedActivity instance, DayWorkViewModelFactory viewModelFactory) {
        instance.mDayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SummaryReservedActivity instance) {
        // fields are set through the static inject methods
    }
}
