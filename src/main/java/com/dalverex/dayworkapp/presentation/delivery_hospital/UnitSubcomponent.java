package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for AttendanceFragment; its Builder supplies the factory that makes it.
 */
public abstract interface UnitSubcomponent extends AndroidInjector<AttendanceFragment> {

    /**
     * Factory type through which this subcomponent is created per fragment instance.
     */
    public static abstract interface Builder extends AndroidInjector.Factory<AttendanceFragment> {
    }
}
