/*
 * Holds four lookup tables that turn enum ordinals into small case numbers; any entry not set
 * keeps Java's default 0. The first and fourth tables are sized by OtState and set only NoRecord,
 * to 1. The second is indexed by OtRequestViewImpl.OtRequestState and numbers NoOTRequest,
 * UserMadeNewOTRequest, UserAlreadyHasOTRequest and UserWantToModifyOTRequest as 1 to 4. The third
 * numbers the OtState constants NoRecord, Requesting, Approved, Rejected, Froze and Done as 1 to
 * 6.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2;

import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState;

// Ordinal lookup tables for switches over OtStatus and OtRequestViewImpl.RequestState.
public final class OvertimeStatusSwitchMap {
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus = new int[OtState.values().length];
  /**
   * Declared without an initializer, so the static block must assign it exactly once; the same
   * holds for the two fields below.
   */
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$attendance$checkinout2$OtRequestViewImpl$RequestState;
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$;
  public static final int[] $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$$;

  static {
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus[OtState.NoRecord.ordinal()] = 1;
    // Each array has to be allocated before its entries are written; writing an entry first would
    // dereference a null array.
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$attendance$checkinout2$OtRequestViewImpl$RequestState = new int[OtRequestViewImpl.OtRequestState.values().length];
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$attendance$checkinout2$OtRequestViewImpl$RequestState[OtRequestViewImpl.OtRequestState.NoOTRequest.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$attendance$checkinout2$OtRequestViewImpl$RequestState[OtRequestViewImpl.OtRequestState.UserMadeNewOTRequest.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$attendance$checkinout2$OtRequestViewImpl$RequestState[OtRequestViewImpl.OtRequestState.UserAlreadyHasOTRequest.ordinal()] = 3;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$attendance$checkinout2$OtRequestViewImpl$RequestState[OtRequestViewImpl.OtRequestState.UserWantToModifyOTRequest.ordinal()] = 4;
    // For example, Approved looks up as 3 here and Done as 6, while in the first and fourth tables
    // both look up as 0.
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$ = new int[OtState.values().length];
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$[OtState.NoRecord.ordinal()] = 1;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$[OtState.Requesting.ordinal()] = 2;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$[OtState.Approved.ordinal()] = 3;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$[OtState.Rejected.ordinal()] = 4;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$[OtState.Froze.ordinal()] = 5;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$[OtState.Done.ordinal()] = 6;
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$$ = new int[OtState.values().length];
    $SwitchMap$com$dalverex$dayworkapp$presentation$home$my_work$ot$OtStatus$$[OtState.NoRecord.ordinal()] = 1;
  }
}
