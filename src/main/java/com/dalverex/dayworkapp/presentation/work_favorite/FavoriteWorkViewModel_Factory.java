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
 * Builds a FavoriteWorkViewModel, despite the class name. The provider field names do not match
 * the types they hold; trust the types.
 */
public final class FavoriteWorkViewModel_Factory implements Factory<FavoriteWorkViewModel> {
  private final Provider<GetFavoriteWorksUseCase> taskRepositoryProvider;

  private final Provider<RetrieveWorkCategoriesUseCase> timeRepositoryProvider;

  private final Provider<SchedulerProvider> settingsStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WorkListMapper> favoriteFilterProvider;

  private final Provider<FetchFavoriteWorksUseCase> workRepositoryProvider;

  private final Provider<WorkMessages> workUseCaseProvider;

  private final Provider<CheckUserLoggedIn> userSessionProvider;

  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  public FavoriteWorkViewModel_Factory(Provider<GetFavoriteWorksUseCase> taskRepositoryProvider,
      Provider<RetrieveWorkCategoriesUseCase> timeRepositoryProvider,
      Provider<SchedulerProvider> settingsStoreProvider, Provider<Context> contextProvider,
      Provider<WorkListMapper> favoriteFilterProvider,
      Provider<FetchFavoriteWorksUseCase> workRepositoryProvider,
      Provider<WorkMessages> workUseCaseProvider, Provider<CheckUserLoggedIn> userSessionProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.contextProvider = contextProvider;
    this.favoriteFilterProvider = favoriteFilterProvider;
    this.workRepositoryProvider = workRepositoryProvider;
    this.workUseCaseProvider = workUseCaseProvider;
    this.userSessionProvider = userSessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static FavoriteWorkViewModel_Factory create(
      Provider<GetFavoriteWorksUseCase> taskRepositoryProvider,
      Provider<RetrieveWorkCategoriesUseCase> timeRepositoryProvider,
      Provider<SchedulerProvider> settingsStoreProvider, Provider<Context> contextProvider,
      Provider<WorkListMapper> favoriteFilterProvider,
      Provider<FetchFavoriteWorksUseCase> workRepositoryProvider,
      Provider<WorkMessages> workUseCaseProvider, Provider<CheckUserLoggedIn> userSessionProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    return new FavoriteWorkViewModel_Factory(taskRepositoryProvider, timeRepositoryProvider, settingsStoreProvider, contextProvider, favoriteFilterProvider, workRepositoryProvider, workUseCaseProvider, userSessionProvider, analyticsProvider);
  }

  /**
   * Takes only the seven constructor arguments. The user check and exception mapper are not passed
   * here, so an instance built through this method alone has them unset until they are injected
   * separately.
   */
  public static FavoriteWorkViewModel newInstance(GetFavoriteWorksUseCase taskRepository,
      RetrieveWorkCategoriesUseCase timeRepository, SchedulerProvider settingsStore, Context context,
      WorkListMapper favoriteFilter, FetchFavoriteWorksUseCase workRepository,
      WorkMessages workUseCase) {
    return new FavoriteWorkViewModel(taskRepository, timeRepository, settingsStore, context, favoriteFilter, workRepository, workUseCase);
  }

  @Override
  public FavoriteWorkViewModel get() {
    // Providers are resolved in constructor-parameter order. Reordering the arguments must match
    // the FavoriteWorkViewModel constructor exactly, since several parameters could be confused by
    // name alone.
    FavoriteWorkViewModel instance = newInstance(taskRepositoryProvider.get(), timeRepositoryProvider.get(), settingsStoreProvider.get(), contextProvider.get(), favoriteFilterProvider.get(), workRepositoryProvider.get(), workUseCaseProvider.get());
    // Field injection runs after construction, so the constructor of FavoriteWorkViewModel cannot
    // rely on the user check or exception mapper being set.
    UserContextMembersInjector.injectUser(instance, userSessionProvider.get());
    // The exception mapper is injected last; anything reading it must run after get returns.
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }
}
