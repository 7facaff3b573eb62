/*
 * Supplies SkillViewModel instances to the dependency graph. get resolves the retrieve, fetch and
 * update skill use cases, the scheduler and the mapper, and builds the view model through
 * newInstance. It then sets the logged-in checker and exception mapper through
 * UserContextMembersInjector. Of the seven providers fixed at construction, five feed the
 * constructor and two feed field injection.
 */
package com.dalverex.dayworkapp.presentation.resume.skill;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import resume.skills.FetchSkillsUseCase;
import resume.skills.RetrieveSkillsUseCase;
import resume.skills.UpdateSkillsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SkillViewModel from the skill use cases, scheduler and mapper, then fills user context
 * fields.
 */
public final class SkillViewModel_Factory implements Factory<SkillViewModel> {
    /**
     * Feeds the first constructor argument.
     */
    private final Provider<RetrieveSkillsUseCase> detailProvider;

    /**
     * The SchedulerProvider, second in the constructor.
     */
    private final Provider<SchedulerProvider> routerProvider;

    /**
     * FetchSkillsUseCase, third in the constructor.
     */
    private final Provider<FetchSkillsUseCase> dataProvider;

    /**
     * UpdateSkillsUseCase, fourth in the constructor.
     */
    private final Provider<UpdateSkillsUseCase> repositoryProvider;

    /**
     * The mapper, the last constructor argument.
     */
    private final Provider<SkillResumeMapper> presenterProvider;

    /**
     * Used only after construction, by injectUser.
     */
    private final Provider<CheckUserLoggedIn> userProvider;

    /**
     * Used only after construction, by injectConfig.
     */
    private final Provider<DayWorkExceptionMapper> resourceProvider;

    /**
     * Each provider is tied to one constructor slot; keeping the types distinct stops the use
     * cases from being swapped silently.
     */
    public SkillViewModel_Factory(Provider<RetrieveSkillsUseCase> detailProvider,
            Provider<SchedulerProvider> routerProvider, Provider<FetchSkillsUseCase> dataProvider,
            Provider<UpdateSkillsUseCase> repositoryProvider, Provider<SkillResumeMapper> presenterProvider,
            Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> resourceProvider) {
        this.detailProvider = detailProvider;
        this.routerProvider = routerProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
    }

    public static SkillViewModel_Factory create(Provider<RetrieveSkillsUseCase> detailProvider,
            Provider<SchedulerProvider> routerProvider, Provider<FetchSkillsUseCase> dataProvider,
            Provider<UpdateSkillsUseCase> repositoryProvider, Provider<SkillResumeMapper> presenterProvider,
            Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> resourceProvider) {
        // Passes the providers through in constructor order; nothing is resolved until get.
        return new SkillViewModel_Factory(detailProvider, routerProvider, dataProvider, repositoryProvider, presenterProvider, userProvider, resourceProvider);
    }

    /**
     * The argument order must match the SkillViewModel constructor: retrieve, scheduler, fetch,
     * update, mapper.
     */
    public static SkillViewModel newInstance(RetrieveSkillsUseCase detail, SchedulerProvider router,
            FetchSkillsUseCase data, UpdateSkillsUseCase repository,
            SkillResumeMapper presenter) {
        return new SkillViewModel(detail, router, data, repository, presenter);
    }

    @Override
    public SkillViewModel get() {
        // Each of the five constructor providers is asked once per call, left to right in
        // parameter order.
        SkillViewModel instance = newInstance(detailProvider.get(), routerProvider.get(), dataProvider.get(), repositoryProvider.get(), presenterProvider.get());
        // The user and exception-mapper fields are set after construction, so the constructor
        // cannot rely on them.
        UserContextMembersInjector.injectUser(instance, userProvider.get());
        // Config injection follows user injection, and the instance is returned only after both.
        UserContextMembersInjector.injectConfig(instance, resourceProvider.get());
        return instance;
    }
}
