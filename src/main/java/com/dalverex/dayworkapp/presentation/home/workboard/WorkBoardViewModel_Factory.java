/*
 * Assembles WorkBoardViewModel from filter, work-category, job-page and registered-work use cases,
 * plus a scheduler, a work-unit action presenter, a grouping handler and a filter setting mapper.
 * get() reads thirteen providers in constructor order and passes their values through
 * newInstance(). It then hands a CheckUserLoggedIn and a DayWorkExceptionMapper to
 * UserContextMembersInjector on the built object. create() and the constructor only store the
 * providers, and every get() returns a new view model.
 */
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
public final class WorkBoardViewModel_Factory implements dagger.internal.Factory<WorkBoardViewModel> {
  /**
   * Field names do not describe their types (for example clockProvider holds SetFilterUseCase).
   * Constructor argument order, not names, decides where each value goes.
   */
  private final javax.inject.Provider<SetFilterUseCase> clockProvider;

  /**
   * Argument 2: the filter getter, placed right after the filter setter from clockProvider.
   */
  private final javax.inject.Provider<GetFilterUseCase> calendarProvider;

  /**
   * Argument 3: the filter fetch use case, despite the repository-style name.
   */
  private final javax.inject.Provider<FetchFilterUseCase> leaveRepository;

  /**
   * Argument 4: the work category fetch use case.
   */
  private final javax.inject.Provider<FetchWorkCategoriesUseCase> workQueryUseCase;

  /**
   * Argument 5: the jobs page fetch use case.
   */
  private final javax.inject.Provider<FetchJobsPageUseCase> attendanceUseCase;

  /**
   * Argument 6: the registered-works loader.
   */
  private final javax.inject.Provider<LoadRegisteredWorksUseCase> overtimeUseCase;

  /**
   * Argument 7: the full-time registered-works fetch use case.
   */
  private final javax.inject.Provider<FetchFullTimeRegisteredWorksUseCase> workUnitUseCase;

  /**
   * Argument 8: the scheduler. This is one of the few fields whose name matches its type.
   */
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  /**
   * Argument 9: a WorkUnitActionPresenter, not a view model as the field name suggests.
   */
  private final javax.inject.Provider<WorkUnitActionPresenter> workDetailViewModel;

  /**
   * Argument 10: the GroupUserWorkHandler.
   */
  private final javax.inject.Provider<GroupUserWorkHandler> workUnitFilter;

  /**
   * Argument 11: the FilterSettingMapper, not a navigator.
   */
  private final javax.inject.Provider<FilterSettingMapper> homeNavigator;

  /**
   * Argument 12: RetrieveFilterUseCase.
   */
  private final javax.inject.Provider<RetrieveFilterUseCase> timeSheetUseCase;

  /**
   * Argument 13, the last value newInstance takes: RetrieveWorkCategoriesUseCase.
   */
  private final javax.inject.Provider<RetrieveWorkCategoriesUseCase> shiftUseCase;

  /**
   * Not a constructor argument. get() passes its CheckUserLoggedIn to injectUser after
   * construction.
   */
  private final javax.inject.Provider<CheckUserLoggedIn> userSession;

  /**
   * Also member-injected: its DayWorkExceptionMapper goes to injectConfig, whatever the field name
   * suggests.
   */
  private final javax.inject.Provider<DayWorkExceptionMapper> analyticsTracker;

  /**
   * Stores all fifteen providers in parameter order. None is called here, so nothing is resolved
   * until get().
   */
  public WorkBoardViewModel_Factory(javax.inject.Provider<SetFilterUseCase> clockProvider,
      javax.inject.Provider<GetFilterUseCase> calendarProvider, javax.inject.Provider<FetchFilterUseCase> leaveRepository,
      javax.inject.Provider<FetchWorkCategoriesUseCase> workQueryUseCase,
      javax.inject.Provider<FetchJobsPageUseCase> attendanceUseCase,
      javax.inject.Provider<LoadRegisteredWorksUseCase> overtimeUseCase,
      javax.inject.Provider<FetchFullTimeRegisteredWorksUseCase> workUnitUseCase,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<WorkUnitActionPresenter> workDetailViewModel,
      javax.inject.Provider<GroupUserWorkHandler> workUnitFilter, javax.inject.Provider<FilterSettingMapper> homeNavigator,
      javax.inject.Provider<RetrieveFilterUseCase> timeSheetUseCase,
      javax.inject.Provider<RetrieveWorkCategoriesUseCase> shiftUseCase, javax.inject.Provider<CheckUserLoggedIn> userSession,
      javax.inject.Provider<DayWorkExceptionMapper> analyticsTracker) {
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

  public static WorkBoardViewModel_Factory create(javax.inject.Provider<SetFilterUseCase> clockProvider,
      javax.inject.Provider<GetFilterUseCase> calendarProvider, javax.inject.Provider<FetchFilterUseCase> leaveRepository,
      javax.inject.Provider<FetchWorkCategoriesUseCase> workQueryUseCase,
      javax.inject.Provider<FetchJobsPageUseCase> attendanceUseCase,
      javax.inject.Provider<LoadRegisteredWorksUseCase> overtimeUseCase,
      javax.inject.Provider<FetchFullTimeRegisteredWorksUseCase> workUnitUseCase,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<WorkUnitActionPresenter> workDetailViewModel,
      javax.inject.Provider<GroupUserWorkHandler> workUnitFilter, javax.inject.Provider<FilterSettingMapper> homeNavigator,
      javax.inject.Provider<RetrieveFilterUseCase> timeSheetUseCase,
      javax.inject.Provider<RetrieveWorkCategoriesUseCase> shiftUseCase, javax.inject.Provider<CheckUserLoggedIn> userSession,
      javax.inject.Provider<DayWorkExceptionMapper> analyticsTracker) {
    // Argument order must match the constructor exactly; all are providers with different type
    // parameters, so a swap fails to compile unless two types coincide.
    return new WorkBoardViewModel_Factory(clockProvider, calendarProvider, leaveRepository, workQueryUseCase, attendanceUseCase, overtimeUseCase, workUnitUseCase, schedulerProvider, workDetailViewModel, workUnitFilter, homeNavigator, timeSheetUseCase, shiftUseCase, userSession, analyticsTracker);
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
    // Forwards the thirteen values unchanged, in the same order as its parameters.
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
    // This is the same pair of injections, in the same order, that
    // UserProfileViewModel_Factory.get() applies to its view model.
    UserContextMembersInjector.injectConfig(instance, analyticsTracker.get());
    return instance;
  }
}
