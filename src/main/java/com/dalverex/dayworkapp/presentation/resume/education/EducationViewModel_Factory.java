/*
 * Assembles EducationViewModel instances for dependency injection from ten providers. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * pulls eight of them into newInstance() to call the view-model constructor, then passes the login
 * check and the exception mapper to UserContextMembersInjector. Each get() call asks every
 * provider again, so whether dependencies are shared depends on the providers' own scopes.
 * newInstance() is the path for callers that already hold the eight constructor arguments.
 */
package com.dalverex.dayworkapp.presentation.resume.education;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import resume.education.FetchEducationUseCase;
import resume.education.RetrieveEducationLevelUseCase;
import resume.education.RetrieveUserEducationUseCase;
import resume.education.UpdateEducationUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds EducationViewModel from eight constructor dependencies, then sets the user and config
 * members afterwards.
 */
public final class EducationViewModel_Factory implements Factory<EducationViewModel> {
  /**
   * Supplies the RetrieveUserEducationUseCase, which is always the first constructor argument in
   * get().
   */
  private final Provider<RetrieveUserEducationUseCase> retrieveEducationUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * This provider and the next one fill the third and fourth constructor arguments. Both are
   * mapper types from this package.
   */
  private final Provider<EducationItemMapper> entityToViewEducationMapperProvider;

  private final Provider<EducationLevelMapper> entityToViewEducationLevelMapperProvider;

  private final Provider<EducationViewToEntityMapper> viewToEntityEducationMapperProvider;

  private final Provider<FetchEducationUseCase> fetchEducationUseCaseProvider;

  private final Provider<RetrieveEducationLevelUseCase> retrieveEducationLevelUseCaseProvider;

  private final Provider<UpdateEducationUseCase> updateEducationUseCaseProvider;

  /**
   * Not a constructor argument. Its value goes to UserContextMembersInjector.injectUser only after
   * the view model exists.
   */
  private final Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider;

  /**
   * Also kept out of the constructor. get() passes its DayWorkExceptionMapper to injectConfig.
   */
  private final Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider;

  /**
   * Only stores references and calls no provider here. A provider that fails to resolve therefore
   * surfaces later, on the first get() call.
   */
  public EducationViewModel_Factory(Provider<RetrieveUserEducationUseCase> retrieveEducationUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EducationItemMapper> entityToViewEducationMapperProvider,
      Provider<EducationLevelMapper> entityToViewEducationLevelMapperProvider,
      Provider<EducationViewToEntityMapper> viewToEntityEducationMapperProvider,
      Provider<FetchEducationUseCase> fetchEducationUseCaseProvider,
      Provider<RetrieveEducationLevelUseCase> retrieveEducationLevelUseCaseProvider,
      Provider<UpdateEducationUseCase> updateEducationUseCaseProvider, Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
      Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    this.retrieveEducationUseCaseProvider = retrieveEducationUseCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.entityToViewEducationMapperProvider = entityToViewEducationMapperProvider;
    this.entityToViewEducationLevelMapperProvider = entityToViewEducationLevelMapperProvider;
    this.viewToEntityEducationMapperProvider = viewToEntityEducationMapperProvider;
    this.fetchEducationUseCaseProvider = fetchEducationUseCaseProvider;
    this.retrieveEducationLevelUseCaseProvider = retrieveEducationLevelUseCaseProvider;
    this.updateEducationUseCaseProvider = updateEducationUseCaseProvider;
    this.checkIfUserSessionFoundUseCaseProvider = checkIfUserSessionFoundUseCaseProvider;
    this.entityToViewErrorMapperProvider = entityToViewErrorMapperProvider;
  }

  @Override
  public EducationViewModel get() {
    // Argument order must match the EducationViewModel constructor exactly, since two adjacent
    // parameters share no type check beyond their declared types.
    EducationViewModel instance = newInstance(retrieveEducationUseCaseProvider.get(), schedulerProviderProvider.get(), entityToViewEducationMapperProvider.get(), entityToViewEducationLevelMapperProvider.get(), viewToEntityEducationMapperProvider.get(), fetchEducationUseCaseProvider.get(), retrieveEducationLevelUseCaseProvider.get(), updateEducationUseCaseProvider.get());
    // Member injection runs after construction, so the constructor of EducationViewModel cannot
    // rely on the user or config fields being set.
    UserContextMembersInjector.injectUser(instance, checkIfUserSessionFoundUseCaseProvider.get());
    // This is the last step before the return, so a caller of get() always receives an instance on
    // which both injector calls have already run.
    UserContextMembersInjector.injectConfig(instance, entityToViewErrorMapperProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It takes the same ten providers in the same order and
   * simply forwards them to new.
   */
  public static EducationViewModel_Factory create(Provider<RetrieveUserEducationUseCase> retrieveEducationUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EducationItemMapper> entityToViewEducationMapperProvider,
      Provider<EducationLevelMapper> entityToViewEducationLevelMapperProvider,
      Provider<EducationViewToEntityMapper> viewToEntityEducationMapperProvider,
      Provider<FetchEducationUseCase> fetchEducationUseCaseProvider,
      Provider<RetrieveEducationLevelUseCase> retrieveEducationLevelUseCaseProvider,
      Provider<UpdateEducationUseCase> updateEducationUseCaseProvider, Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
      Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    return new EducationViewModel_Factory(retrieveEducationUseCaseProvider, schedulerProviderProvider, entityToViewEducationMapperProvider, entityToViewEducationLevelMapperProvider, viewToEntityEducationMapperProvider, fetchEducationUseCaseProvider, retrieveEducationLevelUseCaseProvider, updateEducationUseCaseProvider, checkIfUserSessionFoundUseCaseProvider, entityToViewErrorMapperProvider);
  }

  /**
   * Static entry point that takes resolved instances; it skips the user and config injection that
   * get() performs.
   */
  public static EducationViewModel newInstance(RetrieveUserEducationUseCase retrieveEducationUseCase,
      SchedulerProvider schedulerProvider, EducationItemMapper entityToViewEducationMapper, EducationLevelMapper entityToViewEducationLevelMapper,
      EducationViewToEntityMapper viewToEntityEducationMapper, FetchEducationUseCase fetchEducationUseCase,
      RetrieveEducationLevelUseCase retrieveEducationLevelUseCase, UpdateEducationUseCase updateEducationUseCase) {
    // Direct pass-through: every argument reaches the EducationViewModel constructor unchanged and
    // in declaration order. No null checks are made here, so a null argument is handed on as
    // received.
    return new EducationViewModel(retrieveEducationUseCase, schedulerProvider, entityToViewEducationMapper, entityToViewEducationLevelMapper, viewToEntityEducationMapper, fetchEducationUseCase, retrieveEducationLevelUseCase, updateEducationUseCase);
  }
}
