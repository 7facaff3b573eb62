/*
 * Feeds the home shell and the attendance, OT, leave and history screens: their view models go
 * into the class-keyed ViewModel map, and concrete factory classes answer the attendance and OT
 * factory interfaces. A companion @Provides adds the one value built by hand here, a
 * CompositeDisposable from DisposableProvider. Two different classes named HomeViewModel are
 * imported, one of them under the alias WaitingWorksViewModel; the map is keyed on the class
 * object, so both can be entered side by side.
 */
package com.dalverex.dayworkapp.core.di

import androidx.lifecycle.ViewModel
import com.dalverex.dayworkapp.presentation.home.HomeViewModel
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetailBase
import com.dalverex.dayworkapp.presentation.home.checkinout.AttendanceDetailFactory
import com.dalverex.dayworkapp.presentation.home.checkinout.AttendanceItemFactory
import com.dalverex.dayworkapp.presentation.home.checkinout.CheckInOutInfo
import com.dalverex.dayworkapp.presentation.home.checkinout.FullTimeAttendancePresenter
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutDisplayModel
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutPresenter
import com.dalverex.dayworkapp.presentation.home.checkinout2.OtRequestViewImpl
import com.dalverex.dayworkapp.presentation.home.checkinout2.WorkUnitDialogFactory
import com.dalverex.dayworkapp.presentation.home.checkinout2.WorkUnitOvertimeFactory
import com.dalverex.dayworkapp.presentation.home.checkinout2.WorkUnitPresenterFactory
import com.dalverex.dayworkapp.presentation.home.disposables.DisposableProvider
import com.dalverex.dayworkapp.presentation.home.injection.HomeViewModel as WaitingWorksViewModel
import com.dalverex.dayworkapp.presentation.ot.OtRequestViewModel
import com.dalverex.dayworkapp.presentation.work_history.WorkHistoryViewModel
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.reactivex.disposables.CompositeDisposable

/**
 * Bindings of the part for the Home shell, My work, attendance, OT, leave and history: its repositories behind their interfaces and its view models.
 */
@Module
abstract class HomeModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    /**
     * The key is the class imported as WaitingWorksViewModel, the HomeViewModel from the injection
     * package, which is a different key from the HomeViewModel above. If both imports pointed at
     * one class, the two keys would collide and the build would fail.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WaitingWorksViewModel::class)
    abstract fun bindWaitingWorksViewModel(viewModel: WaitingWorksViewModel): ViewModel

    /**
     * OvertimeDetailBase is requested through the map by its own class, so Dagger must be able to
     * build an instance of exactly this class, and it must extend ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OvertimeDetailBase::class)
    abstract fun bindOvertimeDetailBase(viewModel: OvertimeDetailBase): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OtRequestViewModel::class)
    abstract fun bindOtRequestViewModel(viewModel: OtRequestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkLeaveViewModel::class)
    abstract fun bindWorkLeaveViewModel(viewModel: WorkLeaveViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkHistoryViewModel::class)
    abstract fun bindWorkHistoryViewModel(viewModel: WorkHistoryViewModel): ViewModel

    // The assisted factories of the attendance and OT views: the given implementations take the
    // providers, the caller passes the view entity.
    @Binds
    abstract fun bindCheckInOutInfoFactory(factory: AttendanceDetailFactory): CheckInOutInfo.Factory

    /**
     * Callers inject the interface FullTimeAttendancePresenter.PresenterFactory and receive
     * AttendanceItemFactory, so changing which class builds attendance presenters means changing
     * only this binding.
     */
    @Binds
    abstract fun bindFullTimeAttendancePresenterFactory(factory: AttendanceItemFactory): FullTimeAttendancePresenter.PresenterFactory

    @Binds
    abstract fun bindCheckInOutDisplayModelFactory(factory: WorkUnitDialogFactory): CheckInOutDisplayModel.Factory

    @Binds
    abstract fun bindCheckInOutPresenterFactory(factory: WorkUnitPresenterFactory): CheckInOutPresenter.CheckInOutPresenterFactory

    @Binds
    abstract fun bindOtRequestViewFactory(factory: WorkUnitOvertimeFactory): OtRequestViewImpl.OtRequestViewFactory

    companion object {
        /**
         * A new CompositeDisposable for each injection (the home screen's own subscriptions).
         */
        @Provides
        fun provideNavigator(): CompositeDisposable = DisposableProvider().create()
    }
}
