/*
 * Supplies WorkLeaveViewModel instances to Dagger, passing the context, the create, update and
 * cancel leave use cases, the LeaveRequestMapper and the registered-works loader into its
 * constructor. Two further providers, for CheckUserLoggedIn and DayWorkExceptionMapper, are stored
 * but never reach the constructor; get fetches them only once the view model exists and hands them
 * to UserContextMembersInjector. The constructor and create merely store the eight providers, so
 * no dependency is resolved until get runs.
 */
package com.dalverex.dayworkapp.presentation.work_leave;

import android.content.Context;

import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.leave.CancelWorkLeave;
import com.dalverex.dayworkapp.domain.work.leave.CreateWorkLeave;
import com.dalverex.dayworkapp.domain.work.leave.UpdateWorkLeave;

public final class WorkLeaveManagerFactory implements dagger.internal.Factory<WorkLeaveViewModel> {
  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<CreateWorkLeave> createWorkLeave;

  private final javax.inject.Provider<UpdateWorkLeave> updateWorkLeave;

  private final javax.inject.Provider<CancelWorkLeave> cancelWorkLeave;

  private final javax.inject.Provider<LeaveRequestMapper> leaveRequestMapper;

  private final javax.inject.Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase;

  /**
   * Read only in get, after construction, to feed injectUser; provideViewModel never sees it.
   */
  private final javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn;

  /**
   * Read only in get, where it is passed to injectConfig once the instance has been built.
   */
  private final javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper;

  public WorkLeaveManagerFactory(javax.inject.Provider<Context> context,
      javax.inject.Provider<CreateWorkLeave> createWorkLeave, javax.inject.Provider<UpdateWorkLeave> updateWorkLeave,
      javax.inject.Provider<CancelWorkLeave> cancelWorkLeave, javax.inject.Provider<LeaveRequestMapper> leaveRequestMapper,
      javax.inject.Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase,
      javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn,
      javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    this.context = context;
    this.createWorkLeave = createWorkLeave;
    this.updateWorkLeave = updateWorkLeave;
    this.cancelWorkLeave = cancelWorkLeave;
    this.leaveRequestMapper = leaveRequestMapper;
    this.loadRegisteredWorksUseCase = loadRegisteredWorksUseCase;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.dayWorkExceptionMapper = dayWorkExceptionMapper;
  }

  /**
   * Passes the eight providers straight to the constructor in the same order, so the argument
   * order here must match the constructor's parameters.
   */
  public static WorkLeaveManagerFactory create(javax.inject.Provider<Context> context,
      javax.inject.Provider<CreateWorkLeave> createWorkLeave, javax.inject.Provider<UpdateWorkLeave> updateWorkLeave,
      javax.inject.Provider<CancelWorkLeave> cancelWorkLeave, javax.inject.Provider<LeaveRequestMapper> leaveRequestMapper,
      javax.inject.Provider<LoadRegisteredWorksUseCase> loadRegisteredWorksUseCase,
      javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn,
      javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    return new WorkLeaveManagerFactory(context, createWorkLeave, updateWorkLeave, cancelWorkLeave, leaveRequestMapper, loadRegisteredWorksUseCase, checkUserLoggedIn, dayWorkExceptionMapper);
  }

  /**
   * Takes six ready dependencies and performs construction only, so it skips the two injector
   * calls that get makes afterwards.
   */
  public static WorkLeaveViewModel provideViewModel(Context context,
      CreateWorkLeave createWorkLeave, UpdateWorkLeave updateWorkLeave,
      CancelWorkLeave cancelWorkLeave, LeaveRequestMapper leaveRequestMapper,
      LoadRegisteredWorksUseCase loadRegisteredWorksUseCase) {
    return new WorkLeaveViewModel(context, createWorkLeave, updateWorkLeave, cancelWorkLeave, leaveRequestMapper, loadRegisteredWorksUseCase);
  }

  @Override
  public WorkLeaveViewModel get() {
    // Each of the six providers is queried once per get call, in constructor-argument order,
    // before any injection takes place.
    WorkLeaveViewModel instance = provideViewModel(context.get(), createWorkLeave.get(), updateWorkLeave.get(), cancelWorkLeave.get(), leaveRequestMapper.get(), loadRegisteredWorksUseCase.get());
    // Base view model members are injected after construction
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    // Needs the instance built above, which is why this step cannot run inside provideViewModel.
    UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapper.get());
    // get hands the view model out only after both injector calls have run on it.
    return instance;
  }
}
