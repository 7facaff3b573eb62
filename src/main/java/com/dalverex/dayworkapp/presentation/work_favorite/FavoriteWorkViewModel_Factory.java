/*
 * Builds a FavoriteWorkViewModel for Dagger in two phases, like the other view model factories in
 * this document. get resolves seven providers and passes them through newInstance to the
 * constructor: GetFavoriteWorksUseCase, RetrieveWorkCategoriesUseCase, SchedulerProvider, an
 * Android Context, WorkListMapper, FetchFavoriteWorksUseCase and WorkMessages. It then sets a
 * CheckUserLoggedIn through UserContextMembersInjector.injectUser and a DayWorkExceptionMapper
 * through injectConfig before returning. None of the nine providers is resolved before get.
 */
package com.dalverex.dayworkapp.presentation.work_favorite;

import android.content.Context;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.GetFavoriteWorksUseCase;
import com.dalverex.dayworkapp.domain.work.FetchFavoriteWorksUseCase;
import com.dalverex.dayworkapp.domain.work.RetrieveWorkCategoriesUseCase;
import com.dalverex.dayworkapp.domain.work.WorkMessages;
import com.dalverex.dayworkapp.presentation.home.workboard.WorkListMapper;

import app.error.mapper.DayWorkExceptionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FavoriteWorkViewModel.
 */
public final class FavoriteWorkViewModel_Factory implements Factory<FavoriteWorkViewModel> {
  /**
   * Supplies GetFavoriteWorksUseCase, the first constructor argument.
   */
  private final Provider<GetFavoriteWorksUseCase> retrieveFavoriteWorkUseCaseProvider;

  /**
   * Supplies RetrieveWorkCategoriesUseCase, the second constructor argument.
   */
  private final Provider<RetrieveWorkCategoriesUseCase> retrieveWorkCategoryUseCaseProvider;

  /**
   * Supplies the SchedulerProvider, the third constructor argument.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Supplies the Android Context, the fourth constructor argument. It is resolved on every get, so
   * each view model receives whatever Context the binding yields at that moment.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the WorkListMapper, the fifth constructor argument.
   */
  private final Provider<WorkListMapper> jobNormalMapperProvider;

  /**
   * Supplies FetchFavoriteWorksUseCase, the sixth constructor argument. Its type is distinct from
   * the GetFavoriteWorksUseCase in the first position, so a swap of the two fails to compile.
   */
  private final Provider<FetchFavoriteWorksUseCase> fetchFavoriteWorkUseCaseProvider;

  /**
   * Supplies WorkMessages, the seventh and last constructor argument.
   */
  private final Provider<WorkMessages> mWorkMessageProvider;

  /**
   * Supplies the CheckUserLoggedIn, used only for injectUser after construction.
   */
  private final Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider;

  /**
   * Supplies the DayWorkExceptionMapper, used only for injectConfig as the final step of get.
   */
  private final Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider;

  /**
   * Parameter order matches the fields: the seven constructor dependencies first, then the two
   * post-construction members.
   */
  public FavoriteWorkViewModel_Factory(Provider<GetFavoriteWorksUseCase> retrieveFavoriteWorkUseCaseProvider,
      Provider<RetrieveWorkCategoriesUseCase> retrieveWorkCategoryUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<Context> contextProvider,
      Provider<WorkListMapper> jobNormalMapperProvider,
      Provider<FetchFavoriteWorksUseCase> fetchFavoriteWorkUseCaseProvider,
      Provider<WorkMessages> mWorkMessageProvider, Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
      Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    this.retrieveFavoriteWorkUseCaseProvider = retrieveFavoriteWorkUseCaseProvider;
    this.retrieveWorkCategoryUseCaseProvider = retrieveWorkCategoryUseCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.contextProvider = contextProvider;
    this.jobNormalMapperProvider = jobNormalMapperProvider;
    this.fetchFavoriteWorkUseCaseProvider = fetchFavoriteWorkUseCaseProvider;
    this.mWorkMessageProvider = mWorkMessageProvider;
    this.checkIfUserSessionFoundUseCaseProvider = checkIfUserSessionFoundUseCaseProvider;
    this.entityToViewErrorMapperProvider = entityToViewErrorMapperProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static FavoriteWorkViewModel_Factory create(
      Provider<GetFavoriteWorksUseCase> retrieveFavoriteWorkUseCaseProvider,
      Provider<RetrieveWorkCategoriesUseCase> retrieveWorkCategoryUseCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<Context> contextProvider,
      Provider<WorkListMapper> jobNormalMapperProvider,
      Provider<FetchFavoriteWorksUseCase> fetchFavoriteWorkUseCaseProvider,
      Provider<WorkMessages> mWorkMessageProvider, Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
      Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    return new FavoriteWorkViewModel_Factory(retrieveFavoriteWorkUseCaseProvider, retrieveWorkCategoryUseCaseProvider, schedulerProviderProvider, contextProvider, jobNormalMapperProvider, fetchFavoriteWorkUseCaseProvider, mWorkMessageProvider, checkIfUserSessionFoundUseCaseProvider, entityToViewErrorMapperProvider);
  }

  /**
   * Takes only the seven constructor arguments. The user check and exception mapper are not passed
   * here, so an instance built through this method alone has them unset until they are injected
   * separately.
   */
  public static FavoriteWorkViewModel newInstance(GetFavoriteWorksUseCase retrieveFavoriteWorkUseCase,
      RetrieveWorkCategoriesUseCase retrieveWorkCategoryUseCase, SchedulerProvider schedulerProvider, Context context,
      WorkListMapper jobNormalMapper, FetchFavoriteWorksUseCase fetchFavoriteWorkUseCase,
      WorkMessages mWorkMessage) {
    return new FavoriteWorkViewModel(retrieveFavoriteWorkUseCase, retrieveWorkCategoryUseCase, schedulerProvider, context, jobNormalMapper, fetchFavoriteWorkUseCase, mWorkMessage);
  }

  @Override
  public FavoriteWorkViewModel get() {
    // Providers are resolved in constructor-parameter order. Reordering the arguments must match
    // the FavoriteWorkViewModel constructor exactly, since several parameters could be confused by
    // name alone.
    FavoriteWorkViewModel instance = newInstance(retrieveFavoriteWorkUseCaseProvider.get(), retrieveWorkCategoryUseCaseProvider.get(), schedulerProviderProvider.get(), contextProvider.get(), jobNormalMapperProvider.get(), fetchFavoriteWorkUseCaseProvider.get(), mWorkMessageProvider.get());
    // Field injection runs after construction, so the constructor of FavoriteWorkViewModel cannot
    // rely on the user check or exception mapper being set.
    UserContextMembersInjector.injectUser(instance, checkIfUserSessionFoundUseCaseProvider.get());
    // The exception mapper is injected last; anything reading it must run after get returns.
    UserContextMembersInjector.injectConfig(instance, entityToViewErrorMapperProvider.get());
    // No instance is kept here, so the next get resolves all nine providers again and builds
    // another view model.
    return instance;
  }
}
