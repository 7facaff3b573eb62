/*
 * Maps each ProfileCertState constant to a fixed case number from 1 to 4, so a switch can branch
 * on a stable int instead of the enum's ordinal. The table is filled once, in the static
 * initializer, when the class is first initialized.
 */
package com.dalverex.dayworkapp.presentation.home.profile.certificate;

// Ordinal lookup table for switch statements over ProfileCertificateViewEntity.ProfileCertState.
public final class RecordStatusSwitchMap {
  /**
   * Sized to the current constant count, so any constant not assigned below keeps the default 0.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus = new int[ProfileCertificateViewEntity.ProfileCertState.values().length];

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus[ProfileCertificateViewEntity.ProfileCertState.NoRecord.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus[ProfileCertificateViewEntity.ProfileCertState.Verifying.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus[ProfileCertificateViewEntity.ProfileCertState.Approved.ordinal()] = 3;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus[ProfileCertificateViewEntity.ProfileCertState.Rejected.ordinal()] = 4;
  }
}
