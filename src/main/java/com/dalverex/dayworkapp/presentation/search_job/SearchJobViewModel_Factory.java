/*
 * Supplies SearchJobViewModel instances to the dependency graph. get resolves ten providers, and
 * eight of them go to the constructor through newInstance: the recent-search, job-search and
 * clear-search use cases, the entity mapper, the query store and the scheduler. The last two, the
 * logged-in check and the exception mapper, are set afterwards through UserContextMembersInjector.
 * Providers are fixed at construction and read again on each get call, so each new view model gets
 * whatever the query store and mapper bindings yield at that moment.
 */
package com.dalverex.dayworkapp.presentation.search_job;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.GetJobSearchUseCase;
import com.dalverex.dayworkapp.domain.work.JobSearchUseCase;

import app.error.mapper.DayWorkExceptionMapper;
import app.search.AddRecentSearchUseCase;
import app.search.ClearJobSearchUseCase;
import app.search.GetRecentSearchUseCase;

/**
 * Builds a SearchJobViewModel from eight constructor dependencies, then injects the user check and
 * exception mapper.
 */
@SuppressWarnings("unused")
public final class SearchJobViewModel_Factory implements dagger.internal.Factory<SearchJobViewModel> {

    /**
     * One provider per dependency; the types, not the names, fix where each value goes.
     */
    private final javax.inject.Provider<GetRecentSearchUseCase> getRecentSearchProvider;
    /**
     * GetJobSearchUseCase, second in the constructor.
     */
    private final javax.inject.Provider<GetJobSearchUseCase> getJobSearchProvider;
    /**
     * The JobSearchEntityMapper, third in the constructor.
     */
    private final javax.inject.Provider<JobSearchEntityMapper> entityMapperProvider;
    /**
     * ClearJobSearchUseCase, fourth in the constructor.
     */
    private final javax.inject.Provider<ClearJobSearchUseCase> clearJobSearchProvider;
    /**
     * JobSearchUseCase, fifth in the constructor.
     */
    private final javax.inject.Provider<JobSearchUseCase> jobSearchProvider;
    /**
     * AddRecentSearchUseCase, sixth in the constructor.
     */
    private final javax.inject.Provider<AddRecentSearchUseCase> addRecentSearchProvider;
    /**
     * The query store, seventh in the constructor.
     */
    private final javax.inject.Provider<JobSearchQueryStore> queryStoreProvider;
    /**
     * The scheduler, passed straight to the constructor as its last argument.
     */
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    /**
     * Not a constructor argument; used only by injectUser in get.
     */
    private final javax.inject.Provider<CheckUserLoggedIn> userProvider;
    /**
     * Supplies the DayWorkExceptionMapper given to injectConfig.
     */
    private final javax.inject.Provider<DayWorkExceptionMapper> preferencesProvider;

    /**
     * This order has to match create and the call site, because a reordering with the same types
     * would pass the wrong providers without a compile error.
     */
    public SearchJobViewModel_Factory(javax.inject.Provider<GetRecentSearchUseCase> getRecentSearchProvider,
                                     javax.inject.Provider<GetJobSearchUseCase> getJobSearchProvider,
                                     javax.inject.Provider<JobSearchEntityMapper> entityMapperProvider,
                                     javax.inject.Provider<ClearJobSearchUseCase> clearJobSearchProvider,
                                     javax.inject.Provider<JobSearchUseCase> jobSearchProvider,
                                     javax.inject.Provider<AddRecentSearchUseCase> addRecentSearchProvider,
                                     javax.inject.Provider<JobSearchQueryStore> queryStoreProvider,
                                     javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                     javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                     javax.inject.Provider<DayWorkExceptionMapper> preferencesProvider) {
        // Only stores the providers; no dependency is resolved until get.
        this.getRecentSearchProvider = getRecentSearchProvider;
        this.getJobSearchProvider = getJobSearchProvider;
        this.entityMapperProvider = entityMapperProvider;
        this.clearJobSearchProvider = clearJobSearchProvider;
        this.jobSearchProvider = jobSearchProvider;
        this.addRecentSearchProvider = addRecentSearchProvider;
        this.queryStoreProvider = queryStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.userProvider = userProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point that forwards in the same order as the constructor.
     */
    public static SearchJobViewModel_Factory create(javax.inject.Provider<GetRecentSearchUseCase> getRecentSearchProvider,
                                                   javax.inject.Provider<GetJobSearchUseCase> getJobSearchProvider,
                                                   javax.inject.Provider<JobSearchEntityMapper> entityMapperProvider,
                                                   javax.inject.Provider<ClearJobSearchUseCase> clearJobSearchProvider,
                                                   javax.inject.Provider<JobSearchUseCase> jobSearchProvider,
                                                   javax.inject.Provider<AddRecentSearchUseCase> addRecentSearchProvider,
                                                   javax.inject.Provider<JobSearchQueryStore> queryStoreProvider,
                                                   javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                                   javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                                   javax.inject.Provider<DayWorkExceptionMapper> preferencesProvider) {
        // Nothing is resolved here; the returned factory resolves its providers on each get.
        return new SearchJobViewModel_Factory(getRecentSearchProvider, getJobSearchProvider,
                entityMapperProvider, clearJobSearchProvider, jobSearchProvider,
                addRecentSearchProvider, queryStoreProvider, schedulerProvider,
                userProvider, preferencesProvider);
    }

    /**
     * The argument order mirrors the SearchJobViewModel constructor. The user and config values
     * are not set here, so callers of this method alone get a view model without them.
     */
    public static SearchJobViewModel newInstance(GetRecentSearchUseCase getRecentSearch,
                                                 GetJobSearchUseCase getJobSearch,
                                                 JobSearchEntityMapper entityMapper,
                                                 ClearJobSearchUseCase clearJobSearch,
                                                 JobSearchUseCase jobSearch,
                                                 AddRecentSearchUseCase addRecentSearch,
                                                 JobSearchQueryStore queryStore,
                                                 SchedulerProvider schedulerProvider) {
        // Builds exactly one view model per call and asks no provider for anything.
        return new SearchJobViewModel(getRecentSearch, getJobSearch, entityMapper,
                clearJobSearch, jobSearch, addRecentSearch, queryStore, schedulerProvider);
    }

    /**
     * Calls every provider on each invocation, so each view model can get a fresh query store and
     * mapper, unless those providers are scoped.
     */
    @Override
    public SearchJobViewModel get() {
        // The query store and the entity mapper come from their own factories, so their instances
        // depend on how those factories are bound.
        SearchJobViewModel searchJobViewModel = newInstance(getRecentSearchProvider.get(),
                getJobSearchProvider.get(), entityMapperProvider.get(), clearJobSearchProvider.get(),
                jobSearchProvider.get(), addRecentSearchProvider.get(), queryStoreProvider.get(),
                schedulerProvider.get());
        // Runs after construction, so the constructor must not depend on the injected user or
        // config values.
        UserContextMembersInjector.injectUser(searchJobViewModel, userProvider.get());
        // Config injection runs last; once it finishes, the view model holds all ten dependencies
        // and is returned.
        UserContextMembersInjector.injectConfig(searchJobViewModel, preferencesProvider.get());
        return searchJobViewModel;
    }
}
