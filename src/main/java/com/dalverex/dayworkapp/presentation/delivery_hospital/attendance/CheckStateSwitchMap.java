package com.dalverex.dayworkapp.presentation.delivery_hospital.attendance;

// Maps check-in/out state ordinals to the case numbers of switch statements over them.
public final class CheckStateSwitchMap {
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$attendance$CheckInOutState = new int[AttendanceState2.values().length];

  static {
    // Only two states are mapped; any other constant in the enum reads 0 here and hits the default
    // branch.
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$attendance$CheckInOutState[AttendanceState2.CheckInAble.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$attendance$CheckInOutState[AttendanceState2.CheckOutAble.ordinal()] = 2;
  }
}
