/*
 * Dagger subcomponent that injects AttendanceFragment from the attendance subpackage; it lists no
 * modules, so all bindings come from its parent component.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.presentation.delivery_hospital.attendance.AttendanceFragment;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public abstract interface UnitSubcomponent extends AndroidInjector<AttendanceFragment> {

    /**
     * Dagger Android calls this factory with each AttendanceFragment instance to build the
     * injector that fills its fields.
     */
    @Subcomponent.Factory
    public static abstract interface Builder extends AndroidInjector.Factory<AttendanceFragment> {
    }
}
