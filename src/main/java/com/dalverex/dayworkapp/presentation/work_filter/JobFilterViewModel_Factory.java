/*
 * Builds a JobFilterViewModel for Dagger; its constructor takes a SetFilterUseCase and a
 * WorkFilterViewModel. get resolves those two providers, constructs the instance through
 * newInstance, and then completes it through UserContextMembersInjector with a CheckUserLoggedIn
 * and a DayWorkExceptionMapper, in that order. The four providers are only stored until get runs.
 */
package com.dalverex.dayworkapp.presentation.work_filter;

import app.error.mapper.DayWorkExceptionMapper;

import app.filter.SetFilterUseCase;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces JobFilterViewModel, not a presenter. It wraps a WorkFilterViewModel obtained from its
 * own provider, so each get builds or fetches one through that provider.
 */
public final class JobFilterViewModel_Factory implements Factory<JobFilterViewModel> {
  /**
   * Supplies the SetFilterUseCase, the first constructor argument, despite the field name.
   */
  private final Provider<SetFilterUseCase> settingsProvider;

  private final Provider<WorkFilterViewModel> viewModelProvider;

  /**
   * Supplies the CheckUserLoggedIn passed to injectUser, rather than to the constructor.
   */
  private final Provider<CheckUserLoggedIn> userSessionProvider;

  /**
   * Supplies the DayWorkExceptionMapper for injectConfig; the field name does not match the type.
   */
  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  public JobFilterViewModel_Factory(Provider<SetFilterUseCase> settingsProvider,
      Provider<WorkFilterViewModel> viewModelProvider,
      Provider<CheckUserLoggedIn> userSessionProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.viewModelProvider = viewModelProvider;
    this.userSessionProvider = userSessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static JobFilterViewModel_Factory create(
      Provider<SetFilterUseCase> settingsProvider, Provider<WorkFilterViewModel> viewModelProvider,
      Provider<CheckUserLoggedIn> userSessionProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    return new JobFilterViewModel_Factory(settingsProvider, viewModelProvider, userSessionProvider, analyticsProvider);
  }

  /**
   * Only the two constructor dependencies are applied here. The user check and exception mapper
   * are set afterwards in get.
   */
  public static JobFilterViewModel newInstance(SetFilterUseCase settings,
      WorkFilterViewModel viewModel) {
    return new JobFilterViewModel(settings, viewModel);
  }

  @Override
  public JobFilterViewModel get() {
    JobFilterViewModel instance = newInstance(settingsProvider.get(), viewModelProvider.get());
    // Post-construction injection: the constructor of JobFilterViewModel cannot yet see the user
    // check or exception mapper.
    UserContextMembersInjector.injectUser(instance, userSessionProvider.get());
    // Set last, so any code relying on the exception mapper must run only after get returns.
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }
}
