package com.dalverex.dayworkapp.presentation.delivery_hospital.attendance;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import app.datetime.format.DateTimeMapper;

import dagger.MembersInjector;

public final class AttendanceFragment_MembersInjector implements MembersInjector<AttendanceFragment> {
  /**
   * Writes fields directly, so both must stay non-private; each call sets one field and the
   * fragment needs both before use.
   */
  public static void injectDelegate(AttendanceFragment instance,
      DateTimeMapper delegate) {
    instance.dateTimeMapper = delegate;
  }

  public static void injectCoreComponent(AttendanceFragment instance,
      DayWorkViewModelFactory coreComponent) {
    instance.dayWorkViewModelFactory = coreComponent;
  }
}
