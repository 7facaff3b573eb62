package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Members injector for DeliveryActivity; it only assigns viewModelFactory.
 */
public final class DeliveryActivity_MembersInjector implements dagger.MembersInjector<DeliveryActivity> {

    public static void injectViewModelFactory(DeliveryActivity activity, DayWorkViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
