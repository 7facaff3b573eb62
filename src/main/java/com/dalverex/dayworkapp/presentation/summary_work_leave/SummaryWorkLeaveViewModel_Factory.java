/*
 * Creates SummaryWorkLeaveViewModel instances for the dependency graph. Each get() resolves the
 * context, the GetWorkUnitByIdUseCase and the EntityToViewSummaryWorkLeaveMapper and passes them
 * to the constructor through newInstance. It then hands the finished object to
 * UserContextMembersInjector with a CheckUserLoggedIn and a DayWorkExceptionMapper. The factory
 * keeps only providers, so building it with create or its constructor resolves nothing. The two
 * injection steps must follow construction because they write into an existing instance.
 */
package com.dalverex.dayworkapp.presentation.summary_work_leave;

import android.content.Context;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase;
import app.error.mapper.DayWorkExceptionMapper;

/**
 * Builds a SummaryWorkLeaveViewModel per get(): three constructor dependencies, then user and
 * config members injected after construction.
 */
public final class SummaryWorkLeaveViewModel_Factory implements dagger.internal.Factory<SummaryWorkLeaveViewModel> {
    /**
     * Provider fields are final and set once. Each get() calls every one of them again, so whether
     * instances are shared depends on how each provider was bound.
     */
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<GetWorkUnitByIdUseCase> workService;
    private final javax.inject.Provider<EntityToViewSummaryWorkLeaveMapper> presenter;
    private final javax.inject.Provider<CheckUserLoggedIn> userSession;
    /**
     * Supplies the DayWorkExceptionMapper that only the injectConfig step receives; the
     * constructor never sees it.
     */
    private final javax.inject.Provider<DayWorkExceptionMapper> eventBus;

    public SummaryWorkLeaveViewModel_Factory(javax.inject.Provider<Context> context, javax.inject.Provider<GetWorkUnitByIdUseCase> workService, javax.inject.Provider<EntityToViewSummaryWorkLeaveMapper> presenter, javax.inject.Provider<CheckUserLoggedIn> userSession, javax.inject.Provider<DayWorkExceptionMapper> eventBus) {
        this.context = context;
        this.workService = workService;
        this.presenter = presenter;
        this.userSession = userSession;
        this.eventBus = eventBus;
    }

    public static SummaryWorkLeaveViewModel_Factory create(javax.inject.Provider<Context> context, javax.inject.Provider<GetWorkUnitByIdUseCase> workService, javax.inject.Provider<EntityToViewSummaryWorkLeaveMapper> presenter, javax.inject.Provider<CheckUserLoggedIn> userSession, javax.inject.Provider<DayWorkExceptionMapper> eventBus) {
        return new SummaryWorkLeaveViewModel_Factory(context, workService, presenter, userSession, eventBus);
    }

    /**
     * Constructor-only path; the result has no user or config members until injected separately.
     */
    public static SummaryWorkLeaveViewModel newInstance(Context context, GetWorkUnitByIdUseCase workService, EntityToViewSummaryWorkLeaveMapper presenter) {
        return new SummaryWorkLeaveViewModel(context, workService, presenter);
    }

    @Override
    public SummaryWorkLeaveViewModel get() {
        // The presenter provider may itself build a fresh presenter each time, so each view model
        // gets its own unless the provider is scoped.
        SummaryWorkLeaveViewModel instance = newInstance(this.context.get(), this.workService.get(), this.presenter.get());
        UserContextMembersInjector.injectUser(instance, this.userSession.get());
        UserContextMembersInjector.injectConfig(instance, this.eventBus.get());
        return instance;
    }
}
