package com.dalverex.dayworkapp.presentation.home.injection;

import app.certificate.UserCertificateStoreUseCase;
import app.error.mapper.DayWorkExceptionMapper;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.FetchFullTimeRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.GroupUserWorkHandler;
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;
import com.dalverex.dayworkapp.presentation.work_detail.detail.FullTimeJobRegistrar;
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionPresenter;

/**
 * Builds HomeViewModel from nine providers: seven go to the constructor, and the last two are
 * injected into fields afterwards.
 */
public final class HomeViewModel_Factory implements dagger.internal.Factory<HomeViewModel> {
    private final javax.inject.Provider<SchedulerProvider> coreProvider;
    private final javax.inject.Provider<UserCertificateStoreUseCase> dataProvider;
    private final javax.inject.Provider<WorkUnitActionPresenter> detailProvider;
    private final javax.inject.Provider<GroupUserWorkHandler> workProvider;
    private final javax.inject.Provider<FullTimeJobRegistrar> detailScreenProvider;
    private final javax.inject.Provider<LoadRegisteredWorksUseCase> workUnitProvider;
    private final javax.inject.Provider<FetchFullTimeRegisteredWorksUseCase> approvalProvider;
    private final javax.inject.Provider<CheckUserLoggedIn> userProvider;
    private final javax.inject.Provider<DayWorkExceptionMapper> sessionProvider;

    /**
     * Argument order must match the field list exactly; several providers share similar names, so
     * a swap is easy and would only be caught if the generic types differ.
     */
    public HomeViewModel_Factory(javax.inject.Provider<SchedulerProvider> coreProvider, javax.inject.Provider<UserCertificateStoreUseCase> dataProvider, javax.inject.Provider<WorkUnitActionPresenter> detailProvider, javax.inject.Provider<GroupUserWorkHandler> workProvider, javax.inject.Provider<FullTimeJobRegistrar> detailScreenProvider, javax.inject.Provider<LoadRegisteredWorksUseCase> workUnitProvider, javax.inject.Provider<FetchFullTimeRegisteredWorksUseCase> approvalProvider, javax.inject.Provider<CheckUserLoggedIn> userProvider, javax.inject.Provider<DayWorkExceptionMapper> sessionProvider) {
        this.coreProvider = coreProvider;
        this.dataProvider = dataProvider;
        this.detailProvider = detailProvider;
        this.workProvider = workProvider;
        this.detailScreenProvider = detailScreenProvider;
        this.workUnitProvider = workUnitProvider;
        this.approvalProvider = approvalProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
    }

    public static HomeViewModel_Factory create(javax.inject.Provider<SchedulerProvider> coreProvider, javax.inject.Provider<UserCertificateStoreUseCase> dataProvider, javax.inject.Provider<WorkUnitActionPresenter> detailProvider, javax.inject.Provider<GroupUserWorkHandler> workProvider, javax.inject.Provider<FullTimeJobRegistrar> detailScreenProvider, javax.inject.Provider<LoadRegisteredWorksUseCase> workUnitProvider, javax.inject.Provider<FetchFullTimeRegisteredWorksUseCase> approvalProvider, javax.inject.Provider<CheckUserLoggedIn> userProvider, javax.inject.Provider<DayWorkExceptionMapper> sessionProvider) {
        return new HomeViewModel_Factory(coreProvider, dataProvider, detailProvider, workProvider, detailScreenProvider, workUnitProvider, approvalProvider, userProvider, sessionProvider);
    }

    /**
     * Takes only the seven constructor dependencies; the login check and exception mapper are not
     * part of construction and must be set with UserContextMembersInjector after this returns.
     */
    public static HomeViewModel newInstance(SchedulerProvider schedulerProvider, UserCertificateStoreUseCase userCertificateStoreUseCase, WorkUnitActionPresenter workUnitActionPresenter, GroupUserWorkHandler groupUserWorkHandler, FullTimeJobRegistrar fullTimeJobRegistrar, LoadRegisteredWorksUseCase loadRegisteredWorksUseCase, FetchFullTimeRegisteredWorksUseCase fetchFullTimeRegisteredWorksUseCase) {
        return new HomeViewModel(schedulerProvider, userCertificateStoreUseCase, workUnitActionPresenter, groupUserWorkHandler, fullTimeJobRegistrar, loadRegisteredWorksUseCase, fetchFullTimeRegisteredWorksUseCase);
    }

    @Override
    public HomeViewModel get() {
        // Every provider is queried per call, so each HomeViewModel gets whatever instances the
        // bindings hand out, shared or fresh.
        HomeViewModel newInstance = newInstance(this.coreProvider.get(), this.dataProvider.get(), this.detailProvider.get(), this.workProvider.get(), this.detailScreenProvider.get(), this.workUnitProvider.get(), this.approvalProvider.get());
        // User and config injection come after construction, so the constructor itself must not
        // rely on either value being set.
        UserContextMembersInjector.injectUser(newInstance, this.userProvider.get());
        // sessionProvider supplies the DayWorkExceptionMapper here despite its name; it goes in
        // through injectConfig.
        UserContextMembersInjector.injectConfig(newInstance, this.sessionProvider.get());
        return newInstance;
    }
}
