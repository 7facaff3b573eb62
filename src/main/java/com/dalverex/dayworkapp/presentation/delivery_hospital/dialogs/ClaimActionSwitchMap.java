/*
 * Builds, once when the class initializes, a table that turns a claim action's ordinal into a
 * fixed case number, so that a switch over these actions can branch on an int.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs;

// Maps task action ordinals to the case numbers of switch statements over them.
public final class ClaimActionSwitchMap {
  /**
   * Sized by values().length, so every ordinal is in range; an action not set below keeps the int
   * default 0, which matches no numbered case.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$task$TaskView$Action = new int[ClaimMenu.ClaimAction.values().length];

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$task$TaskView$Action[ClaimMenu.ClaimAction.Claim.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$task$TaskView$Action[ClaimMenu.ClaimAction.Cancel.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$task$TaskView$Action[ClaimMenu.ClaimAction.StartSending.ordinal()] = 3;
  }
}
