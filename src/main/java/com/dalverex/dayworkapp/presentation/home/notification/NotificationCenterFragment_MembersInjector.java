package com.dalverex.dayworkapp.presentation.home.notification;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class NotificationCenterFragment_MembersInjector implements dagger.MembersInjector<NotificationCenterFragment> {
    /**
     * Sets the fragment's view model factory directly; until this runs the field keeps its default
     * value.
     */
    public static void injectCore(NotificationCenterFragment notificationCenterFragment, DayWorkViewModelFactory dayWorkViewModelFactory) {
        notificationCenterFragment.dayWorkViewModelFactory = dayWorkViewModelFactory;
    }
}
