/*
 * Creates ResumeCertificateViewModel instances from six providers. get resolves the fetch, state
 * and update use cases and the SchedulerProvider, and passes them to newInstance. It then resolves
 * CheckUserLoggedIn and DayWorkExceptionMapper and applies them through
 * UserContextMembersInjector, user first. The static create mirrors the constructor, and
 * newInstance lets code outside the graph build a view model without the member injection.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import app.resume.certificate.FetchResumeCertificateStateUseCase;
import app.resume.certificate.ResumeCertificateStateUseCase;
import app.resume.certificate.UpdateResumeCertificateUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ResumeCertificateViewModel from four constructor dependencies, then adds the user and
 * config through member injection.
 */
public final class ResumeCertificateViewModel_Factory implements Factory<ResumeCertificateViewModel> {
    /**
     * The first four providers are constructor arguments. Their field names do not match their
     * types, so map them by position: fetch use case, state use case, update use case, scheduler.
     */
    private final Provider<FetchResumeCertificateStateUseCase> useCase;
    private final Provider<ResumeCertificateStateUseCase> repository;
    private final Provider<UpdateResumeCertificateUseCase> mapper;
    private final Provider<SchedulerProvider> scheduler;
    /**
     * Used only after construction, for injectUser.
     */
    private final Provider<CheckUserLoggedIn> userProvider;
    /**
     * Supplies the DayWorkExceptionMapper handed to injectConfig.
     */
    private final Provider<DayWorkExceptionMapper> storageProvider;

    /**
     * Keeps all six providers and resolves none of them here, so each value is fetched lazily on
     * every get call.
     */
    public ResumeCertificateViewModel_Factory(Provider<FetchResumeCertificateStateUseCase> useCase, Provider<ResumeCertificateStateUseCase> repository, Provider<UpdateResumeCertificateUseCase> mapper, Provider<SchedulerProvider> scheduler, Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> storageProvider) {
        this.useCase = useCase;
        this.repository = repository;
        this.mapper = mapper;
        this.scheduler = scheduler;
        this.userProvider = userProvider;
        this.storageProvider = storageProvider;
    }


    /**
     * Takes the same six providers in the same order as the constructor, and returns a new factory
     * on every call.
     */
    public static ResumeCertificateViewModel_Factory create(Provider<FetchResumeCertificateStateUseCase> useCase, Provider<ResumeCertificateStateUseCase> repository, Provider<UpdateResumeCertificateUseCase> mapper, Provider<SchedulerProvider> scheduler, Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> storageProvider) {
        return new ResumeCertificateViewModel_Factory(useCase, repository, mapper, scheduler, userProvider, storageProvider);
    }

    /**
     * Takes only the four constructor dependencies; user and config are not set on the view model
     * it returns.
     */
    public static ResumeCertificateViewModel newInstance(FetchResumeCertificateStateUseCase useCase, ResumeCertificateStateUseCase repository, UpdateResumeCertificateUseCase mapper, SchedulerProvider scheduler) {
        // A direct constructor call. The scheduler is the only argument that is not a use case,
        // and it goes last.
        return new ResumeCertificateViewModel(useCase, repository, mapper, scheduler);
    }

    @Override
    public ResumeCertificateViewModel get() {
        // The argument order must match the ResumeCertificateViewModel constructor: fetch, state,
        // update, then scheduler.
        ResumeCertificateViewModel viewModel = newInstance(useCase.get(), repository.get(), mapper.get(), scheduler.get());
        // The members are injected only after construction, so the constructor cannot rely on the
        // user or config being present.
        UserContextMembersInjector.injectUser(viewModel, userProvider.get());
        UserContextMembersInjector.injectConfig(viewModel, storageProvider.get());
        // By this point the view model has all six dependencies, four from construction and two
        // from injection.
        return viewModel;
    }
}
