/*
 * Provides HomeViewModel instances to Dagger. get() resolves eleven providers in constructor order
 * and passes them to newInstance. It then resolves the last two, the logged-in check and the
 * exception mapper, and sets them through UserContextMembersInjector.injectUser and injectConfig.
 * HomeViewModel's init block starts its subscriptions inside the constructor, so that work begins
 * before those two members are set. create only wraps the thirteen providers, and nothing is
 * resolved until get().
 */
package com.dalverex.dayworkapp.presentation.home;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.user.UpdateUserOnStartup;
import com.dalverex.dayworkapp.domain.user.UserSatisfiedStateWatcher;
import com.dalverex.dayworkapp.domain.work.leave.CheckWorkLeave;
import com.dalverex.dayworkapp.domain.chat_list.RetrieveUnreadChatChannelCountUseCase;
import app.notification.FetchNotificationUseCase;
import app.notification.FetchUnreadCountUseCase;
import app.resume.education.factory.ConclusionAndProgressUseCase;
import app.version.SyncAppVersion;
import app.version.FetchAppVersion;
import app.account.usecase.CertificateAndBankStatusUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a HomeViewModel in two steps: eleven dependencies go through the constructor, and two
 * more are set afterwards through the user context members injector.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Yields the SchedulerProvider whose io() scheduler HomeViewModel uses for its four counter
   * streams.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<FetchNotificationUseCase> fetchNotificationUseCaseProvider;

  private final Provider<UpdateUserOnStartup> updateUserOnStartupProvider;

  private final Provider<ConclusionAndProgressUseCase> fetchConclusionAndProgressUseCaseProvider;

  private final Provider<CheckWorkLeave> checkWorkLeaveProvider;

  private final Provider<SyncAppVersion> syncAppVersionProvider;

  /**
   * This provider and the next three feed the streams HomeViewModel subscribes to in its init
   * block. They are passed only to the constructor and are not kept as properties of the view
   * model.
   */
  private final Provider<FetchUnreadCountUseCase> fetchUnreadCountUseCaseProvider;

  private final Provider<RetrieveUnreadChatChannelCountUseCase> retrieveUnreadChatChannelCountUseCaseProvider;

  private final Provider<CertificateAndBankStatusUseCase> certificateAndBankStatusUseCaseProvider;

  private final Provider<FetchAppVersion> fetchAppVersionProvider;

  /**
   * Also used only during construction. The watcher is handed the view model's disposables and its
   * postEvent.
   */
  private final Provider<UserSatisfiedStateWatcher> userSatisfiedStateWatcherProvider;

  /**
   * Not passed to the constructor; it is only set after construction in get().
   */
  private final Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider;

  /**
   * Also set only after construction, so this value is absent while the HomeViewModel constructor
   * runs.
   */
  private final Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider;

  /**
   * Stores the thirteen providers without resolving any, so a missing or failing binding first
   * shows up in get().
   */
  public HomeViewModel_Factory(Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FetchNotificationUseCase> fetchNotificationUseCaseProvider,
      Provider<UpdateUserOnStartup> updateUserOnStartupProvider,
      Provider<ConclusionAndProgressUseCase> fetchConclusionAndProgressUseCaseProvider, Provider<CheckWorkLeave> checkWorkLeaveProvider,
      Provider<SyncAppVersion> syncAppVersionProvider, Provider<FetchUnreadCountUseCase> fetchUnreadCountUseCaseProvider,
      Provider<RetrieveUnreadChatChannelCountUseCase> retrieveUnreadChatChannelCountUseCaseProvider,
      Provider<CertificateAndBankStatusUseCase> certificateAndBankStatusUseCaseProvider,
      Provider<FetchAppVersion> fetchAppVersionProvider,
      Provider<UserSatisfiedStateWatcher> userSatisfiedStateWatcherProvider,
      Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider, Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.fetchNotificationUseCaseProvider = fetchNotificationUseCaseProvider;
    this.updateUserOnStartupProvider = updateUserOnStartupProvider;
    this.fetchConclusionAndProgressUseCaseProvider = fetchConclusionAndProgressUseCaseProvider;
    this.checkWorkLeaveProvider = checkWorkLeaveProvider;
    this.syncAppVersionProvider = syncAppVersionProvider;
    this.fetchUnreadCountUseCaseProvider = fetchUnreadCountUseCaseProvider;
    this.retrieveUnreadChatChannelCountUseCaseProvider = retrieveUnreadChatChannelCountUseCaseProvider;
    this.certificateAndBankStatusUseCaseProvider = certificateAndBankStatusUseCaseProvider;
    this.fetchAppVersionProvider = fetchAppVersionProvider;
    this.userSatisfiedStateWatcherProvider = userSatisfiedStateWatcherProvider;
    this.checkIfUserSessionFoundUseCaseProvider = checkIfUserSessionFoundUseCaseProvider;
    this.entityToViewErrorMapperProvider = entityToViewErrorMapperProvider;
  }

  @Override
  public HomeViewModel get() {
    // Constructor arguments are positional, so keep this order in step with newInstance.
    HomeViewModel instance = newInstance(schedulerProviderProvider.get(), fetchNotificationUseCaseProvider.get(), updateUserOnStartupProvider.get(), fetchConclusionAndProgressUseCaseProvider.get(), checkWorkLeaveProvider.get(), syncAppVersionProvider.get(), fetchUnreadCountUseCaseProvider.get(), retrieveUnreadChatChannelCountUseCaseProvider.get(), certificateAndBankStatusUseCaseProvider.get(), fetchAppVersionProvider.get(), userSatisfiedStateWatcherProvider.get());
    // Set after construction, so HomeViewModel must not use the user check or the exception mapper
    // from its constructor.
    UserContextMembersInjector.injectUser(instance, checkIfUserSessionFoundUseCaseProvider.get());
    // After this line the view model is complete. Returning before it would hand out an instance
    // without the exception mapper.
    UserContextMembersInjector.injectConfig(instance, entityToViewErrorMapperProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FetchNotificationUseCase> fetchNotificationUseCaseProvider,
      Provider<UpdateUserOnStartup> updateUserOnStartupProvider,
      Provider<ConclusionAndProgressUseCase> fetchConclusionAndProgressUseCaseProvider, Provider<CheckWorkLeave> checkWorkLeaveProvider,
      Provider<SyncAppVersion> syncAppVersionProvider, Provider<FetchUnreadCountUseCase> fetchUnreadCountUseCaseProvider,
      Provider<RetrieveUnreadChatChannelCountUseCase> retrieveUnreadChatChannelCountUseCaseProvider,
      Provider<CertificateAndBankStatusUseCase> certificateAndBankStatusUseCaseProvider,
      Provider<FetchAppVersion> fetchAppVersionProvider,
      Provider<UserSatisfiedStateWatcher> userSatisfiedStateWatcherProvider,
      Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider, Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
    // Argument order matches the constructor. All thirteen provider types differ, so Java accepts
    // a swap only if one type is assignable to the other.
    return new HomeViewModel_Factory(schedulerProviderProvider, fetchNotificationUseCaseProvider, updateUserOnStartupProvider, fetchConclusionAndProgressUseCaseProvider, checkWorkLeaveProvider, syncAppVersionProvider, fetchUnreadCountUseCaseProvider, retrieveUnreadChatChannelCountUseCaseProvider, certificateAndBankStatusUseCaseProvider, fetchAppVersionProvider, userSatisfiedStateWatcherProvider, checkIfUserSessionFoundUseCaseProvider, entityToViewErrorMapperProvider);
  }

  /**
   * Returns a view model without the user check and exception mapper set; a caller using this
   * directly must inject both.
   */
  public static HomeViewModel newInstance(SchedulerProvider schedulerProvider,
      FetchNotificationUseCase fetchNotificationUseCase, UpdateUserOnStartup updateUserOnStartup,
      ConclusionAndProgressUseCase fetchConclusionAndProgressUseCase, CheckWorkLeave checkWorkLeave,
      SyncAppVersion syncAppVersion, FetchUnreadCountUseCase fetchUnreadCountUseCase,
      RetrieveUnreadChatChannelCountUseCase retrieveUnreadChatChannelCountUseCase,
      CertificateAndBankStatusUseCase certificateAndBankStatusUseCase, FetchAppVersion fetchAppVersion,
      UserSatisfiedStateWatcher userSatisfiedStateWatcher) {
    // Calls the primary constructor, whose init block starts the subscriptions at once. Calling
    // newInstance directly, for example in a test, therefore invokes the use cases immediately.
    return new HomeViewModel(schedulerProvider, fetchNotificationUseCase, updateUserOnStartup, fetchConclusionAndProgressUseCase, checkWorkLeave, syncAppVersion, fetchUnreadCountUseCase, retrieveUnreadChatChannelCountUseCase, certificateAndBankStatusUseCase, fetchAppVersion, userSatisfiedStateWatcher);
  }
}
