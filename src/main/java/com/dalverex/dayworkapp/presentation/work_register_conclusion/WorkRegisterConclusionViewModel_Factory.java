/*
 * Dagger factory for WorkRegisterConclusionViewModel. get resolves six providers in constructor
 * order and passes them to newInstance. It then resolves the login check and the exception mapper
 * and hands each to UserContextMembersInjector, which stores them on the new instance. The
 * constructor therefore never sees CheckUserLoggedIn or DayWorkExceptionMapper, and newInstance
 * alone does not set them.
 */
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
public final class WorkRegisterConclusionViewModel_Factory implements dagger.internal.Factory<WorkRegisterConclusionViewModel> {
  /**
   * Supplies the SchedulerProvider, the first constructor argument.
   */
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the GroupUserWorkHandler, the second constructor argument.
   */
  private final javax.inject.Provider<GroupUserWorkHandler> groupUserWorkHandler;

  /**
   * Supplies the LoadRegisteredWorksUseCase, the third constructor argument.
   */
  private final javax.inject.Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase;

  /**
   * Supplies the RetrieveWorkUnitsByWorkBranchIdUseCase, the fourth constructor argument.
   */
  private final javax.inject.Provider<RetrieveWorkUnitsByWorkBranchIdUseCase> retrieveWorkUnitsByWorkBranchIdUseCase;

  /**
   * Supplies the UnitGroupingMapper, the fifth constructor argument.
   */
  private final javax.inject.Provider<UnitGroupingMapper> unitGroupingMapper;

  /**
   * Supplies the FetchWorkUnitsByBranchUseCase, the sixth and last constructor argument.
   */
  private final javax.inject.Provider<FetchWorkUnitsByBranchUseCase> fetchWorkUnitsByBranchUseCase;

  /**
   * Resolved after construction and passed to injectUser.
   */
  private final javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn;

  /**
   * Resolved last and passed to injectConfig.
   */
  private final javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper;

  /**
   * Stores the eight providers without calling any of them; nothing is created until get, and a
   * null provider only fails there.
   */
  public WorkRegisterConclusionViewModel_Factory(javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<GroupUserWorkHandler> groupUserWorkHandler,
      javax.inject.Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase,
      javax.inject.Provider<RetrieveWorkUnitsByWorkBranchIdUseCase> retrieveWorkUnitsByWorkBranchIdUseCase,
      javax.inject.Provider<UnitGroupingMapper> unitGroupingMapper,
      javax.inject.Provider<FetchWorkUnitsByBranchUseCase> fetchWorkUnitsByBranchUseCase,
      javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn,
      javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    this.schedulerProvider = schedulerProvider;
    this.groupUserWorkHandler = groupUserWorkHandler;
    this.loadRegisteredWorksUseCase = loadRegisteredWorksUseCase;
    this.retrieveWorkUnitsByWorkBranchIdUseCase = retrieveWorkUnitsByWorkBranchIdUseCase;
    this.unitGroupingMapper = unitGroupingMapper;
    this.fetchWorkUnitsByBranchUseCase = fetchWorkUnitsByBranchUseCase;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.dayWorkExceptionMapper = dayWorkExceptionMapper;
  }

  /**
   * Static twin of the constructor; each call yields a new, independent factory.
   */
  public static WorkRegisterConclusionViewModel_Factory create(javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<GroupUserWorkHandler> groupUserWorkHandler,
      javax.inject.Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase,
      javax.inject.Provider<RetrieveWorkUnitsByWorkBranchIdUseCase> retrieveWorkUnitsByWorkBranchIdUseCase,
      javax.inject.Provider<UnitGroupingMapper> unitGroupingMapper,
      javax.inject.Provider<FetchWorkUnitsByBranchUseCase> fetchWorkUnitsByBranchUseCase,
      javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn,
      javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    return new WorkRegisterConclusionViewModel_Factory(schedulerProvider, groupUserWorkHandler, loadRegisteredWorksUseCase, retrieveWorkUnitsByWorkBranchIdUseCase, unitGroupingMapper, fetchWorkUnitsByBranchUseCase, checkUserLoggedIn, dayWorkExceptionMapper);
  }

  /**
   * Parameter order mirrors the view model constructor; since several parameters are use cases,
   * swapping two of the same type would still compile, so keep the order aligned by hand.
   */
  public static WorkRegisterConclusionViewModel newInstance(SchedulerProvider schedulerProvider,
      GroupUserWorkHandler groupUserWorkHandler, LoadRegisteredWorksUseCase loadRegisteredWorksUseCase,
      RetrieveWorkUnitsByWorkBranchIdUseCase retrieveWorkUnitsByWorkBranchIdUseCase,
      UnitGroupingMapper unitGroupingMapper,
      FetchWorkUnitsByBranchUseCase fetchWorkUnitsByBranchUseCase) {
    // The constructor receives exactly these six dependencies, in this order.
    return new WorkRegisterConclusionViewModel(schedulerProvider, groupUserWorkHandler, loadRegisteredWorksUseCase, retrieveWorkUnitsByWorkBranchIdUseCase, unitGroupingMapper, fetchWorkUnitsByBranchUseCase);
  }

  /**
   * Providers are called in field order: the six constructor dependencies first, then the login
   * check, then the exception mapper. A provider that throws stops the build before any later
   * provider is resolved.
   */
  @Override
  public WorkRegisterConclusionViewModel get() {
    // Each get() call builds a new view model and resolves every provider again, so no instance is
    // shared between calls by this factory.
    WorkRegisterConclusionViewModel instance = newInstance(schedulerProvider.get(), groupUserWorkHandler.get(), loadRegisteredWorksUseCase.get(), retrieveWorkUnitsByWorkBranchIdUseCase.get(), unitGroupingMapper.get(), fetchWorkUnitsByBranchUseCase.get());
    // Base view model members are injected after construction
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    // Both injections must run before the instance is returned; a view model from
    // provideConclusion alone lacks these members.
    UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapper.get());
    // By this point each of the eight providers has been called exactly once for this instance.
    return instance;
  }
}
