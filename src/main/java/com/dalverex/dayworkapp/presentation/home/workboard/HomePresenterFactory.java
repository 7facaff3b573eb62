package com.dalverex.dayworkapp.presentation.home.workboard;

import app.error.mapper.DayWorkExceptionMapper;
import app.filter.FetchFilterUseCase;
import app.filter.GetFilterUseCase;
import app.filter.RetrieveFilterUseCase;
import app.filter.SetFilterUseCase;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.FetchJobsPageUseCase;
import com.dalverex.dayworkapp.domain.work.FetchWorkCategoriesUseCase;
import com.dalverex.dayworkapp.domain.work.GroupUserWorkHandler;
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.RetrieveWorkCategoriesUseCase;
import com.dalverex.dayworkapp.presentation.home.workboard.mapping.FilterSettingMapper;
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionPresenter;

/**
 * Builds WorkBoardViewModel from fifteen providers. Thirteen feed the constructor; the last two
 * are injected as members afterwards.
 */
public final class HomePresenterFactory implements h.b.c<WorkBoardViewModel> {
  /**
   * Field names do not describe their types (for example clockProvider holds SetFilterUseCase).
   * Constructor argument order, not names, decides where each value goes.
   */
  private final j.a.a<SetFilterUseCase> clockProvider;

  private final j.a.a<GetFilterUseCase> calendarProvider;

  private final j.a.a<FetchFilterUseCase> leaveRepository;

  private final j.a.a<FetchWorkCategoriesUseCase> workQueryUseCase;

  private final j.a.a<FetchJobsPageUseCase> attendanceUseCase;

  private final j.a.a<LoadRegisteredWorksUseCase> overtimeUseCase;

  private final j.a.a<FetchFullTimeRegisteredWorksUseCase> workUnitUseCase;

  private final j.a.a<SchedulerProvider> schedulerProvider;

  private final j.a.a<WorkUnitActionPresenter> workDetailViewModel;

  private final j.a.a<GroupUserWorkHandler> workUnitFilter;

  private final j.a.a<FilterSettingMapper> homeNavigator;

  private final j.a.a<RetrieveFilterUseCase> timeSheetUseCase;

  private final j.a.a<RetrieveWorkCategoriesUseCase> shiftUseCase;

  private final j.a.a<CheckUserLoggedIn> userSession;

  private final j.a.a<DayWorkExceptionMapper> analyticsTracker;

  public HomePresenterFactory(j.a.a<SetFilterUseCase> clockProvider,
      j.a.a<GetFilterUseCase> calendarProvider, j.a.a<FetchFilterUseCase> leaveRepository,
      j.a.a<FetchWorkCategoriesUseCase> workQueryUseCase,
      j.a.a<FetchJobsPageUseCase> attendanceUseCase,
      j.a.a<LoadRegisteredWorksUseCase> overtimeUseCase,
      j.a.a<FetchFullTimeRegisteredWorksUseCase> workUnitUseCase,
      j.a.a<SchedulerProvider> schedulerProvider,
      j.a.a<WorkUnitActionPresenter> workDetailViewModel,
      j.a.a<GroupUserWorkHandler> workUnitFilter, j.a.a<FilterSettingMapper> homeNavigator,
      j.a.a<RetrieveFilterUseCase> timeSheetUseCase,
      j.a.a<RetrieveWorkCategoriesUseCase> shiftUseCase, j.a.a<CheckUserLoggedIn> userSession,
      j.a.a<DayWorkExceptionMapper> analyticsTracker) {
    this.clockProvider = clockProvider;
    this.calendarProvider = calendarProvider;
    this.leaveRepository = leaveRepository;
    this.workQueryUseCase = workQueryUseCase;
    this.attendanceUseCase = attendanceUseCase;
    this.overtimeUseCase = overtimeUseCase;
    this.workUnitUseCase = workUnitUseCase;
    this.schedulerProvider = schedulerProvider;
    this.workDetailViewModel = workDetailViewModel;
    this.workUnitFilter = workUnitFilter;
    this.homeNavigator = homeNavigator;
    this.timeSheetUseCase = timeSheetUseCase;
    this.shiftUseCase = shiftUseCase;
    this.userSession = userSession;
    this.analyticsTracker = analyticsTracker;
  }

  public static HomePresenterFactory create(j.a.a<SetFilterUseCase> clockProvider,
      j.a.a<GetFilterUseCase> calendarProvider, j.a.a<FetchFilterUseCase> leaveRepository,
      j.a.a<FetchWorkCategoriesUseCase> workQueryUseCase,
      j.a.a<FetchJobsPageUseCase> attendanceUseCase,
      j.a.a<LoadRegisteredWorksUseCase> overtimeUseCase,
      j.a.a<FetchFullTimeRegisteredWorksUseCase> workUnitUseCase,
      j.a.a<SchedulerProvider> schedulerProvider,
      j.a.a<WorkUnitActionPresenter> workDetailViewModel,
      j.a.a<GroupUserWorkHandler> workUnitFilter, j.a.a<FilterSettingMapper> homeNavigator,
      j.a.a<RetrieveFilterUseCase> timeSheetUseCase,
      j.a.a<RetrieveWorkCategoriesUseCase> shiftUseCase, j.a.a<CheckUserLoggedIn> userSession,
      j.a.a<DayWorkExceptionMapper> analyticsTracker) {
    // Argument order must match the constructor exactly; all are providers with different type
    // parameters, so a swap fails to compile unless two types coincide.
    return new HomePresenterFactory(clockProvider, calendarProvider, leaveRepository, workQueryUseCase, attendanceUseCase, overtimeUseCase, workUnitUseCase, schedulerProvider, workDetailViewModel, workUnitFilter, homeNavigator, timeSheetUseCase, shiftUseCase, userSession, analyticsTracker);
  }

  /**
   * Takes only the thirteen constructor dependencies; the user check and exception mapper are not
   * set here, so a view model from this method alone lacks them.
   */
  public static WorkBoardViewModel newInstance(SetFilterUseCase setFilterSettingUseCase,
      GetFilterUseCase getFilterSettingUseCase, FetchFilterUseCase fetchFilterUseCase,
      FetchWorkCategoriesUseCase fetchWorkCategoriesUseCase,
      FetchJobsPageUseCase fetchJobsPageUseCase,
      LoadRegisteredWorksUseCase loadRegisteredWorksUseCase,
      FetchFullTimeRegisteredWorksUseCase fetchFullTimeRegisteredWorksUseCase,
      SchedulerProvider schedulerProvider, WorkUnitActionPresenter workUnitActionPresenter,
      GroupUserWorkHandler groupUserWorkHandler, FilterSettingMapper filterSettingMapper,
      RetrieveFilterUseCase retrieveFilterUseCase,
      RetrieveWorkCategoriesUseCase retrieveWorkCategoriesUseCase) {
    return new WorkBoardViewModel(setFilterSettingUseCase, getFilterSettingUseCase, fetchFilterUseCase, fetchWorkCategoriesUseCase, fetchJobsPageUseCase, loadRegisteredWorksUseCase, fetchFullTimeRegisteredWorksUseCase, schedulerProvider, workUnitActionPresenter, groupUserWorkHandler, filterSettingMapper, retrieveFilterUseCase, retrieveWorkCategoriesUseCase);
  }

  @Override
  public WorkBoardViewModel get() {
    // Each provider is asked once per get(), so whether dependencies are shared depends on the
    // providers' scopes.
    WorkBoardViewModel instance = newInstance(clockProvider.get(), calendarProvider.get(), leaveRepository.get(), workQueryUseCase.get(), attendanceUseCase.get(), overtimeUseCase.get(), workUnitUseCase.get(), schedulerProvider.get(), workDetailViewModel.get(), workUnitFilter.get(), homeNavigator.get(), timeSheetUseCase.get(), shiftUseCase.get());
    // Member injection runs after construction, so these values are not available inside the
    // WorkBoardViewModel constructor.
    UserContextMembersInjector.injectUser(instance, userSession.get());
    UserContextMembersInjector.injectConfig(instance, analyticsTracker.get());
    return instance;
  }
}
