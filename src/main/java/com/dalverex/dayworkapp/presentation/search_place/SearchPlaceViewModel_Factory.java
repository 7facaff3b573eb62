/*
 * Creates SearchPlaceViewModel instances from five providers kept since construction. Three
 * providers feed the constructor through newInstance. The other two supply the logged-in user
 * check and the exception mapper, which get passes to UserContextMembersInjector once the object
 * exists. No provider is read before get runs, and nothing is cached between calls.
 */
package com.dalverex.dayworkapp.presentation.search_place;

import android.content.Context;

import app.error.mapper.DayWorkExceptionMapper;
import app.location.GetLocationUseCase;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

/**
 * Builds a SearchPlaceViewModel from a mapper, a location use case and a Context, then injects the
 * user check and exception mapper.
 */
@SuppressWarnings("unused")
public final class SearchPlaceViewModel_Factory implements dagger.internal.Factory<SearchPlaceViewModel> {

    /**
     * Resolved once on every get call, so its own scoping decides whether two view models share a
     * mapper.
     */
    private final javax.inject.Provider<ProvinceToItemMapper> provinceMapperProvider;
    private final javax.inject.Provider<GetLocationUseCase> getLocationProvider;
    /**
     * Whatever Context this provider gives is held by the view model, so its lifetime goes with
     * the view model's.
     */
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * Used only by get, after construction; newInstance never reads it.
     */
    private final javax.inject.Provider<CheckUserLoggedIn> userProvider;
    private final javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider;

    /**
     * Parameter order must match create and the binding site, because types alone do not stop two
     * providers being swapped when their types match.
     */
    public SearchPlaceViewModel_Factory(javax.inject.Provider<ProvinceToItemMapper> provinceMapperProvider,
                                       javax.inject.Provider<GetLocationUseCase> getLocationProvider,
                                       javax.inject.Provider<Context> contextProvider,
                                       javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                       javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        // Plain assignments keep each provider as given; a null provider only fails later, when
        // get dereferences it.
        this.provinceMapperProvider = provinceMapperProvider;
        this.getLocationProvider = getLocationProvider;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    /**
     * Static entry point with the same argument order as the constructor, which it calls
     * unchanged.
     */
    public static SearchPlaceViewModel_Factory create(javax.inject.Provider<ProvinceToItemMapper> provinceMapperProvider,
                                                     javax.inject.Provider<GetLocationUseCase> getLocationProvider,
                                                     javax.inject.Provider<Context> contextProvider,
                                                     javax.inject.Provider<CheckUserLoggedIn> userProvider,
                                                     javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        return new SearchPlaceViewModel_Factory(provinceMapperProvider, getLocationProvider,
                contextProvider, userProvider, exceptionMapperProvider);
    }

    /**
     * Leaves the user and config unset; only get() fills them in.
     */
    public static SearchPlaceViewModel newInstance(ProvinceToItemMapper mapper,
                                                   GetLocationUseCase getLocationUseCase,
                                                   Context context) {
        // Calls the constructor directly, so none of the five stored providers is involved and the
        // three arguments pass through exactly as given.
        return new SearchPlaceViewModel(mapper, getLocationUseCase, context);
    }

    /**
     * A fresh view model on each call, with every provider asked again.
     */
    @Override
    public SearchPlaceViewModel get() {
        // Constructor order is mapper, location use case, then context.
        SearchPlaceViewModel searchPlaceViewModel = newInstance(provinceMapperProvider.get(),
                getLocationProvider.get(), contextProvider.get());
        // Injection after construction means these values are absent while the constructor runs.
        UserContextMembersInjector.injectUser(searchPlaceViewModel, userProvider.get());
        // The exception mapper goes in through injectConfig, so the config member of the view
        // model holds a DayWorkExceptionMapper.
        UserContextMembersInjector.injectConfig(searchPlaceViewModel, exceptionMapperProvider.get());
        // If any provider throws, the exception leaves get and no partly injected view model is
        // returned.
        return searchPlaceViewModel;
    }
}
