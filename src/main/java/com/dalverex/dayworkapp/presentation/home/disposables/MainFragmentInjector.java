/*
 * Dagger subcomponent that fills the injected members of an AttendanceFragment through the
 * AndroidInjector contract.
 */
package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.attendance.AttendanceFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface MainFragmentInjector extends AndroidInjector<AttendanceFragment> {

    /**
     * Dagger calls create() with the fragment instance to obtain its injector.
     */
    @Subcomponent.Factory

    interface MainFragmentInjectorBuilder extends AndroidInjector.Factory<AttendanceFragment> {}
}
