/*
 * Injection helper for NotificationCenterFragment; its static injectDayWorkViewModelFactory writes
 * the fragment's view model factory field directly, with no check on the value passed.
 */
package com.dalverex.dayworkapp.presentation.home.notification;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class NotificationCenterFragment_MembersInjector implements dagger.MembersInjector<NotificationCenterFragment> {
    /**
     * Sets the fragment's view model factory directly; until this runs the field keeps its default
     * value.
     */
    public static void injectDayWorkViewModelFactory(NotificationCenterFragment notificationCenterFragment, DayWorkViewModelFactory dayWorkViewModelFactory) {
        notificationCenterFragment.dayWorkViewModelFactory = dayWorkViewModelFactory;
    }

    @Override
    public void injectMembers(NotificationCenterFragment instance) {
        // fields are set through the static inject methods
    }
}
