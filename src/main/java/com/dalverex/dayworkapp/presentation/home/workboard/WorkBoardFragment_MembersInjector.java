/*
 * Fills WorkBoardFragment's injected fields with static setters. These cover a view-model factory,
 * a shared BooleanStore, and two parallel sets of check-in/out pieces, one for full-time and one
 * for part-time attendance. The full-time pieces come from the checkinout package and the
 * part-time ones from checkinout2. Each setter assigns exactly one field, so calling one twice
 * keeps only the last value, and any call order gives the same end state.
 */
package com.dalverex.dayworkapp.presentation.home.workboard;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.presentation.home.checkinout.CheckInOutInfo;
import com.dalverex.dayworkapp.presentation.home.checkinout.FullTimeAttendancePresenter;
import com.dalverex.dayworkapp.presentation.home.checkinout.OvertimeHeaderView;
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutDisplayModel;
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutPresenter;
import com.dalverex.dayworkapp.presentation.home.checkinout2.OtRequestViewImpl;

/**
 * Field setters for WorkBoardFragment.
 */
public final class WorkBoardFragment_MembersInjector implements dagger.MembersInjector<WorkBoardFragment> {
  /**
   * Writes the field directly, so the field must not be private.
   */
  public static void injectDayWorkViewModelFactory(WorkBoardFragment instance, DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }

  /**
   * Sets the full-time attendance handler factory.
   */
  public static void injectFullTimeAttendanceHandlerFactory(WorkBoardFragment instance,
      FullTimeAttendancePresenter.PresenterFactory fullTimeAttendanceHandlerFactory) {
    instance.fullTimeAttendanceHandlerFactory = fullTimeAttendanceHandlerFactory;
  }

  /**
   * Stores the full-time view factory, the view-side partner of the handler factory set just
   * above.
   */
  public static void injectFullTimeAttendanceViewFactory(WorkBoardFragment instance,
      CheckInOutInfo.Factory fullTimeAttendanceViewFactory) {
    instance.fullTimeAttendanceViewFactory = fullTimeAttendanceViewFactory;
  }

  /**
   * The full-time overtime slot receives a ready OvertimeHeaderView instance. The part-time side
   * receives an OtRequestViewFactory instead.
   */
  public static void injectFullTimeOTViewInstrument(WorkBoardFragment instance,
      OvertimeHeaderView fullTimeOTViewInstrument) {
    instance.fullTimeOTViewInstrument = fullTimeOTViewInstrument;
  }

  /**
   * The part-time setters below mirror the full-time ones above: handler factory, view factory, OT
   * view.
   */
  public static void injectPartTimeAttendanceHandlerFactory(WorkBoardFragment instance,
      CheckInOutPresenter.CheckInOutPresenterFactory partTimeAttendanceHandlerFactory) {
    instance.partTimeAttendanceHandlerFactory = partTimeAttendanceHandlerFactory;
  }

  /**
   * Part-time view factory from checkinout2, parallel to fullTimeAttendanceViewFactory.
   */
  public static void injectPartTimeAttendanceViewFactory(WorkBoardFragment instance,
      CheckInOutDisplayModel.Factory partTimeAttendanceViewFactory) {
    instance.partTimeAttendanceViewFactory = partTimeAttendanceViewFactory;
  }

  /**
   * Factory counterpart of fullTimeOTViewInstrument; the field name ends in Factory to match its
   * type.
   */
  public static void injectPartTimeOTViewInstrumentFactory(WorkBoardFragment instance,
      OtRequestViewImpl.OtRequestViewFactory partTimeOTViewInstrumentFactory) {
    instance.partTimeOTViewInstrumentFactory = partTimeOTViewInstrumentFactory;
  }

  /**
   * Stores the shared BooleanStore used as the work-board page-active flag.
   */
  public static void injectWorkBoardPageActiveStore(WorkBoardFragment instance,
      BooleanStore workBoardPageActiveStore) {
    instance.workBoardPageActiveStore = workBoardPageActiveStore;
  }

  @Override
  public void injectMembers(WorkBoardFragment instance) {
    // fields are set through the static inject methods
  }
}
