/*
 * Constructs JobInterestViewModel instances for dependency injection from seven providers. The
 * constructor and create() just store them. get() resolves five of them for newInstance(), then
 * feeds the login check to injectUser and the exception mapper to injectConfig. Every get()
 * re-queries each provider, so any sharing depends on their scopes.
 */
package com.dalverex.dayworkapp.presentation.resume.jobinterest;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import resume.jobinterest.FetchJobInterestUseCase;
import resume.jobinterest.RetrieveJobInterestUseCase;
import resume.jobinterest.UpdateJobInterestUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds JobInterestViewModel from five constructor dependencies, then injects user and config
 * members on the new instance.
 */
public final class JobInterestViewModel_Factory implements Factory<JobInterestViewModel> {
  /**
   * Supplies the RetrieveJobInterestUseCase, which is the first constructor argument.
   */
  private final Provider<RetrieveJobInterestUseCase> viewProvider;

  private final Provider<SchedulerProvider> navigatorProvider;

  private final Provider<JobInterestMapper> modelProvider;

  /**
   * Holds the update use case. It is passed fourth, ahead of the fetch use case from
   * helperProvider.
   */
  private final Provider<UpdateJobInterestUseCase> mediatorProvider;

  private final Provider<FetchJobInterestUseCase> helperProvider;

  /**
   * Used only after construction, by injectUser; the view-model constructor never receives it.
   */
  private final Provider<CheckUserLoggedIn> userProvider;

  /**
   * Supplies the DayWorkExceptionMapper that get() passes to injectConfig rather than to the
   * constructor.
   */
  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  /**
   * Field names do not describe their types; rely on each Provider's type parameter.
   */
  public JobInterestViewModel_Factory(Provider<RetrieveJobInterestUseCase> viewProvider,
      Provider<SchedulerProvider> navigatorProvider, Provider<JobInterestMapper> modelProvider,
      Provider<UpdateJobInterestUseCase> mediatorProvider,
      Provider<FetchJobInterestUseCase> helperProvider, Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    // Assignments only. No provider is resolved until get() is called.
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.modelProvider = modelProvider;
    this.mediatorProvider = mediatorProvider;
    this.helperProvider = helperProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public JobInterestViewModel get() {
    // Order must follow the JobInterestViewModel constructor: retrieve, scheduler, mapper, update,
    // fetch.
    JobInterestViewModel instance = newInstance(viewProvider.get(), navigatorProvider.get(), modelProvider.get(), mediatorProvider.get(), helperProvider.get());
    // Runs only after construction, so nothing in the constructor may read the user or config
    // fields.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Static twin of the constructor, taking the providers in the same seven-slot order.
   */
  public static JobInterestViewModel_Factory create(Provider<RetrieveJobInterestUseCase> viewProvider,
      Provider<SchedulerProvider> navigatorProvider, Provider<JobInterestMapper> modelProvider,
      Provider<UpdateJobInterestUseCase> mediatorProvider, Provider<FetchJobInterestUseCase> helperProvider,
      Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> analyticsProvider) {
    return new JobInterestViewModel_Factory(viewProvider, navigatorProvider, modelProvider, mediatorProvider, helperProvider, userProvider, analyticsProvider);
  }

  /**
   * Static constructor helper; callers using it directly must inject user and config themselves,
   * as get() does.
   */
  public static JobInterestViewModel newInstance(RetrieveJobInterestUseCase view,
      SchedulerProvider navigator, JobInterestMapper model, UpdateJobInterestUseCase mediator,
      FetchJobInterestUseCase helper) {
    // Forwards the five arguments unchanged and in order. No validation happens here, so nulls
    // reach the constructor as given.
    return new JobInterestViewModel(view, navigator, model, mediator, helper);
  }
}
