/*
 * Provides a static setter that writes a DayWorkViewModelFactory into the dayWorkViewModelFactory
 * field of DeliveryActivity.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Members injector for DeliveryActivity; it only assigns dayWorkViewModelFactory.
 */
public final class DeliveryActivity_MembersInjector implements dagger.MembersInjector<DeliveryActivity> {

    public static void injectDayWorkViewModelFactory(DeliveryActivity activity, DayWorkViewModelFactory viewModelFactory) {
        // The reference is stored exactly as passed, so whatever reads the field later sees this
        // same object.
        activity.dayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DeliveryActivity instance) {
        // fields are set through the static inject methods
    }
}
