/*
 * Supplies AttendanceFragment with a DateTimeMapper and a DayWorkViewModelFactory, each through
 * its own static method that writes one field. The two calls are independent and may run in either
 * order.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.attendance;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import app.datetime.format.DateTimeMapper;

import dagger.MembersInjector;

public final class AttendanceFragment_MembersInjector implements MembersInjector<AttendanceFragment> {
  /**
   * Writes fields directly, so both must stay non-private; each call sets one field and the
   * fragment needs both before use.
   */
  public static void injectDateTimeMapper(AttendanceFragment instance,
      DateTimeMapper delegate) {
    instance.dateTimeMapper = delegate;
  }

  /**
   * The parameter named coreComponent is the DayWorkViewModelFactory itself, stored unchanged.
   */
  public static void injectDayWorkViewModelFactory(AttendanceFragment instance,
      DayWorkViewModelFactory coreComponent) {
    instance.dayWorkViewModelFactory = coreComponent;
  }

  @Override
  public void injectMembers(AttendanceFragment instance) {
    // fields are set through the static inject methods
  }
}
