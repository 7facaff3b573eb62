package com.dalverex.dayworkapp.presentation.home.branchunits;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.presentation.home.checkinout.CheckInOutInfo;
import com.dalverex.dayworkapp.presentation.home.checkinout.FullTimeAttendancePresenter;
import com.dalverex.dayworkapp.presentation.home.checkinout.OvertimeHeaderView;
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutDisplayModel;
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutPresenter;
import com.dalverex.dayworkapp.presentation.home.checkinout2.OtRequestViewImpl;

public final class TodoWorksFragment_MembersInjector implements dagger.MembersInjector<TodoWorksFragment> {

    /**
     * The DayWorkViewModelFactory is stored in the field named appContainer.
     */
    public static void injectAppContainer(TodoWorksFragment branchUnitsFragment, DayWorkViewModelFactory dayWorkViewModelFactory) {
        branchUnitsFragment.appContainer = dayWorkViewModelFactory;
    }

    /**
     * The presenter factory goes into fullTimeAttendanceHandlerFactory.
     */
    public static void injectFullTimeAttendanceHandlerFactor(TodoWorksFragment branchUnitsFragment, FullTimeAttendancePresenter.PresenterFactory presenterFactory) {
        branchUnitsFragment.fullTimeAttendanceHandlerFactor = presenterFactory;
    }

    /**
     * The CheckInOutInfo factory fills fullTimeAttendanceViewFactory.
     */
    public static void injectFullTimeAttendanceViewFactory(TodoWorksFragment branchUnitsFragment, CheckInOutInfo.Factory factory) {
        branchUnitsFragment.fullTimeAttendanceViewFactory = factory;
    }

    /**
     * A single OvertimeHeaderView instance, not a factory, is stored in fullTimeOTViewInstrument.
     */
    public static void injectFullTimeOTViewInstrument(TodoWorksFragment branchUnitsFragment, OvertimeHeaderView overtimeHeaderView) {
        branchUnitsFragment.fullTimeOTViewInstrument = overtimeHeaderView;
    }

    /**
     * The part-time path takes a CheckInOutPresenter factory from the checkinout2 package, while
     * the full-time path takes FullTimeAttendancePresenter from checkinout.
     */
    public static void injectPartTimeAttendanceHandlerFactory(TodoWorksFragment branchUnitsFragment, CheckInOutPresenter.CheckInOutPresenterFactory checkInOutPresenterFactory) {
        branchUnitsFragment.partTimeAttendanceHandlerFactory = checkInOutPresenterFactory;
    }

    /**
     * The CheckInOutDisplayModel factory fills partTimeAttendanceViewFactory.
     */
    public static void injectPartTimeAttendanceViewFactory(TodoWorksFragment branchUnitsFragment, CheckInOutDisplayModel.Factory factory) {
        branchUnitsFragment.partTimeAttendanceViewFactory = factory;
    }

    /**
     * The OT request view factory fills partTimeOTViewInstrumentFactory.
     */
    public static void injectPartTimeOTViewInstrumentFactory(TodoWorksFragment branchUnitsFragment, OtRequestViewImpl.OtRequestViewFactory factory) {
        // The part-time overtime view comes from a factory, unlike the full-time one, which
        // arrives as a ready instance.
        branchUnitsFragment.partTimeOTViewInstrumentFactory = factory;
    }

    /**
     * Calling only this leaves all seven fields at their defaults.
     */
    @Override
    public void injectMembers(TodoWorksFragment instance) {
        // fields are set through the static inject methods
    }
}
