package com.dalverex.dayworkapp.presentation.home.profile.certificate;

// Ordinal lookup table for switch statements over CertificateItem.RecordStatus.
public final class RecordStatusSwitchMap {
  /**
   * Sized from values().length so every constant has a slot; constants not assigned below stay 0,
   * which a switch reads as no case matched.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus = new int[CertificateItem.RecordStatus.values().length];

  static {
    // Case numbers start at 1 because 0 marks an unmapped constant. Reordering the enum is safe
    // because lookups go through ordinal(), not fixed indices.
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus[CertificateItem.RecordStatus.NoRecord.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus[CertificateItem.RecordStatus.Verifying.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus[CertificateItem.RecordStatus.Approved.ordinal()] = 3;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$profile$section$certificate$CertificateItem$RecordStatus[CertificateItem.RecordStatus.Rejected.ordinal()] = 4;
  }
}
