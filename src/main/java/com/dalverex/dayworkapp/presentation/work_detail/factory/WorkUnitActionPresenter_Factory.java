/*
 * Assembles a WorkUnitActionPresenter for Dagger from seven dependencies: GetLocalUser,
 * UserCertificateStoreUseCase, CreateUserWork, RegisterUserWorkUseCase, CancelUserWork,
 * ConfirmUserWork and DeleteJobReadStatusUseCase. The constructor and create only hold one
 * provider for each. get resolves every provider on each call and passes the results to the static
 * newInstance, which forwards them to the presenter constructor in the same fixed order.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory;

import app.certificate.UserCertificateStoreUseCase;
import com.dalverex.dayworkapp.domain.user.GetLocalUser;
import com.dalverex.dayworkapp.domain.work.DeleteJobReadStatusUseCase;
import com.dalverex.dayworkapp.domain.work.cancel.CancelUserWork;
import com.dalverex.dayworkapp.domain.work.register.RegisterUserWorkUseCase;
import com.dalverex.dayworkapp.domain.work.confirm.ConfirmUserWork;
import com.dalverex.dayworkapp.domain.work.create.CreateUserWork;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for WorkUnitActionPresenter; the provider field names do not describe what they
 * supply, and the constructor arguments are matched by position and type.
 */
public final class WorkUnitActionPresenter_Factory implements Factory<WorkUnitActionPresenter> {
    /**
     * Supplies GetLocalUser, the first presenter argument.
     */
    private final Provider<GetLocalUser> userProvider;
    /**
     * Supplies UserCertificateStoreUseCase, the second presenter argument.
     */
    private final Provider<UserCertificateStoreUseCase> settingsProvider;
    /**
     * Supplies CreateUserWork, the third presenter argument.
     */
    private final Provider<CreateUserWork> workServiceProvider;
    /**
     * Supplies RegisterUserWorkUseCase, the fourth presenter argument.
     */
    private final Provider<RegisterUserWorkUseCase> workDetailRepositoryProvider;
    /**
     * Supplies CancelUserWork, the fifth presenter argument.
     */
    private final Provider<CancelUserWork> workRecordProvider;
    /**
     * Supplies ConfirmUserWork, the sixth presenter argument.
     */
    private final Provider<ConfirmUserWork> workSyncProvider;
    /**
     * Supplies DeleteJobReadStatusUseCase, the seventh and last presenter argument.
     */
    private final Provider<DeleteJobReadStatusUseCase> workInfoProvider;

    /**
     * Stores each provider unresolved; none of them is called until get.
     */
    public WorkUnitActionPresenter_Factory(Provider<GetLocalUser> userProvider, Provider<UserCertificateStoreUseCase> settingsProvider, Provider<CreateUserWork> workServiceProvider, Provider<RegisterUserWorkUseCase> workDetailRepositoryProvider, Provider<CancelUserWork> workRecordProvider, Provider<ConfirmUserWork> workSyncProvider, Provider<DeleteJobReadStatusUseCase> workInfoProvider) {
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.workServiceProvider = workServiceProvider;
        this.workDetailRepositoryProvider = workDetailRepositoryProvider;
        this.workRecordProvider = workRecordProvider;
        this.workSyncProvider = workSyncProvider;
        this.workInfoProvider = workInfoProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static WorkUnitActionPresenter_Factory create(Provider<GetLocalUser> userProvider, Provider<UserCertificateStoreUseCase> settingsProvider, Provider<CreateUserWork> workServiceProvider, Provider<RegisterUserWorkUseCase> workDetailRepositoryProvider, Provider<CancelUserWork> workRecordProvider, Provider<ConfirmUserWork> workSyncProvider, Provider<DeleteJobReadStatusUseCase> workInfoProvider) {
        return new WorkUnitActionPresenter_Factory(userProvider, settingsProvider, workServiceProvider, workDetailRepositoryProvider, workRecordProvider, workSyncProvider, workInfoProvider);
    }

    /**
     * Argument order must match the WorkUnitActionPresenter constructor exactly; swapping two use
     * cases of different types fails to compile, but reordering the providers in get() would not
     * be caught if types lined up.
     */
    public static WorkUnitActionPresenter newInstance(GetLocalUser getLocalUser, UserCertificateStoreUseCase userCertificateStoreUseCase, CreateUserWork createUserWork, RegisterUserWorkUseCase registerUserWorkUseCase, CancelUserWork cancelUserWork, ConfirmUserWork confirmUserWork, DeleteJobReadStatusUseCase deleteJobReadStatusUseCase) {
        return new WorkUnitActionPresenter(getLocalUser, userCertificateStoreUseCase, createUserWork, registerUserWorkUseCase, cancelUserWork, confirmUserWork, deleteJobReadStatusUseCase);
    }

    /**
     * Returns a fresh presenter per call; no instance is cached here, so callers wanting one
     * shared presenter must scope it elsewhere.
     */
    @Override // javax.inject.Provider
    public WorkUnitActionPresenter get() {
        // All seven providers are resolved on every call, left to right, even if the presenter
        // later uses only some of them.
        return newInstance(this.userProvider.get(), this.settingsProvider.get(), this.workServiceProvider.get(), this.workDetailRepositoryProvider.get(), this.workRecordProvider.get(), this.workSyncProvider.get(), this.workInfoProvider.get());
    }
}
