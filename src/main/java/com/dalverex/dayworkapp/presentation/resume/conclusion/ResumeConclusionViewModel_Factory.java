/*
 * Creates ResumeConclusionViewModel instances. get resolves five providers into constructor
 * arguments through newInstance. It then hands the login check and the exception mapper to
 * UserContextMembersInjector on the finished object. The constructor and create only store the
 * seven providers, so nothing is resolved until get runs, and each call yields a distinct view
 * model. The static newInstance serves callers that already hold the five dependencies.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import app.resume.education.factory.ConclusionAndProgressUseCase;
import app.resume.education.factory.ResumeConclusionListUseCase;
import app.resume.education.factory.ResumeProgressUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ResumeConclusionViewModel from five constructor dependencies, then adds the user and
 * config through member injection.
 */
public final class ResumeConclusionViewModel_Factory implements Factory<ResumeConclusionViewModel> {
    /**
     * This field is named useCase but typed as the list use case, and repository holds the
     * progress use case. The types, not the names, fix which constructor slot each provider fills.
     */
    private final Provider<ResumeConclusionListUseCase> useCase;
    private final Provider<ResumeProgressUseCase> repository;
    private final Provider<SchedulerProvider> scheduler;
    /**
     * Despite the name, this supplies the EntityToViewConclusionEditMapper, which is passed fourth
     * to the constructor.
     */
    private final Provider<EntityToViewConclusionEditMapper> viewFactory;
    /**
     * Despite its name, this supplies the ConclusionAndProgressUseCase, the fifth constructor
     * argument.
     */
    private final Provider<ConclusionAndProgressUseCase> mapper;
    /**
     * Supplies the CheckUserLoggedIn that goes to injectUser, not to the constructor.
     */
    private final Provider<CheckUserLoggedIn> userProvider;
    /**
     * Supplies the DayWorkExceptionMapper that injectConfig receives after construction.
     */
    private final Provider<DayWorkExceptionMapper> storageProvider;


    /**
     * Keeps all seven providers unresolved, so a fresh instance can come from each one on every
     * get call.
     */
    public ResumeConclusionViewModel_Factory(Provider<ResumeConclusionListUseCase> useCase, Provider<ResumeProgressUseCase> repository, Provider<SchedulerProvider> scheduler, Provider<EntityToViewConclusionEditMapper> viewFactory, Provider<ConclusionAndProgressUseCase> mapper, Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> storageProvider) {
        this.useCase = useCase;
        this.repository = repository;
        this.scheduler = scheduler;
        this.viewFactory = viewFactory;
        this.mapper = mapper;
        this.userProvider = userProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Same parameter order as the constructor. Every provider has a distinct type argument, so a
     * swapped argument fails to compile.
     */
    public static ResumeConclusionViewModel_Factory create(Provider<ResumeConclusionListUseCase> useCase, Provider<ResumeProgressUseCase> repository,
                                                    Provider<SchedulerProvider> scheduler, Provider<EntityToViewConclusionEditMapper> viewFactory, Provider<ConclusionAndProgressUseCase> mapper, Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> storageProvider) {
        return new ResumeConclusionViewModel_Factory(useCase, repository, scheduler, viewFactory, mapper, userProvider, storageProvider);
    }

    /**
     * Takes only the five constructor dependencies and leaves the user and config unset.
     */
    public static ResumeConclusionViewModel newInstance(ResumeConclusionListUseCase useCase, ResumeProgressUseCase repository,
                                                        SchedulerProvider scheduler, EntityToViewConclusionEditMapper viewFactory, ConclusionAndProgressUseCase mapper) {
        return new ResumeConclusionViewModel(useCase, repository, scheduler, viewFactory, mapper);
    }

    @Override
    public ResumeConclusionViewModel get() {
        // The order must match the constructor: list use case, progress use case, scheduler,
        // mapper, then the combined use case. Each get call also builds a new mapper through
        // viewFactory.
        ResumeConclusionViewModel viewModel = newInstance(useCase.get(), repository.get(), scheduler.get(), viewFactory.get(), mapper.get());
        // The user and config are injected after construction, so the constructor cannot use them.
        UserContextMembersInjector.injectUser(viewModel, userProvider.get());
        // Runs after injectUser, and both calls change the same view model before it is returned.
        // A caller never sees it with only one of the two set.
        UserContextMembersInjector.injectConfig(viewModel, storageProvider.get());
        return viewModel;
    }
}
