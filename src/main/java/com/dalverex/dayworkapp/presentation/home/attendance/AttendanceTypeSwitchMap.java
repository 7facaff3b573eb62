/*
 * Maps each AttendanceFragment.AttendanceMode constant's ordinal to a small case number:
 * Attendance to 1 and OT to 2. Any other constant keeps Java's default 0.
 */
package com.dalverex.dayworkapp.presentation.home.attendance;

// Ordinal lookup table for switches over AttendanceFragment.Type.
public final class AttendanceTypeSwitchMap {
  /**
   * Sized by values().length, so every constant's ordinal is a valid index.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$attendance$AttendanceFragment$Type = new int[AttendanceFragment.AttendanceMode.values().length];

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$attendance$AttendanceFragment$Type[AttendanceFragment.AttendanceMode.Attendance.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$attendance$AttendanceFragment$Type[AttendanceFragment.AttendanceMode.OT.ordinal()] = 2;
  }
}
