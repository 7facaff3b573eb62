package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting AttendanceFragment; the builder creates it per fragment instance.
 */
public interface MainFragmentInjector extends AndroidInjector<AttendanceFragment> {

    interface MainFragmentInjectorBuilder extends AndroidInjector.Factory<AttendanceFragment> {}
}
