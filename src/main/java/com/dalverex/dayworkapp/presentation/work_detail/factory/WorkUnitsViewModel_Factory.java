/*
 * Builds a WorkUnitsViewModel for Dagger in two phases. get first resolves eight providers and
 * passes them to newInstance, which calls the WorkUnitsViewModel constructor. It then hands the
 * new instance to UserContextMembersInjector, which receives a CheckUserLoggedIn through
 * injectUser and a DayWorkExceptionMapper through injectConfig. The constructor and create only
 * store the ten providers, none of which is resolved before get. Three of the inputs,
 * UnitGroupingMapper, WorkStartDateComparator and WorkUnitActionPresenter, are types built by the
 * other factories in this package.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory;

import app.error.mapper.DayWorkExceptionMapper;
import app.work.FetchWorkUnits;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.GroupUserWorkHandler;
import com.dalverex.dayworkapp.domain.work.LoadRegisteredWorksUseCase;
import com.dalverex.dayworkapp.domain.work.WorkMessages;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for WorkUnitsViewModel, which needs constructor arguments plus two members set
 * after construction.
 */
public final class WorkUnitsViewModel_Factory implements Factory<WorkUnitsViewModel> {
    /**
     * Supplies the SchedulerProvider, the first constructor argument.
     */
    private final Provider<SchedulerProvider> coreContextProvider;
    /**
     * Supplies WorkMessages, the second constructor argument.
     */
    private final Provider<WorkMessages> workLoaderProvider;
    /**
     * Supplies the UnitGroupingMapper, the third constructor argument.
     */
    private final Provider<UnitGroupingMapper> presenterProvider;
    /**
     * Supplies the WorkStartDateComparator, the fourth constructor argument.
     */
    private final Provider<WorkStartDateComparator> workRepositoryProvider;
    /**
     * Supplies LoadRegisteredWorksUseCase, the fifth constructor argument.
     */
    private final Provider<LoadRegisteredWorksUseCase> workRegistryProvider;
    /**
     * Supplies GroupUserWorkHandler, the sixth constructor argument.
     */
    private final Provider<GroupUserWorkHandler> workProviderProvider;
    /**
     * Supplies the WorkUnitActionPresenter, the seventh constructor argument.
     */
    private final Provider<WorkUnitActionPresenter> interactorProvider;
    /**
     * Supplies FetchWorkUnits, the eighth and last constructor argument.
     */
    private final Provider<FetchWorkUnits> analyticsProvider;
    /**
     * Supplies the CheckUserLoggedIn that is passed to injectUser after construction, not to the
     * constructor.
     */
    private final Provider<CheckUserLoggedIn> userProvider;
    /**
     * Supplies the DayWorkExceptionMapper that is passed to injectConfig, the final step of get.
     */
    private final Provider<DayWorkExceptionMapper> eventBusProvider;

    /**
     * Takes all ten providers in field order: the eight constructor providers first, then the two
     * used for member injection.
     */
    public WorkUnitsViewModel_Factory(Provider<SchedulerProvider> coreContextProvider, Provider<WorkMessages> workLoaderProvider, Provider<UnitGroupingMapper> presenterProvider, Provider<WorkStartDateComparator> workRepositoryProvider, Provider<LoadRegisteredWorksUseCase> workRegistryProvider, Provider<GroupUserWorkHandler> workProviderProvider, Provider<WorkUnitActionPresenter> interactorProvider, Provider<FetchWorkUnits> analyticsProvider, Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> eventBusProvider) {
        this.coreContextProvider = coreContextProvider;
        this.workLoaderProvider = workLoaderProvider;
        this.presenterProvider = presenterProvider;
        this.workRepositoryProvider = workRepositoryProvider;
        this.workRegistryProvider = workRegistryProvider;
        this.workProviderProvider = workProviderProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.userProvider = userProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static WorkUnitsViewModel_Factory create(Provider<SchedulerProvider> coreContextProvider, Provider<WorkMessages> workLoaderProvider, Provider<UnitGroupingMapper> presenterProvider, Provider<WorkStartDateComparator> workRepositoryProvider, Provider<LoadRegisteredWorksUseCase> workRegistryProvider, Provider<GroupUserWorkHandler> workProviderProvider, Provider<WorkUnitActionPresenter> interactorProvider, Provider<FetchWorkUnits> analyticsProvider, Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> eventBusProvider) {
        return new WorkUnitsViewModel_Factory(coreContextProvider, workLoaderProvider, presenterProvider, workRepositoryProvider, workRegistryProvider, workProviderProvider, interactorProvider, analyticsProvider, userProvider, eventBusProvider);
    }

    /**
     * Takes only the eight constructor dependencies; the user check and exception mapper are not
     * passed here and must be injected afterwards.
     */
    public static WorkUnitsViewModel newInstance(SchedulerProvider schedulerProvider, WorkMessages workMessages, UnitGroupingMapper unitGroupingMapper, WorkStartDateComparator workStartDateComparator, LoadRegisteredWorksUseCase loadRegisteredWorksUseCase, GroupUserWorkHandler groupUserWorkHandler, WorkUnitActionPresenter workUnitActionPresenter, FetchWorkUnits fetchWorkUnits) {
        return new WorkUnitsViewModel(schedulerProvider, workMessages, unitGroupingMapper, workStartDateComparator, loadRegisteredWorksUseCase, groupUserWorkHandler, workUnitActionPresenter, fetchWorkUnits);
    }

    /**
     * Each call creates a new view model, so provider get() calls run once per instance.
     */
    @Override // javax.inject.Provider
    public WorkUnitsViewModel get() {
        // Resolves the eight constructor providers left to right; the two member providers are
        // resolved only after the constructor returns.
        WorkUnitsViewModel newInstance = newInstance(this.coreContextProvider.get(), this.workLoaderProvider.get(), this.presenterProvider.get(), this.workRepositoryProvider.get(), this.workRegistryProvider.get(), this.workProviderProvider.get(), this.interactorProvider.get(), this.analyticsProvider.get());
        // Member injection runs after construction, so the WorkUnitsViewModel constructor cannot
        // rely on these two values being set yet.
        UserContextMembersInjector.injectUser(newInstance, this.userProvider.get());
        // Both injections must happen before the instance is returned; a view model built through
        // newInstance alone lacks them.
        UserContextMembersInjector.injectConfig(newInstance, this.eventBusProvider.get());
        return newInstance;
    }
}
