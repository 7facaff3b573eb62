package com.dalverex.dayworkapp.presentation.home.branchunits;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.presentation.home.checkinout.CheckInOutInfo;
import com.dalverex.dayworkapp.presentation.home.checkinout.FullTimeAttendancePresenter;
import com.dalverex.dayworkapp.presentation.home.checkinout.OvertimeHeaderView;
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutDisplayModel;
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutPresenter;
import com.dalverex.dayworkapp.presentation.home.checkinout2.OtRequestViewImpl;

public final class TodoWorksFragment_MembersInjector implements dagger.MembersInjector<TodoWorksFragment> {

    public static void injectContext(TodoWorksFragment branchUnitsFragment, DayWorkViewModelFactory dayWorkViewModelFactory) {
        branchUnitsFragment.appContainer = dayWorkViewModelFactory;
    }

    /**
     * The presenter factory goes into fullTimeAttendanceHandlerFactory.
     */
    public static void injectAction(TodoWorksFragment branchUnitsFragment, FullTimeAttendancePresenter.PresenterFactory presenterFactory) {
        branchUnitsFragment.fullTimeAttendanceHandlerFactory = presenterFactory;
    }

    /**
     * The CheckInOutInfo factory fills fullTimeAttendanceViewFactory.
     */
    public static void injectStatus(TodoWorksFragment branchUnitsFragment, CheckInOutInfo.Factory factory) {
        branchUnitsFragment.fullTimeAttendanceViewFactory = factory;
    }

    /**
     * A single OvertimeHeaderView instance, not a factory, is stored in fullTimeOTViewInstrument.
     */
    public static void injectCallback(TodoWorksFragment branchUnitsFragment, OvertimeHeaderView overtimeHeaderView) {
        branchUnitsFragment.fullTimeOTViewInstrument = overtimeHeaderView;
    }

    public static void injectHandler(TodoWorksFragment branchUnitsFragment, CheckInOutPresenter.CheckInOutPresenterFactory checkInOutPresenterFactory) {
        branchUnitsFragment.checkInOutPresenterFactory = checkInOutPresenterFactory;
    }

    /**
     * The CheckInOutDisplayModel factory fills partTimeAttendanceViewFactory.
     */
    public static void injectPresenter(TodoWorksFragment branchUnitsFragment, CheckInOutDisplayModel.PartTimeAttendanceViewFactory factory) {
        branchUnitsFragment.partTimeAttendanceViewFactory = factory;
    }

    /**
     * The OT request view factory fills partTimeOTViewInstrumentFactory.
     */
    public static void injectView(TodoWorksFragment branchUnitsFragment, OtRequestViewImpl.OtRequestViewFactory factory) {
        branchUnitsFragment.partTimeOTViewInstrumentFactory = factory;
    }
}
