package com.dalverex.dayworkapp.presentation.home.workboard;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.presentation.home.checkinout.CheckInOutInfo;
import com.dalverex.dayworkapp.presentation.home.checkinout.FullTimeAttendancePresenter;
import com.dalverex.dayworkapp.presentation.home.checkinout.OvertimeHeaderView;
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutDisplayModel;
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutPresenter;
import com.dalverex.dayworkapp.presentation.home.checkinout2.OtRequestViewImpl;

/**
 * Field setters for WorkBoardFragment. Method names do not match the fields they set, so go by
 * parameter type and the assigned field.
 */
public final class HomeFragmentMembersInjector implements dagger.MembersInjector<WorkBoardFragment> {
  /**
   * Writes the field directly, so the field must not be private.
   */
  public static void injectSession(WorkBoardFragment instance, DayWorkViewModelFactory session) {
    instance.dayWorkViewModelFactory = session;
  }

  /**
   * Sets the full-time attendance handler factory despite the method name.
   */
  public static void injectWorkBoardState(WorkBoardFragment instance,
      FullTimeAttendancePresenter.PresenterFactory fullTimeAttendanceHandlerFactory) {
    instance.fullTimeAttendanceHandlerFactory = fullTimeAttendanceHandlerFactory;
  }

  public static void injectRecordRepository(WorkBoardFragment instance,
      CheckInOutInfo.Factory fullTimeAttendanceViewFactory) {
    instance.fullTimeAttendanceViewFactory = fullTimeAttendanceViewFactory;
  }

  public static void injectUserInfo(WorkBoardFragment instance,
      OvertimeHeaderView fullTimeOTViewInstrument) {
    instance.fullTimeOTViewInstrument = fullTimeOTViewInstrument;
  }

  /**
   * The part-time setters below mirror the full-time ones above: handler factory, view factory, OT
   * view.
   */
  public static void injectHomeRouter(WorkBoardFragment instance,
      CheckInOutPresenter.CheckInOutPresenterFactory partTimeAttendanceHandlerFactory) {
    instance.partTimeAttendanceHandlerFactory = partTimeAttendanceHandlerFactory;
  }

  public static void injectClockRecord(WorkBoardFragment instance,
      CheckInOutDisplayModel.Factory partTimeAttendanceViewFactory) {
    instance.partTimeAttendanceViewFactory = partTimeAttendanceViewFactory;
  }

  public static void injectReportFilter(WorkBoardFragment instance,
      OtRequestViewImpl.OtRequestViewFactory partTimeOTViewInstrumentFactory) {
    instance.partTimeOTViewInstrumentFactory = partTimeOTViewInstrumentFactory;
  }

  /**
   * Stores the shared BooleanStore used as the work-board page-active flag.
   */
  public static void injectPresenter(WorkBoardFragment instance,
      BooleanStore workBoardPageActiveStore) {
    instance.workBoardPageActiveStore = workBoardPageActiveStore;
  }
}
