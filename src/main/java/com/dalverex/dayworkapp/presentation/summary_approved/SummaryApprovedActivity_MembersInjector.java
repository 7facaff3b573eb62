/*
 * Fills the mDayWorkViewModelFactory field on SummaryApprovedActivity; the empty injectMembers
 * leaves that job to the static method alone.
 */
package com.dalverex.dayworkapp.presentation.summary_approved;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Assigns the view-model factory on the summary-approved activity; the field must stay visible to
 * this package.
 */
@SuppressWarnings("unused")
public final class SummaryApprovedActivity_MembersInjector implements dagger.MembersInjector<SummaryApprovedActivity> {

    public static void injectMDayWorkViewModelFactory(SummaryApprovedActivity instance,
                                           DayWorkViewModelFactory viewModelFactory) {
        // A direct assignment, so the value given, null included, replaces whatever the field
        // held.
        instance.mDayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SummaryApprovedActivity instance) {
        // fields are set through the static inject methods
    }
}
