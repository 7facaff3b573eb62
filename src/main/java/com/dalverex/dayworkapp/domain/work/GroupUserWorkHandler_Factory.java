package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.domain.user.GetLocalUser;
import com.dalverex.dayworkapp.domain.work.cancel.CancelGroupUserWork;
import com.dalverex.dayworkapp.domain.work.confirm.ConfirmGroupUserWork;
import com.dalverex.dayworkapp.domain.work.create.CreateGroupUserWork;
import com.dalverex.dayworkapp.domain.work.register.RegisterGroupUserWorkUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GroupUserWorkHandler. Field names do not match their types; go by the generic
 * type of each provider.
 */
public final class GroupUserWorkHandler_Factory implements Factory<GroupUserWorkHandler> {
  private final Provider<CreateGroupUserWork> sessionProvider;

  private final Provider<RegisterGroupUserWorkUseCase> schedulerProvider;

  private final Provider<CancelGroupUserWork> repositoryProvider;

  private final Provider<ConfirmGroupUserWork> policyProvider;

  private final Provider<GetLocalUser> userProvider;

  /**
   * Provider for app.certificate.UserCertificateStoreUseCase, passed to the handler as its userCertificateStore argument.
   */
  private final Provider<app.certificate.UserCertificateStoreUseCase> clockProvider;

  private final Provider<DeleteJobReadStatusUseCase> configProvider;

  public GroupUserWorkHandler_Factory(Provider<CreateGroupUserWork> sessionProvider,
      Provider<RegisterGroupUserWorkUseCase> schedulerProvider,
      Provider<CancelGroupUserWork> repositoryProvider,
      Provider<ConfirmGroupUserWork> policyProvider, Provider<GetLocalUser> userProvider,
      Provider<app.certificate.UserCertificateStoreUseCase> clockProvider,
      Provider<DeleteJobReadStatusUseCase> configProvider) {
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.policyProvider = policyProvider;
    this.userProvider = userProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  public static GroupUserWorkHandler_Factory create(Provider<CreateGroupUserWork> sessionProvider,
      Provider<RegisterGroupUserWorkUseCase> schedulerProvider,
      Provider<CancelGroupUserWork> repositoryProvider,
      Provider<ConfirmGroupUserWork> policyProvider, Provider<GetLocalUser> userProvider,
      Provider<app.certificate.UserCertificateStoreUseCase> clockProvider,
      Provider<DeleteJobReadStatusUseCase> configProvider) {
    return new GroupUserWorkHandler_Factory(sessionProvider, schedulerProvider, repositoryProvider,
        policyProvider, userProvider, clockProvider, configProvider);
  }

  /**
   * Parameter order must match the GroupUserWorkHandler constructor exactly; several parameters
   * are distinct types, but reordering same-kind providers in get() would still compile if types
   * coincided.
   */
  public static GroupUserWorkHandler newInstance(CreateGroupUserWork createGroupUserWork,
      RegisterGroupUserWorkUseCase registerGroupUserWork,
      CancelGroupUserWork cancelGroupUserWork,
      ConfirmGroupUserWork confirmGroupUserWork, GetLocalUser getLocalUser,
      app.certificate.UserCertificateStoreUseCase userCertificateStore,
      DeleteJobReadStatusUseCase deleteJobReadStatus) {
    return new GroupUserWorkHandler(createGroupUserWork, registerGroupUserWork,
        cancelGroupUserWork, confirmGroupUserWork, getLocalUser, userCertificateStore,
        deleteJobReadStatus);
  }

  @Override
  public GroupUserWorkHandler get() {
    // Unlike the other factories here, no scheduler is injected after construction; the handler is
    // returned as built. All seven providers are resolved on every call.
    return newInstance(sessionProvider.get(), schedulerProvider.get(), repositoryProvider.get(),
        policyProvider.get(), userProvider.get(), clockProvider.get(), configProvider.get());
  }
}
