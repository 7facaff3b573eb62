/*
 * Dagger factory that assembles a GroupUserWorkHandler from seven collaborators: the create,
 * register, cancel and confirm group-work use cases, the local user lookup, the certificate store
 * use case and the job read status delete. The constructor and create() only keep providers; get()
 * resolves each one and hands the results to newInstance in constructor order. Nothing is
 * member-injected, so all of the handler's dependencies come through its constructor.
 */
package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.domain.user.GetLocalUser;
import com.dalverex.dayworkapp.domain.work.cancel.CancelGroupUserWork;
import com.dalverex.dayworkapp.domain.work.confirm.ConfirmGroupUserWork;
import com.dalverex.dayworkapp.domain.work.create.CreateGroupUserWork;
import com.dalverex.dayworkapp.domain.work.register.RegisterGroupUserWorkUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GroupUserWorkHandler.
 */
public final class GroupUserWorkHandler_Factory implements Factory<GroupUserWorkHandler> {
  /**
   * Supplies CreateGroupUserWork. The field name ends in UseCaseProvider though the type name does
   * not, as with the cancel and confirm fields.
   */
  private final Provider<CreateGroupUserWork> createGroupUserWorkUseCaseProvider;

  /**
   * Supplies RegisterGroupUserWorkUseCase, passed second to the handler.
   */
  private final Provider<RegisterGroupUserWorkUseCase> registerGroupUserWorkUseCaseProvider;

  /**
   * Supplies CancelGroupUserWork, the third constructor argument.
   */
  private final Provider<CancelGroupUserWork> cancelGroupUserWorkUseCaseProvider;

  /**
   * Supplies ConfirmGroupUserWork, the fourth constructor argument.
   */
  private final Provider<ConfirmGroupUserWork> confirmGroupUserWorkUseCaseProvider;

  /**
   * Supplies a GetLocalUser, passed as the handler's retrieveUserLocalUseCase argument.
   */
  private final Provider<GetLocalUser> retrieveUserLocalUseCaseProvider;

  /**
   * Provider for app.certificate.UserCertificateStoreUseCase, passed to the handler as its retrieveUserCertificateUseCase argument.
   */
  private final Provider<app.certificate.UserCertificateStoreUseCase> retrieveUserCertificateUseCaseProvider;

  /**
   * Supplies DeleteJobReadStatusUseCase, the last constructor argument.
   */
  private final Provider<DeleteJobReadStatusUseCase> deleteJobReadStatusUseCaseProvider;

  /**
   * Only stores the providers. None of their get() methods is called here, so building the factory
   * creates no use case.
   */
  public GroupUserWorkHandler_Factory(Provider<CreateGroupUserWork> createGroupUserWorkUseCaseProvider,
      Provider<RegisterGroupUserWorkUseCase> registerGroupUserWorkUseCaseProvider,
      Provider<CancelGroupUserWork> cancelGroupUserWorkUseCaseProvider,
      Provider<ConfirmGroupUserWork> confirmGroupUserWorkUseCaseProvider, Provider<GetLocalUser> retrieveUserLocalUseCaseProvider,
      Provider<app.certificate.UserCertificateStoreUseCase> retrieveUserCertificateUseCaseProvider,
      Provider<DeleteJobReadStatusUseCase> deleteJobReadStatusUseCaseProvider) {
    // Seven assignments, one per provider; all fields are final, so the set cannot change after
    // construction.
    this.createGroupUserWorkUseCaseProvider = createGroupUserWorkUseCaseProvider;
    this.registerGroupUserWorkUseCaseProvider = registerGroupUserWorkUseCaseProvider;
    this.cancelGroupUserWorkUseCaseProvider = cancelGroupUserWorkUseCaseProvider;
    this.confirmGroupUserWorkUseCaseProvider = confirmGroupUserWorkUseCaseProvider;
    this.retrieveUserLocalUseCaseProvider = retrieveUserLocalUseCaseProvider;
    this.retrieveUserCertificateUseCaseProvider = retrieveUserCertificateUseCaseProvider;
    this.deleteJobReadStatusUseCaseProvider = deleteJobReadStatusUseCaseProvider;
  }

  /**
   * Static twin of the constructor, taking the providers in the same order.
   */
  public static GroupUserWorkHandler_Factory create(Provider<CreateGroupUserWork> createGroupUserWorkUseCaseProvider,
      Provider<RegisterGroupUserWorkUseCase> registerGroupUserWorkUseCaseProvider,
      Provider<CancelGroupUserWork> cancelGroupUserWorkUseCaseProvider,
      Provider<ConfirmGroupUserWork> confirmGroupUserWorkUseCaseProvider, Provider<GetLocalUser> retrieveUserLocalUseCaseProvider,
      Provider<app.certificate.UserCertificateStoreUseCase> retrieveUserCertificateUseCaseProvider,
      Provider<DeleteJobReadStatusUseCase> deleteJobReadStatusUseCaseProvider) {
    return new GroupUserWorkHandler_Factory(createGroupUserWorkUseCaseProvider, registerGroupUserWorkUseCaseProvider, cancelGroupUserWorkUseCaseProvider,
        confirmGroupUserWorkUseCaseProvider, retrieveUserLocalUseCaseProvider, retrieveUserCertificateUseCaseProvider, deleteJobReadStatusUseCaseProvider);
  }

  /**
   * Parameter order must match the GroupUserWorkHandler constructor exactly; several parameters
   * are distinct types, but reordering same-kind providers in get() would still compile if types
   * coincided.
   */
  public static GroupUserWorkHandler newInstance(CreateGroupUserWork createGroupUserWorkUseCase,
      RegisterGroupUserWorkUseCase registerGroupUserWorkUseCase,
      CancelGroupUserWork cancelGroupUserWorkUseCase,
      ConfirmGroupUserWork confirmGroupUserWorkUseCase, GetLocalUser retrieveUserLocalUseCase,
      app.certificate.UserCertificateStoreUseCase retrieveUserCertificateUseCase,
      DeleteJobReadStatusUseCase deleteJobReadStatusUseCase) {
    // Each argument goes to the constructor position of the same name, with no null check or
    // wrapping in between.
    return new GroupUserWorkHandler(createGroupUserWorkUseCase, registerGroupUserWorkUseCase,
        cancelGroupUserWorkUseCase, confirmGroupUserWorkUseCase, retrieveUserLocalUseCase, retrieveUserCertificateUseCase,
        deleteJobReadStatusUseCase);
  }

  @Override
  public GroupUserWorkHandler get() {
    // Unlike the other factories here, no scheduler is injected after construction; the handler is
    // returned as built. All seven providers are resolved on every call.
    return newInstance(createGroupUserWorkUseCaseProvider.get(), registerGroupUserWorkUseCaseProvider.get(), cancelGroupUserWorkUseCaseProvider.get(),
        confirmGroupUserWorkUseCaseProvider.get(), retrieveUserLocalUseCaseProvider.get(), retrieveUserCertificateUseCaseProvider.get(), deleteJobReadStatusUseCaseProvider.get());
  }
}
