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
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FetchNotificationUseCase> userProvider;

  private final Provider<UpdateUserOnStartup> sessionProvider;

  private final Provider<ConclusionAndProgressUseCase> navigatorProvider;

  private final Provider<CheckWorkLeave> workProvider;

  private final Provider<SyncAppVersion> chatProvider;

  private final Provider<FetchUnreadCountUseCase> clockProvider;

  private final Provider<RetrieveUnreadChatChannelCountUseCase> chatListProvider;

  private final Provider<CertificateAndBankStatusUseCase> settingsProvider;

  private final Provider<FetchAppVersion> syncProvider;

  private final Provider<UserSatisfiedStateWatcher> userProfileProvider;

  /**
   * Not passed to the constructor; it is only set after construction in get().
   */
  private final Provider<CheckUserLoggedIn> userProvider2;

  /**
   * Also set only after construction, so this value is absent while the HomeViewModel constructor
   * runs.
   */
  private final Provider<DayWorkExceptionMapper> errorProvider;

  public HomeViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<FetchNotificationUseCase> userProvider,
      Provider<UpdateUserOnStartup> sessionProvider,
      Provider<ConclusionAndProgressUseCase> navigatorProvider, Provider<CheckWorkLeave> workProvider,
      Provider<SyncAppVersion> chatProvider, Provider<FetchUnreadCountUseCase> clockProvider,
      Provider<RetrieveUnreadChatChannelCountUseCase> chatListProvider,
      Provider<CertificateAndBankStatusUseCase> settingsProvider,
      Provider<FetchAppVersion> syncProvider,
      Provider<UserSatisfiedStateWatcher> userProfileProvider,
      Provider<CheckUserLoggedIn> userProvider2, Provider<DayWorkExceptionMapper> errorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.workProvider = workProvider;
    this.chatProvider = chatProvider;
    this.clockProvider = clockProvider;
    this.chatListProvider = chatListProvider;
    this.settingsProvider = settingsProvider;
    this.syncProvider = syncProvider;
    this.userProfileProvider = userProfileProvider;
    this.userProvider2 = userProvider2;
    this.errorProvider = errorProvider;
  }

  @Override
  public HomeViewModel get() {
    // Constructor arguments are positional and the field names do not match their types, so keep
    // this order in step with newInstance.
    HomeViewModel instance = newInstance(schedulerProvider.get(), userProvider.get(), sessionProvider.get(), navigatorProvider.get(), workProvider.get(), chatProvider.get(), clockProvider.get(), chatListProvider.get(), settingsProvider.get(), syncProvider.get(), userProfileProvider.get());
    // Set after construction, so HomeViewModel must not use the user check or the exception mapper
    // from its constructor.
    UserContextMembersInjector.injectUser(instance, userProvider2.get());
    UserContextMembersInjector.injectConfig(instance, errorProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<FetchNotificationUseCase> userProvider,
      Provider<UpdateUserOnStartup> sessionProvider,
      Provider<ConclusionAndProgressUseCase> navigatorProvider, Provider<CheckWorkLeave> workProvider,
      Provider<SyncAppVersion> chatProvider, Provider<FetchUnreadCountUseCase> clockProvider,
      Provider<RetrieveUnreadChatChannelCountUseCase> chatListProvider,
      Provider<CertificateAndBankStatusUseCase> settingsProvider,
      Provider<FetchAppVersion> syncProvider,
      Provider<UserSatisfiedStateWatcher> userProfileProvider,
      Provider<CheckUserLoggedIn> userProvider2, Provider<DayWorkExceptionMapper> errorProvider) {
    return new HomeViewModel_Factory(schedulerProvider, userProvider, sessionProvider, navigatorProvider, workProvider, chatProvider, clockProvider, chatListProvider, settingsProvider, syncProvider, userProfileProvider, userProvider2, errorProvider);
  }

  /**
   * Returns a view model without the user check and exception mapper set; a caller using this
   * directly must inject both.
   */
  public static HomeViewModel newInstance(SchedulerProvider schedulerProvider,
      FetchNotificationUseCase userProvider, UpdateUserOnStartup sessionProvider,
      ConclusionAndProgressUseCase navigatorProvider, CheckWorkLeave workProvider,
      SyncAppVersion chatProvider, FetchUnreadCountUseCase clockProvider,
      RetrieveUnreadChatChannelCountUseCase chatListProvider,
      CertificateAndBankStatusUseCase settingsProvider, FetchAppVersion syncProvider,
      UserSatisfiedStateWatcher userProfileProvider) {
    return new HomeViewModel(schedulerProvider, userProvider, sessionProvider, navigatorProvider, workProvider, chatProvider, clockProvider, chatListProvider, settingsProvider, syncProvider, userProfileProvider);
  }
}
