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
  private final Provider<RetrieveUserEducationUseCase> viewProvider;

  private final Provider<SchedulerProvider> navigatorProvider;

  private final Provider<EducationItemMapper> stateProvider;

  private final Provider<EducationLevelMapper> modelProvider;

  private final Provider<EducationViewToEntityMapper> routerProvider;

  private final Provider<FetchEducationUseCase> mapperProvider;

  private final Provider<RetrieveEducationLevelUseCase> editStateProvider;

  private final Provider<UpdateEducationUseCase> membersInjectorProvider;

  private final Provider<CheckUserLoggedIn> userProvider;

  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  /**
   * Field names do not match their types; the type of each Provider, not its name, says what it
   * supplies.
   */
  public EducationViewModel_Factory(Provider<RetrieveUserEducationUseCase> viewProvider,
      Provider<SchedulerProvider> navigatorProvider, Provider<EducationItemMapper> stateProvider,
      Provider<EducationLevelMapper> modelProvider,
      Provider<EducationViewToEntityMapper> routerProvider,
      Provider<FetchEducationUseCase> mapperProvider,
      Provider<RetrieveEducationLevelUseCase> editStateProvider,
      Provider<UpdateEducationUseCase> membersInjectorProvider, Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateProvider = stateProvider;
    this.modelProvider = modelProvider;
    this.routerProvider = routerProvider;
    this.mapperProvider = mapperProvider;
    this.editStateProvider = editStateProvider;
    this.membersInjectorProvider = membersInjectorProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EducationViewModel get() {
    // Argument order must match the EducationViewModel constructor exactly, since two adjacent
    // parameters share no type check beyond their declared types.
    EducationViewModel instance = newInstance(viewProvider.get(), navigatorProvider.get(), stateProvider.get(), modelProvider.get(), routerProvider.get(), mapperProvider.get(), editStateProvider.get(), membersInjectorProvider.get());
    // Member injection runs after construction, so the constructor of EducationViewModel cannot
    // rely on the user or config fields being set.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    // The DayWorkExceptionMapper is handed to injectConfig despite its field being called
    // analyticsProvider.
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }

  public static EducationViewModel_Factory create(Provider<RetrieveUserEducationUseCase> viewProvider,
      Provider<SchedulerProvider> navigatorProvider, Provider<EducationItemMapper> stateProvider,
      Provider<EducationLevelMapper> modelProvider,
      Provider<EducationViewToEntityMapper> routerProvider,
      Provider<FetchEducationUseCase> mapperProvider,
      Provider<RetrieveEducationLevelUseCase> editStateProvider,
      Provider<UpdateEducationUseCase> membersInjectorProvider, Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    return new EducationViewModel_Factory(viewProvider, navigatorProvider, stateProvider, modelProvider, routerProvider, mapperProvider, editStateProvider, membersInjectorProvider, userProvider, analyticsProvider);
  }

  /**
   * Static entry point that takes resolved instances; it skips the user and config injection that
   * get() performs.
   */
  public static EducationViewModel newInstance(RetrieveUserEducationUseCase view,
      SchedulerProvider navigator, EducationItemMapper state, EducationLevelMapper model,
      EducationViewToEntityMapper router, FetchEducationUseCase mapper,
      RetrieveEducationLevelUseCase editState, UpdateEducationUseCase membersInjector) {
    return new EducationViewModel(view, navigator, state, model, router, mapper, editState, membersInjector);
  }
}
