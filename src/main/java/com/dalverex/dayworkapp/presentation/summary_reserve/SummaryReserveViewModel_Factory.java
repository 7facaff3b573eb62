/*
 * Supplies SummaryReserveViewModel instances from eight providers. The first six map in order onto
 * the view model constructor through newInstance: unit-by-id use case, work-units use case,
 * unit-or-group use case, reserved-view mapper, retrieve-work use case and work messages.
 * userSession and eventBus carry the logged-in user check and the exception mapper, which get
 * writes through UserContextMembersInjector once the instance exists.
 */
package com.dalverex.dayworkapp.presentation.summary_reserve;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase;
import com.dalverex.dayworkapp.domain.work.GetWorkUnitOrGroupUseCase;
import com.dalverex.dayworkapp.domain.work.GetWorkUnitsUseCase;
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase;
import com.dalverex.dayworkapp.domain.work.WorkMessages;
import app.error.mapper.DayWorkExceptionMapper;

/**
 * Builds a SummaryReserveViewModel on every get() in two phases: constructor arguments from six
 * providers, then user and config members injected afterwards.
 */
public final class SummaryReserveViewModel_Factory implements dagger.internal.Factory<SummaryReserveViewModel> {
    /**
     * Gives the GetWorkUnitByIdUseCase for the first constructor slot.
     */
    private final javax.inject.Provider<GetWorkUnitByIdUseCase> workService;
    /**
     * Its GetWorkUnitsUseCase fills the second slot.
     */
    private final javax.inject.Provider<GetWorkUnitsUseCase> leaveService;
    /**
     * Supplies GetWorkUnitOrGroupUseCase, the third argument.
     */
    private final javax.inject.Provider<GetWorkUnitOrGroupUseCase> rateService;
    /**
     * Yields the EntityToSummaryReservedViewMapper passed fourth.
     */
    private final javax.inject.Provider<EntityToSummaryReservedViewMapper> summaryService;
    /**
     * Gives RetrieveWorkUseCase for the fifth slot.
     */
    private final javax.inject.Provider<RetrieveWorkUseCase> scheduleService;
    /**
     * Its WorkMessages value is the sixth and last constructor argument.
     */
    private final javax.inject.Provider<WorkMessages> payService;
    /**
     * These two providers are not constructor arguments; they feed member injection in get().
     */
    private final javax.inject.Provider<CheckUserLoggedIn> userSession;
    /**
     * Holds a DayWorkExceptionMapper provider whose value get passes to injectConfig.
     */
    private final javax.inject.Provider<DayWorkExceptionMapper> eventBus;

    /**
     * Assigns all eight providers without calling any of them, so nothing is resolved until get.
     */
    public SummaryReserveViewModel_Factory(javax.inject.Provider<GetWorkUnitByIdUseCase> workService, javax.inject.Provider<GetWorkUnitsUseCase> leaveService, javax.inject.Provider<GetWorkUnitOrGroupUseCase> rateService, javax.inject.Provider<EntityToSummaryReservedViewMapper> summaryService, javax.inject.Provider<RetrieveWorkUseCase> scheduleService, javax.inject.Provider<WorkMessages> payService, javax.inject.Provider<CheckUserLoggedIn> userSession, javax.inject.Provider<DayWorkExceptionMapper> eventBus) {
        this.workService = workService;
        this.leaveService = leaveService;
        this.rateService = rateService;
        this.summaryService = summaryService;
        this.scheduleService = scheduleService;
        this.payService = payService;
        this.userSession = userSession;
        this.eventBus = eventBus;
    }

    /**
     * Forwards the eight providers in the same order to the constructor.
     */
    public static SummaryReserveViewModel_Factory create(javax.inject.Provider<GetWorkUnitByIdUseCase> workService, javax.inject.Provider<GetWorkUnitsUseCase> leaveService, javax.inject.Provider<GetWorkUnitOrGroupUseCase> rateService, javax.inject.Provider<EntityToSummaryReservedViewMapper> summaryService, javax.inject.Provider<RetrieveWorkUseCase> scheduleService, javax.inject.Provider<WorkMessages> payService, javax.inject.Provider<CheckUserLoggedIn> userSession, javax.inject.Provider<DayWorkExceptionMapper> eventBus) {
        return new SummaryReserveViewModel_Factory(workService, leaveService, rateService, summaryService, scheduleService, payService, userSession, eventBus);
    }

    /**
     * Takes only the six constructor dependencies; a view model made here lacks the user and
     * config members that get() adds.
     */
    public static SummaryReserveViewModel newInstance(GetWorkUnitByIdUseCase workService, GetWorkUnitsUseCase leaveService, GetWorkUnitOrGroupUseCase rateService, EntityToSummaryReservedViewMapper summaryService, RetrieveWorkUseCase scheduleService, WorkMessages payService) {
        // A direct constructor call with the six arguments in the order received.
        return new SummaryReserveViewModel(workService, leaveService, rateService, summaryService, scheduleService, payService);
    }

    /**
     * A throw from any provider ends get before the later providers are asked, and no view model
     * is returned.
     */
    @Override
    public SummaryReserveViewModel get() {
        // Each provider is resolved in the listed order on every call, so any scoping of these
        // instances is decided by the providers, not here.
        SummaryReserveViewModel instance = newInstance(this.workService.get(), this.leaveService.get(), this.rateService.get(), this.summaryService.get(), this.scheduleService.get(), this.payService.get());
        // Member injection must follow construction because it writes into the built instance; the
        // view model should not rely on these members inside its constructor.
        UserContextMembersInjector.injectUser(instance, this.userSession.get());
        // Config follows user on the same instance; get returns the view model only after both
        // writes.
        UserContextMembersInjector.injectConfig(instance, this.eventBus.get());
        return instance;
    }
}
