/*
 * Produces ResumeLanguageViewModel instances for dependency injection from eight providers.
 * Construction and create() only keep the providers. get() resolves six of them for newInstance(),
 * then hands the login check to injectUser and the exception mapper to injectConfig. Each get()
 * asks every provider afresh, so any reuse of dependencies comes from the providers' scopes.
 */
package com.dalverex.dayworkapp.presentation.resume.language;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import resume.language.FetchLanguagesUseCase;
import resume.language.RetrieveLanguagesUseCase;
import resume.language.UpdateLanguagesUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ResumeLanguageViewModel from six constructor dependencies, then injects user and config
 * members.
 */
public final class ResumeLanguageViewModel_Factory implements Factory<ResumeLanguageViewModel> {
  private final Provider<RetrieveLanguagesUseCase> viewProvider;

  private final Provider<SchedulerProvider> navigatorProvider;

  /**
   * Supplies a JobInterestEntityMapper from this package. It is the third constructor argument.
   */
  private final Provider<JobInterestEntityMapper> modelProvider;

  /**
   * Supplies the ViewToEntityResumeLanguageMapper, passed fourth, right after the other mapper.
   */
  private final Provider<ViewToEntityResumeLanguageMapper> interactorProvider;

  private final Provider<FetchLanguagesUseCase> helperProvider;

  /**
   * Holds the update use case, which comes last in the constructor, after the fetch use case from
   * helperProvider.
   */
  private final Provider<UpdateLanguagesUseCase> formatterProvider;

  /**
   * Resolved only after construction, and its value is passed to injectUser.
   */
  private final Provider<CheckUserLoggedIn> userProvider;

  /**
   * Supplies the DayWorkExceptionMapper that get() gives to injectConfig and never to the
   * constructor.
   */
  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  /**
   * Provider field names are unrelated to their types; the type parameters define what each
   * supplies.
   */
  public ResumeLanguageViewModel_Factory(Provider<RetrieveLanguagesUseCase> viewProvider,
      Provider<SchedulerProvider> navigatorProvider, Provider<JobInterestEntityMapper> modelProvider,
      Provider<ViewToEntityResumeLanguageMapper> interactorProvider,
      Provider<FetchLanguagesUseCase> helperProvider, Provider<UpdateLanguagesUseCase> formatterProvider,
      Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> analyticsProvider) {
    // Assignments only. A provider that cannot resolve shows up at the first get() call, not here.
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.modelProvider = modelProvider;
    this.interactorProvider = interactorProvider;
    this.helperProvider = helperProvider;
    this.formatterProvider = formatterProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ResumeLanguageViewModel get() {
    // Argument order must match the ResumeLanguageViewModel constructor: retrieve, scheduler, two
    // mappers, fetch, update.
    ResumeLanguageViewModel instance = newInstance(viewProvider.get(), navigatorProvider.get(), modelProvider.get(), interactorProvider.get(), helperProvider.get(), formatterProvider.get());
    // Member injection follows construction, so the constructor sees the user and config fields
    // unset.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    // This is the last step before the return, so get() always hands back an instance on which
    // both injector calls have run.
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same eight-provider order.
   */
  public static ResumeLanguageViewModel_Factory create(Provider<RetrieveLanguagesUseCase> viewProvider,
      Provider<SchedulerProvider> navigatorProvider, Provider<JobInterestEntityMapper> modelProvider,
      Provider<ViewToEntityResumeLanguageMapper> interactorProvider,
      Provider<FetchLanguagesUseCase> helperProvider, Provider<UpdateLanguagesUseCase> formatterProvider,
      Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> analyticsProvider) {
    return new ResumeLanguageViewModel_Factory(viewProvider, navigatorProvider, modelProvider, interactorProvider, helperProvider, formatterProvider, userProvider, analyticsProvider);
  }

  /**
   * Static helper that bypasses the user and config injection done in get().
   */
  public static ResumeLanguageViewModel newInstance(RetrieveLanguagesUseCase view,
      SchedulerProvider navigator, JobInterestEntityMapper model,
      ViewToEntityResumeLanguageMapper interactor, FetchLanguagesUseCase helper,
      UpdateLanguagesUseCase formatter) {
    // Forwards all six arguments unchanged and in order, with no null checks.
    return new ResumeLanguageViewModel(view, navigator, model, interactor, helper, formatter);
  }
}
