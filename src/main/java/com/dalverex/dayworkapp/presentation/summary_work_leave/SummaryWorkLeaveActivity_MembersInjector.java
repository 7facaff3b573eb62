/*
 * Assigns the dayWorkViewModelFactory field of SummaryWorkLeaveActivity from outside the activity;
 * injectMembers does nothing, so the static method is the only setter here.
 */
package com.dalverex.dayworkapp.presentation.summary_work_leave;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Has no fields of its own; all work happens on the activity argument.
 */
public final class SummaryWorkLeaveActivity_MembersInjector implements dagger.MembersInjector<SummaryWorkLeaveActivity> {
    /**
     * Sets dayWorkViewModelFactory on an already created activity; it stays null until this runs.
     */
    public static void injectDayWorkViewModelFactory(SummaryWorkLeaveActivity instance, DayWorkViewModelFactory dayWorkViewModelFactory) {
        // A later call replaces the earlier value, null included.
        instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
    }

    @Override
    public void injectMembers(SummaryWorkLeaveActivity instance) {
        // fields are set through the static inject methods
    }
}
