package com.dalverex.dayworkapp.presentation.work_register_conclusion;

import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.FetchWorkUnitsByBranchUseCase;
import com.dalverex.dayworkapp.domain.work.GroupUserWorkHandler;
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUnitsByWorkBranchIdUseCase;
import com.dalverex.dayworkapp.presentation.work_detail.factory.UnitGroupingMapper;

/**
 * Creates the conclusion view model with six constructor dependencies and then fills two base view
 * model members, the login check and the exception mapper, so eight providers in all.
 */
public final class WorkRegisterConclusionFactory implements h.b.c<WorkRegisterConclusionViewModel> {
  private final j.a.a<SchedulerProvider> schedulerProvider;

  private final j.a.a<GroupUserWorkHandler> groupUserWorkHandler;

  private final j.a.a<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase;

  private final j.a.a<RetrieveWorkUnitsByWorkBranchIdUseCase> retrieveWorkUnitsByWorkBranchIdUseCase;

  private final j.a.a<UnitGroupingMapper> unitGroupingMapper;

  private final j.a.a<FetchWorkUnitsByBranchUseCase> fetchWorkUnitsByBranchUseCase;

  private final j.a.a<CheckUserLoggedIn> checkUserLoggedIn;

  private final j.a.a<DayWorkExceptionMapper> dayWorkExceptionMapper;

  public WorkRegisterConclusionFactory(j.a.a<SchedulerProvider> schedulerProvider,
      j.a.a<GroupUserWorkHandler> groupUserWorkHandler,
      j.a.a<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase,
      j.a.a<RetrieveWorkUnitsByWorkBranchIdUseCase> retrieveWorkUnitsByWorkBranchIdUseCase,
      j.a.a<UnitGroupingMapper> unitGroupingMapper,
      j.a.a<FetchWorkUnitsByBranchUseCase> fetchWorkUnitsByBranchUseCase,
      j.a.a<CheckUserLoggedIn> checkUserLoggedIn,
      j.a.a<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    this.schedulerProvider = schedulerProvider;
    this.groupUserWorkHandler = groupUserWorkHandler;
    this.loadRegisteredWorksUseCase = loadRegisteredWorksUseCase;
    this.retrieveWorkUnitsByWorkBranchIdUseCase = retrieveWorkUnitsByWorkBranchIdUseCase;
    this.unitGroupingMapper = unitGroupingMapper;
    this.fetchWorkUnitsByBranchUseCase = fetchWorkUnitsByBranchUseCase;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.dayWorkExceptionMapper = dayWorkExceptionMapper;
  }

  public static WorkRegisterConclusionFactory create(j.a.a<SchedulerProvider> schedulerProvider,
      j.a.a<GroupUserWorkHandler> groupUserWorkHandler,
      j.a.a<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase,
      j.a.a<RetrieveWorkUnitsByWorkBranchIdUseCase> retrieveWorkUnitsByWorkBranchIdUseCase,
      j.a.a<UnitGroupingMapper> unitGroupingMapper,
      j.a.a<FetchWorkUnitsByBranchUseCase> fetchWorkUnitsByBranchUseCase,
      j.a.a<CheckUserLoggedIn> checkUserLoggedIn,
      j.a.a<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    return new WorkRegisterConclusionFactory(schedulerProvider, groupUserWorkHandler, loadRegisteredWorksUseCase, retrieveWorkUnitsByWorkBranchIdUseCase, unitGroupingMapper, fetchWorkUnitsByBranchUseCase, checkUserLoggedIn, dayWorkExceptionMapper);
  }

  /**
   * Parameter order mirrors the view model constructor; since several parameters are use cases,
   * swapping two of the same type would still compile, so keep the order aligned by hand.
   */
  public static WorkRegisterConclusionViewModel provideConclusion(SchedulerProvider schedulerProvider,
      GroupUserWorkHandler groupUserWorkHandler, LoadRegisteredWorksUseCase loadRegisteredWorksUseCase,
      RetrieveWorkUnitsByWorkBranchIdUseCase retrieveWorkUnitsByWorkBranchIdUseCase,
      UnitGroupingMapper unitGroupingMapper,
      FetchWorkUnitsByBranchUseCase fetchWorkUnitsByBranchUseCase) {
    return new WorkRegisterConclusionViewModel(schedulerProvider, groupUserWorkHandler, loadRegisteredWorksUseCase, retrieveWorkUnitsByWorkBranchIdUseCase, unitGroupingMapper, fetchWorkUnitsByBranchUseCase);
  }

  @Override
  public WorkRegisterConclusionViewModel get() {
    // Each get() call builds a new view model and resolves every provider again, so no instance is
    // shared between calls by this factory.
    WorkRegisterConclusionViewModel instance = provideConclusion(schedulerProvider.get(), groupUserWorkHandler.get(), loadRegisteredWorksUseCase.get(), retrieveWorkUnitsByWorkBranchIdUseCase.get(), unitGroupingMapper.get(), fetchWorkUnitsByBranchUseCase.get());
    // Base view model members are injected after construction
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    // Both injections must run before the instance is returned; a view model from
    // provideConclusion alone lacks these members.
    UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapper.get());
    return instance;
  }
}
