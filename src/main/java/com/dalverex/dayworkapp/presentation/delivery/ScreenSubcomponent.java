package com.dalverex.dayworkapp.presentation.delivery;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects DeliveryAttendanceFragment.
 */
public interface ScreenSubcomponent extends AndroidInjector<DeliveryAttendanceFragment> {

    interface Factory extends AndroidInjector.Factory<DeliveryAttendanceFragment> {}

}
