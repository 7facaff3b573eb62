/*
 * Turns an OtpManageActivity.Companion.Mode constant's ordinal into a small branch number, so code
 * can switch on an int. Three tables are filled once, when the class loads: the first two number
 * Register 1, ForceUser 2, Edit 3, and the third numbers Edit 1, Register 2, ForceUser 3.
 */
package com.dalverex.dayworkapp.presentation.otp_manage;

import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity.Companion.Mode;

public final class OtpManageModeSwitchMap {
  /**
   * Indexed by Mode.ordinal(); any Mode constant not assigned below keeps Java's default value of
   * 0.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode = new int[Mode.values().length];
  /**
   * A static final field may be assigned later, in the static block below, but only once.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$;
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$$;

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode[Mode.Register.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode[Mode.ForceUser.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode[Mode.Edit.ordinal()] = 3;
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$ = new int[Mode.values().length];
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$[Mode.Register.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$[Mode.ForceUser.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$[Mode.Edit.ordinal()] = 3;
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$$ = new int[Mode.values().length];
    // Here Edit looks up 1, while it looks up 3 in the other two tables, so each branch number
    // only has meaning within its own table.
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$$[Mode.Edit.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$$[Mode.Register.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$otp_manage$OtpManageActivity$Companion$Mode$$[Mode.ForceUser.ordinal()] = 3;
  }
}
