package com.dalverex.dayworkapp.presentation.delivery;

import app.common.data.delivery.helper.DeliveryHelper;
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Members injector for DeliveryAttendanceFragment; both fields need injecting before use, and the
 * two methods can run in either order since they set independent fields.
 */
public final class DeliveryAttendanceFragment_MembersInjector implements dagger.MembersInjector<DeliveryAttendanceFragment> {

    public static void injectDeliveryHelper(DeliveryAttendanceFragment fragment, DeliveryHelper deliveryHelper) {
        fragment.deliveryHelper = deliveryHelper;
    }

    public static void injectViewModelFactory(DeliveryAttendanceFragment fragment, DayWorkViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
