/*
 * Offers two static setters for DeliveryAttendanceFragment, one storing a DateTimeMapper and the
 * other a DayWorkViewModelFactory, each into the field of the same name.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Members injector for DeliveryAttendanceFragment; both fields need injecting before use, and the
 * two methods can run in either order since they set independent fields.
 */
public final class DeliveryAttendanceFragment_MembersInjector implements dagger.MembersInjector<DeliveryAttendanceFragment> {

    public static void injectDateTimeMapper(DeliveryAttendanceFragment fragment, DateTimeMapper dateTimeMapper) {
        // Plain reference assignment; calling it again replaces the mapper the fragment holds.
        fragment.dateTimeMapper = dateTimeMapper;
    }

    public static void injectDayWorkViewModelFactory(DeliveryAttendanceFragment fragment, DayWorkViewModelFactory viewModelFactory) {
        // Same pattern for the factory; neither setter reads or depends on the other field.
        fragment.dayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DeliveryAttendanceFragment instance) {
        // fields are set through the static inject methods
    }
}
