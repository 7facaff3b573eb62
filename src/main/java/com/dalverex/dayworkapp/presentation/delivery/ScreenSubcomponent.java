/*
 * Dagger subcomponent, created through its Factory, that builds the AndroidInjector used to inject
 * dependencies into DeliveryAttendanceFragment.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ScreenSubcomponent extends AndroidInjector<DeliveryAttendanceFragment> {

    @Subcomponent.Factory

    interface Factory extends AndroidInjector.Factory<DeliveryAttendanceFragment> {}

}
