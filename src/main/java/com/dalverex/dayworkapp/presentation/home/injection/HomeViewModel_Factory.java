/*
 * Dagger-style factory that turns nine providers into a ready HomeViewModel. create only wraps the
 * providers. get pulls one instance from each and passes seven to newInstance in constructor
 * order. It then hands the login check to UserContextMembersInjector.injectUser and the exception
 * mapper to injectConfig on the new object. The factory keeps no state beyond the providers, so
 * two get calls yield two separate view models.
 */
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
    /**
     * Field names do not always match the types they hold: unitManagerProvider supplies a
     * WorkUnitActionPresenter, groupUnitManagerProvider a GroupUserWorkHandler, and
     * fullTimeUnitManagerProvider a FullTimeJobRegistrar; go by the generic type when wiring.
     */
    private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;
    private final javax.inject.Provider<UserCertificateStoreUseCase> retrieveUserCertificateUseCaseProvider;
    private final javax.inject.Provider<WorkUnitActionPresenter> unitManagerProvider;
    private final javax.inject.Provider<GroupUserWorkHandler> groupUnitManagerProvider;
    private final javax.inject.Provider<FullTimeJobRegistrar> fullTimeUnitManagerProvider;
    private final javax.inject.Provider<LoadRegisteredWorksUseCase> fetchRegisteredWorkUseCaseProvider;
    private final javax.inject.Provider<FetchFullTimeRegisteredWorksUseCase> fetchFullTimeRegisteredWorksUseCaseProvider;
    /**
     * Provides CheckUserLoggedIn, which never reaches the HomeViewModel constructor; get passes it
     * to UserContextMembersInjector.injectUser instead.
     */
    private final javax.inject.Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider;
    /**
     * Provides the DayWorkExceptionMapper that get hands to
     * UserContextMembersInjector.injectConfig, also after construction.
     */
    private final javax.inject.Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider;

    /**
     * Argument order must match the field list exactly; several providers share similar names, so
     * a swap is easy and would only be caught if the generic types differ.
     */
    public HomeViewModel_Factory(javax.inject.Provider<SchedulerProvider> schedulerProviderProvider, javax.inject.Provider<UserCertificateStoreUseCase> retrieveUserCertificateUseCaseProvider, javax.inject.Provider<WorkUnitActionPresenter> unitManagerProvider, javax.inject.Provider<GroupUserWorkHandler> groupUnitManagerProvider, javax.inject.Provider<FullTimeJobRegistrar> fullTimeUnitManagerProvider, javax.inject.Provider<LoadRegisteredWorksUseCase> fetchRegisteredWorkUseCaseProvider, javax.inject.Provider<FetchFullTimeRegisteredWorksUseCase> fetchFullTimeRegisteredWorksUseCaseProvider, javax.inject.Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider, javax.inject.Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
        // Only stores the providers; none is queried here, so building the factory creates no
        // dependencies, and a failing binding surfaces only when get runs.
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.retrieveUserCertificateUseCaseProvider = retrieveUserCertificateUseCaseProvider;
        this.unitManagerProvider = unitManagerProvider;
        this.groupUnitManagerProvider = groupUnitManagerProvider;
        this.fullTimeUnitManagerProvider = fullTimeUnitManagerProvider;
        this.fetchRegisteredWorkUseCaseProvider = fetchRegisteredWorkUseCaseProvider;
        this.fetchFullTimeRegisteredWorksUseCaseProvider = fetchFullTimeRegisteredWorksUseCaseProvider;
        this.checkIfUserSessionFoundUseCaseProvider = checkIfUserSessionFoundUseCaseProvider;
        this.entityToViewErrorMapperProvider = entityToViewErrorMapperProvider;
    }

    /**
     * Static entry point equal to the constructor; it adds no caching, so two create calls give
     * two independent factories.
     */
    public static HomeViewModel_Factory create(javax.inject.Provider<SchedulerProvider> schedulerProviderProvider, javax.inject.Provider<UserCertificateStoreUseCase> retrieveUserCertificateUseCaseProvider, javax.inject.Provider<WorkUnitActionPresenter> unitManagerProvider, javax.inject.Provider<GroupUserWorkHandler> groupUnitManagerProvider, javax.inject.Provider<FullTimeJobRegistrar> fullTimeUnitManagerProvider, javax.inject.Provider<LoadRegisteredWorksUseCase> fetchRegisteredWorkUseCaseProvider, javax.inject.Provider<FetchFullTimeRegisteredWorksUseCase> fetchFullTimeRegisteredWorksUseCaseProvider, javax.inject.Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider, javax.inject.Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
        return new HomeViewModel_Factory(schedulerProviderProvider, retrieveUserCertificateUseCaseProvider, unitManagerProvider, groupUnitManagerProvider, fullTimeUnitManagerProvider, fetchRegisteredWorkUseCaseProvider, fetchFullTimeRegisteredWorksUseCaseProvider, checkIfUserSessionFoundUseCaseProvider, entityToViewErrorMapperProvider);
    }

    /**
     * Takes only the seven constructor dependencies; the login check and exception mapper are not
     * part of construction and must be set with UserContextMembersInjector after this returns.
     */
    public static HomeViewModel newInstance(SchedulerProvider schedulerProvider, UserCertificateStoreUseCase userCertificateStoreUseCase, WorkUnitActionPresenter workUnitActionPresenter, GroupUserWorkHandler groupUserWorkHandler, FullTimeJobRegistrar fullTimeJobRegistrar, LoadRegisteredWorksUseCase loadRegisteredWorksUseCase, FetchFullTimeRegisteredWorksUseCase fetchFullTimeRegisteredWorksUseCase) {
        // Plain constructor call: no provider is involved, so whatever instances are passed end up
        // in the view model as given.
        return new HomeViewModel(schedulerProvider, userCertificateStoreUseCase, workUnitActionPresenter, groupUserWorkHandler, fullTimeJobRegistrar, loadRegisteredWorksUseCase, fetchFullTimeRegisteredWorksUseCase);
    }

    /**
     * Java evaluates the provider calls left to right in argument order; if one throws, the view
     * model is never built and the user and config injection are skipped.
     */
    @Override
    public HomeViewModel get() {
        // Every provider is queried per call, so each HomeViewModel gets whatever instances the
        // bindings hand out, shared or fresh.
        HomeViewModel newInstance = newInstance(this.schedulerProviderProvider.get(), this.retrieveUserCertificateUseCaseProvider.get(), this.unitManagerProvider.get(), this.groupUnitManagerProvider.get(), this.fullTimeUnitManagerProvider.get(), this.fetchRegisteredWorkUseCaseProvider.get(), this.fetchFullTimeRegisteredWorksUseCaseProvider.get());
        // User and config injection come after construction, so the constructor itself must not
        // rely on either value being set.
        UserContextMembersInjector.injectUser(newInstance, this.checkIfUserSessionFoundUseCaseProvider.get());
        // injectConfig runs after injectUser, and nothing else touches the object before it leaves
        // the factory with both fields set.
        UserContextMembersInjector.injectConfig(newInstance, this.entityToViewErrorMapperProvider.get());
        return newInstance;
    }
}
