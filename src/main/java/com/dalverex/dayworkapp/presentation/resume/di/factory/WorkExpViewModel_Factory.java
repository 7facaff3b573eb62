/*
 * Creates WorkExpViewModel objects. The constructor and create keep six providers. get resolves
 * the retrieve, scheduler, fetch and update dependencies into newInstance. It then sets the login
 * check with injectUser and the exception mapper with injectConfig on the finished object. The
 * factory holds no mutable state, so repeated get calls differ only in what the providers return.
 */
package com.dalverex.dayworkapp.presentation.resume.di.factory;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import app.error.mapper.DayWorkExceptionMapper;
import resume.workexp.FetchWorkExpStateUseCase;
import resume.workexp.RetrieveWorkExpStateUseCase;
import resume.workexp.UpdateWorkExpStateUseCase;

/**
 * Builds a WorkExpViewModel from six providers: four feed the constructor and two are injected
 * after it.
 */
@SuppressWarnings("unused")
public final class WorkExpViewModel_Factory implements dagger.internal.Factory<WorkExpViewModel> {

    /**
     * Field names do not follow their element types; the types decide which constructor argument
     * each provider feeds.
     */
    private final javax.inject.Provider<RetrieveWorkExpStateUseCase> presenterProvider;
    /**
     * Supplies the SchedulerProvider, which is passed second to the constructor.
     */
    private final javax.inject.Provider<SchedulerProvider> storeProvider;
    /**
     * Supplies the FetchWorkExpStateUseCase, the third constructor argument.
     */
    private final javax.inject.Provider<FetchWorkExpStateUseCase> repositoryProvider;
    /**
     * Supplies the UpdateWorkExpStateUseCase, the fourth and last constructor argument.
     */
    private final javax.inject.Provider<UpdateWorkExpStateUseCase> serviceProvider;
    /**
     * Supplies the CheckUserLoggedIn handed to injectUser; it is never a constructor argument.
     */
    private final javax.inject.Provider<CheckUserLoggedIn> userProvider;
    /**
     * Supplies the DayWorkExceptionMapper that injectConfig receives as the last step of get.
     */
    private final javax.inject.Provider<DayWorkExceptionMapper> preferencesProvider;

    /**
     * Parameter order must match the order that create and every caller use, because several
     * providers share a shape and a swap would put the wrong provider in the wrong field.
     */
    public WorkExpViewModel_Factory(javax.inject.Provider<RetrieveWorkExpStateUseCase> presenterProvider,
                                  javax.inject.Provider<SchedulerProvider> storeProvider,
                                  javax.inject.Provider<FetchWorkExpStateUseCase> repositoryProvider,
                                  javax.inject.Provider<UpdateWorkExpStateUseCase> serviceProvider,
                                  javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                  javax.inject.Provider<DayWorkExceptionMapper> preferencesProvider) {
        // Each field keeps the provider itself. No get call happens here, so constructing the
        // factory resolves nothing.
        this.presenterProvider = presenterProvider;
        this.storeProvider = storeProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.userProvider = userProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point that only forwards to the constructor; it keeps the same parameter order.
     */
    public static WorkExpViewModel_Factory create(javax.inject.Provider<RetrieveWorkExpStateUseCase> presenterProvider,
                                                javax.inject.Provider<SchedulerProvider> storeProvider,
                                                javax.inject.Provider<FetchWorkExpStateUseCase> repositoryProvider,
                                                javax.inject.Provider<UpdateWorkExpStateUseCase> serviceProvider,
                                                javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                                javax.inject.Provider<DayWorkExceptionMapper> preferencesProvider) {
        // Returns a new factory each time. Unlike the mapper factories there is no shared holder,
        // because each instance carries its own providers.
        return new WorkExpViewModel_Factory(presenterProvider, storeProvider, repositoryProvider,
                serviceProvider, userProvider, preferencesProvider);
    }

    /**
     * Builds the view model without the user and exception-mapper dependencies, so an instance
     * made here alone has neither injected.
     */
    public static WorkExpViewModel newInstance(RetrieveWorkExpStateUseCase presenter,
                                               SchedulerProvider store,
                                               FetchWorkExpStateUseCase repository,
                                               UpdateWorkExpStateUseCase service) {
        // Passes the arguments straight through; any null handling is left to the WorkExpViewModel
        // constructor.
        return new WorkExpViewModel(presenter, store, repository, service);
    }

    /**
     * Every call asks each provider again and returns a new view model, so callers must not expect
     * one shared instance.
     */
    @Override
    public WorkExpViewModel get() {
        // Arguments follow the constructor order: retrieve, scheduler, fetch, update.
        WorkExpViewModel workExpViewModel = newInstance(presenterProvider.get(), storeProvider.get(), repositoryProvider.get(), serviceProvider.get());
        // The user and config injection runs after construction, so the constructor must not read
        // either value.
        UserContextMembersInjector.injectUser(workExpViewModel, userProvider.get());
        // Last step before the return; injectUser has already run on the same object.
        UserContextMembersInjector.injectConfig(workExpViewModel, preferencesProvider.get());
        // The caller receives the view model only after both members are injected.
        return workExpViewModel;
    }
}
