/*
 * Dagger factory that builds a WorkHistoryViewModel in two stages. get first resolves six
 * providers and calls newInstance, the only place that invokes the view model constructor. It then
 * resolves two more providers and hands them to UserContextMembersInjector, which stores the login
 * check and the exception mapper on the new instance. Because the eight providers are split six
 * and two, moving a dependency between stages means changing newInstance, get and the fields
 * together.
 */
package com.dalverex.dayworkapp.presentation.work_history;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import app.datetime.format.DisplayBirthDateToRfc3339;
import app.error.mapper.DayWorkExceptionMapper;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.GetWorkHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WorkHistoryViewModel from the history use case, WorkHistoryMapper2, scheduler, two date
 * helpers and a Context, then injects the user check and exception mapper. Field names do not
 * match their types.
 */
public final class WorkHistoryViewModel_Factory implements Factory<WorkHistoryViewModel> {
  /**
   * Supplies the GetWorkHistoryUseCase, the first constructor argument.
   */
  private final Provider<GetWorkHistoryUseCase> workRepositoryProvider;

  /**
   * Supplies the WorkHistoryMapper2, the second constructor argument.
   */
  private final Provider<WorkHistoryMapper2> presenterProvider;

  /**
   * Supplies the SchedulerProvider, the third constructor argument.
   */
  private final Provider<SchedulerProvider> userStoreProvider;

  /**
   * Supplies the DisplayBirthDateToRfc3339, the fourth constructor argument.
   */
  private final Provider<DisplayBirthDateToRfc3339> detailRepositoryProvider;

  /**
   * Supplies the DateTimeMapper, the fifth constructor argument.
   */
  private final Provider<DateTimeMapper> historyRepositoryProvider;

  /**
   * Supplies the Context, the last constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the CheckUserLoggedIn; it is resolved after construction and passed to injectUser.
   */
  private final Provider<CheckUserLoggedIn> userSessionProvider;

  /**
   * Supplies the DayWorkExceptionMapper; it is resolved last and passed to injectConfig.
   */
  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  /**
   * Only stores the eight providers and calls none of them; a null provider would fail only inside
   * get.
   */
  public WorkHistoryViewModel_Factory(
      Provider<GetWorkHistoryUseCase> workRepositoryProvider,
      Provider<WorkHistoryMapper2> presenterProvider,
      Provider<SchedulerProvider> userStoreProvider,
      Provider<DisplayBirthDateToRfc3339> detailRepositoryProvider,
      Provider<DateTimeMapper> historyRepositoryProvider, Provider<Context> contextProvider,
      Provider<CheckUserLoggedIn> userSessionProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    this.workRepositoryProvider = workRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.userStoreProvider = userStoreProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as the constructor with no caching, so each call yields an independent factory.
   */
  public static WorkHistoryViewModel_Factory create(
      Provider<GetWorkHistoryUseCase> workRepositoryProvider,
      Provider<WorkHistoryMapper2> presenterProvider,
      Provider<SchedulerProvider> userStoreProvider,
      Provider<DisplayBirthDateToRfc3339> detailRepositoryProvider,
      Provider<DateTimeMapper> historyRepositoryProvider, Provider<Context> contextProvider,
      Provider<CheckUserLoggedIn> userSessionProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    return new WorkHistoryViewModel_Factory(workRepositoryProvider, presenterProvider, userStoreProvider, detailRepositoryProvider, historyRepositoryProvider, contextProvider, userSessionProvider, analyticsProvider);
  }

  /**
   * Six constructor arguments in the WorkHistoryViewModel constructor's order.
   * DisplayBirthDateToRfc3339 and DateTimeMapper are distinct types, so swapping them would not
   * compile.
   */
  public static WorkHistoryViewModel newInstance(GetWorkHistoryUseCase workRepository,
      WorkHistoryMapper2 presenter, SchedulerProvider userStore,
      DisplayBirthDateToRfc3339 detailRepository, DateTimeMapper historyRepository,
      Context context) {
    return new WorkHistoryViewModel(workRepository, presenter, userStore, detailRepository, historyRepository, context);
  }

  @Override
  public WorkHistoryViewModel get() {
    // Every provider is resolved on each call, so each view model gets whatever instances the
    // bindings supply at that moment, including a possibly new WorkHistoryMapper2.
    WorkHistoryViewModel instance = newInstance(workRepositoryProvider.get(), presenterProvider.get(), userStoreProvider.get(), detailRepositoryProvider.get(), historyRepositoryProvider.get(), contextProvider.get());
    // Injected after construction, so nothing in the WorkHistoryViewModel constructor can use the
    // user check or the exception mapper.
    UserContextMembersInjector.injectUser(instance, userSessionProvider.get());
    // The exception mapper is resolved only after the view model exists, so if its provider
    // throws, the half-built instance is never returned.
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }
}
