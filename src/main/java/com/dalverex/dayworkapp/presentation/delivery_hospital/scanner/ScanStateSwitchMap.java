/*
 * Builds, once when the class initializes, a table that turns each detection state's ordinal into
 * a case number from 1 to 5, so that a switch over these states can branch on an int. A switch
 * reads the entry for a state's ordinal and jumps to the case with that number.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner;

import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.BarcodeDetector;

// Maps scan state ordinals to the case numbers of switch statements over them.
public final class ScanStateSwitchMap {
  /**
   * One slot per DetectionState constant, indexed by ordinal; any constant not assigned in the
   * static block keeps the default 0.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$scanner$camera$BarcodeDetector$ScanState = new int[BarcodeDetector.DetectionState.values().length];

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$scanner$camera$BarcodeDetector$ScanState[BarcodeDetector.DetectionState.DETECTING.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$scanner$camera$BarcodeDetector$ScanState[BarcodeDetector.DetectionState.CONFIRMING.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$scanner$camera$BarcodeDetector$ScanState[BarcodeDetector.DetectionState.DETECTED.ordinal()] = 3;
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$scanner$camera$BarcodeDetector$ScanState[BarcodeDetector.DetectionState.SEARCHED.ordinal()] = 4;
    // The numbers follow the order of these assignments and not the ordinals, so SEARCHED gets 4
    // and SEARCHING gets 5 whatever order they are declared in.
    $SwitchMap$com$dalverex$dayworkapp$presentation$delivery_hospital$scanner$camera$BarcodeDetector$ScanState[BarcodeDetector.DetectionState.SEARCHING.ordinal()] = 5;
  }
}
