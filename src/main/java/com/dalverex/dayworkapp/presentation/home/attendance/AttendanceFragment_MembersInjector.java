/*
 * Sets the view model factory on an AttendanceFragment through one static method. injectMembers
 * assigns nothing, so the fragment's viewModelFactory field is filled only when a caller uses
 * injectViewModelFactory.
 */
package com.dalverex.dayworkapp.presentation.home.attendance;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;

public final class AttendanceFragment_MembersInjector implements MembersInjector<AttendanceFragment> {
  /**
   * Sets the view model factory on the fragment. The fragment needs it before it creates its view
   * model.
   */
  public static void injectViewModelFactory(AttendanceFragment instance,
      DayWorkViewModelFactory viewModelFactoryCallback) {
    instance.viewModelFactory = viewModelFactoryCallback;
  }

  @Override
  public void injectMembers(AttendanceFragment instance) {
    // Members are set through the static method above.
  }
}
