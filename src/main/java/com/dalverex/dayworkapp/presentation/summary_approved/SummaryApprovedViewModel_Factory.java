/*
 * Creates SummaryApprovedViewModel objects from eight stored providers. Six of them feed
 * newInstance, which calls the view model constructor in a fixed order: unit-by-id use case,
 * work-units use case, unit-or-group use case, summary mapper, retrieve-work use case and work
 * messages. The last two, the logged-in user check and the exception mapper, reach the view model
 * through UserContextMembersInjector once it exists. Nothing is resolved before get, and no view
 * model is cached.
 */
package com.dalverex.dayworkapp.presentation.summary_approved;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.GetWorkUnitByIdUseCase;
import com.dalverex.dayworkapp.domain.work.GetWorkUnitOrGroupUseCase;
import com.dalverex.dayworkapp.domain.work.GetWorkUnitsUseCase;
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase;
import com.dalverex.dayworkapp.domain.work.WorkMessages;

import app.error.mapper.DayWorkExceptionMapper;

/**
 * Builds a SummaryApprovedViewModel from six use cases and mappers, then injects the user check
 * and exception mapper.
 */
@SuppressWarnings("unused")
public final class SummaryApprovedViewModel_Factory implements dagger.internal.Factory<SummaryApprovedViewModel> {

    /**
     * Field names do not follow their element types; each provider is matched to its constructor
     * slot by type and position.
     */
    private final javax.inject.Provider<GetWorkUnitByIdUseCase> getWorkUnitByUnitIdProvider;
    /**
     * Supplies the GetWorkUnitsUseCase that goes into the second constructor slot.
     */
    private final javax.inject.Provider<GetWorkUnitsUseCase> getWorkUnitByGroupIdProvider;
    /**
     * Supplies GetWorkUnitOrGroupUseCase, the third constructor argument.
     */
    private final javax.inject.Provider<GetWorkUnitOrGroupUseCase> getWorkUnitOrGroupProvider;
    /**
     * Gives the SummaryApprovedMapper that the view model receives as its fourth argument.
     */
    private final javax.inject.Provider<SummaryApprovedMapper> entityToViewMapperProvider;
    /**
     * Supplies RetrieveWorkUseCase for the fifth slot, between the mapper and the work messages.
     */
    private final javax.inject.Provider<RetrieveWorkUseCase> getWorkProvider;
    /**
     * The WorkMessages value is the last constructor argument.
     */
    private final javax.inject.Provider<WorkMessages> workMessageProvider;
    /**
     * Not a constructor argument: get passes its value to injectUser after construction.
     */
    private final javax.inject.Provider<CheckUserLoggedIn> userProvider;
    /**
     * Its DayWorkExceptionMapper is handed to injectConfig, the final step of get.
     */
    private final javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider;

    /**
     * Keep this order in step with create and newInstance, because a reordering with the same
     * types would pass the wrong providers without a compile error.
     */
    public SummaryApprovedViewModel_Factory(javax.inject.Provider<GetWorkUnitByIdUseCase> getWorkUnitByUnitIdProvider,
                                           javax.inject.Provider<GetWorkUnitsUseCase> getWorkUnitByGroupIdProvider,
                                           javax.inject.Provider<GetWorkUnitOrGroupUseCase> getWorkUnitOrGroupProvider,
                                           javax.inject.Provider<SummaryApprovedMapper> entityToViewMapperProvider,
                                           javax.inject.Provider<RetrieveWorkUseCase> getWorkProvider,
                                           javax.inject.Provider<WorkMessages> workMessageProvider,
                                           javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                           javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        // Each provider is stored as given and none is called here, so creating the factory
        // resolves nothing.
        this.getWorkUnitByUnitIdProvider = getWorkUnitByUnitIdProvider;
        this.getWorkUnitByGroupIdProvider = getWorkUnitByGroupIdProvider;
        this.getWorkUnitOrGroupProvider = getWorkUnitOrGroupProvider;
        this.entityToViewMapperProvider = entityToViewMapperProvider;
        this.getWorkProvider = getWorkProvider;
        this.workMessageProvider = workMessageProvider;
        this.userProvider = userProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    /**
     * Forwards all eight providers unchanged to the constructor, so the same order rule applies
     * here too.
     */
    public static SummaryApprovedViewModel_Factory create(javax.inject.Provider<GetWorkUnitByIdUseCase> getWorkUnitByUnitIdProvider,
                                                         javax.inject.Provider<GetWorkUnitsUseCase> getWorkUnitByGroupIdProvider,
                                                         javax.inject.Provider<GetWorkUnitOrGroupUseCase> getWorkUnitOrGroupProvider,
                                                         javax.inject.Provider<SummaryApprovedMapper> entityToViewMapperProvider,
                                                         javax.inject.Provider<RetrieveWorkUseCase> getWorkProvider,
                                                         javax.inject.Provider<WorkMessages> workMessageProvider,
                                                         javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                                         javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        return new SummaryApprovedViewModel_Factory(getWorkUnitByUnitIdProvider, getWorkUnitByGroupIdProvider,
                getWorkUnitOrGroupProvider, entityToViewMapperProvider, getWorkProvider,
                workMessageProvider, userProvider, exceptionMapperProvider);
    }

    /**
     * This matches the SummaryApprovedViewModel constructor order; the user and config are left
     * unset.
     */
    public static SummaryApprovedViewModel newInstance(GetWorkUnitByIdUseCase getWorkUnitByUnitId,
                                                       GetWorkUnitsUseCase getWorkUnitByGroupId,
                                                       GetWorkUnitOrGroupUseCase getWorkUnitOrGroup,
                                                       SummaryApprovedMapper entityToViewMapper,
                                                       RetrieveWorkUseCase getWork,
                                                       WorkMessages workMessages) {
        // A plain constructor call: the six values pass through by position, and none of the
        // stored providers is used.
        return new SummaryApprovedViewModel(getWorkUnitByUnitId, getWorkUnitByGroupId,
                getWorkUnitOrGroup, entityToViewMapper, getWork, workMessages);
    }

    /**
     * Asks each provider again on every call, so the entity mapper can be a new instance for each
     * view model.
     */
    @Override
    public SummaryApprovedViewModel get() {
        // The mapper provider normally resolves through SummaryApprovedFactory, which also builds
        // a new mapper each time.
        SummaryApprovedViewModel summaryApprovedViewModel = newInstance(getWorkUnitByUnitIdProvider.get(),
                getWorkUnitByGroupIdProvider.get(), getWorkUnitOrGroupProvider.get(), entityToViewMapperProvider.get(),
                getWorkProvider.get(), workMessageProvider.get());
        // Construction has to finish before these injections, so the constructor cannot use them.
        UserContextMembersInjector.injectUser(summaryApprovedViewModel, userProvider.get());
        // Config is injected after the user, and both go into the same instance built above.
        UserContextMembersInjector.injectConfig(summaryApprovedViewModel, exceptionMapperProvider.get());
        // Returned only once both member injections have run; a provider that throws ends get with
        // no view model returned.
        return summaryApprovedViewModel;
    }
}
