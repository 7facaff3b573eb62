/*
 * Produces ResumePreviewViewModel objects for the dependency graph. get() resolves a
 * FetchResumeDetailUseCase, a ResumePreviewViewMapper and a PdfExporter and passes them to the
 * constructor through newInstance. It then supplies a CheckUserLoggedIn through injectUser and a
 * DayWorkExceptionMapper through injectConfig. The factory holds only its five providers, so every
 * call builds a new view model and any sharing of dependencies comes from the providers' bindings.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import app.data.file.PdfExporter;
import resume.detail.FetchResumeDetailUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates ResumePreviewViewModel from three constructor dependencies, then injects the user check
 * and exception mapper.
 */
public final class ResumePreviewViewModel_Factory implements Factory<ResumePreviewViewModel> {

    /**
     * Supplies the use case passed first to the constructor.
     */
    private final Provider<FetchResumeDetailUseCase> fetchResumeDetailUseCaseProvider;
    /**
     * Supplies the ResumePreviewViewMapper. Its own factory builds a fresh mapper from a
     * DateTimeMapper on each call, so each view model gets its own mapper unless this provider is
     * scoped.
     */
    private final Provider<ResumePreviewViewMapper> resumePreviewViewMapperProvider;
    private final Provider<PdfExporter> pdfExporterProvider;
    /**
     * These last two providers are read only after construction and never reach the constructor.
     */
    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;
    private final Provider<DayWorkExceptionMapper> exceptionMapperProvider;

    /**
     * Stores the providers as given. A null provider is not checked here and fails only when get()
     * calls it.
     */
    public ResumePreviewViewModel_Factory(
            Provider<FetchResumeDetailUseCase> fetchResumeDetailUseCaseProvider,
            Provider<ResumePreviewViewMapper> resumePreviewViewMapperProvider,
            Provider<PdfExporter> pdfExporterProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        this.fetchResumeDetailUseCaseProvider = fetchResumeDetailUseCaseProvider;
        this.resumePreviewViewMapperProvider = resumePreviewViewMapperProvider;
        this.pdfExporterProvider = pdfExporterProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    @Override
    public ResumePreviewViewModel get() {
        // The argument order must match the constructor: fetch use case, mapper, then PDF
        // exporter. Swapping them breaks compilation only if the types differ, and here they do.
        ResumePreviewViewModel instance = newInstance(fetchResumeDetailUseCaseProvider.get(), resumePreviewViewMapperProvider.get(), pdfExporterProvider.get());
        // These are set only after construction, so the constructor must not depend on them.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        // injectConfig runs last, so both members are set by the time get() returns.
        UserContextMembersInjector.injectConfig(instance, exceptionMapperProvider.get());
        return instance;
    }

    /**
     * Stores all five providers; none is resolved until get is called.
     */
    public static ResumePreviewViewModel_Factory create(
            Provider<FetchResumeDetailUseCase> fetchResumeDetailUseCaseProvider,
            Provider<ResumePreviewViewMapper> resumePreviewViewMapperProvider,
            Provider<PdfExporter> pdfExporterProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        return new ResumePreviewViewModel_Factory(fetchResumeDetailUseCaseProvider, resumePreviewViewMapperProvider, pdfExporterProvider, checkUserLoggedInProvider, exceptionMapperProvider);
    }

    /**
     * Builds the view model without the user or config members; callers must inject those
     * themselves.
     */
    public static ResumePreviewViewModel newInstance(FetchResumeDetailUseCase fetchResumeDetailUseCase, ResumePreviewViewMapper resumePreviewViewMapper, PdfExporter pdfExporter) {
        return new ResumePreviewViewModel(fetchResumeDetailUseCase, resumePreviewViewMapper, pdfExporter);
    }
}
