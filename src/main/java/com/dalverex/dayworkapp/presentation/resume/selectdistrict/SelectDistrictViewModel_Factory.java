/*
 * Supplies SelectDistrictViewModel instances to the dependency graph. get resolves the district
 * list use case and mapper, constructs the view model through newInstance, then sets the logged-in
 * checker and exception mapper via UserContextMembersInjector. All four providers are read again
 * on each get, so any sharing of instances is decided by how they are bound.
 */
package com.dalverex.dayworkapp.presentation.resume.selectdistrict;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import resume.province.DistrictListUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SelectDistrictViewModel from the district use case and mapper, then fills user context
 * fields.
 */
public final class SelectDistrictViewModel_Factory implements Factory<SelectDistrictViewModel> {
    /**
     * Resolved on each get and passed to the constructor as _data.
     */
    private final Provider<DistrictListUseCase> dataProvider;

    /**
     * The mapper is the second constructor argument.
     */
    private final Provider<SelectDistrictMapper> presenterProvider;

    /**
     * Not a constructor argument; resolved only for injectUser after construction.
     */
    private final Provider<CheckUserLoggedIn> userProvider;

    /**
     * Resolved only for injectConfig after construction.
     */
    private final Provider<DayWorkExceptionMapper> resourceProvider;

    /**
     * Providers are kept unresolved; each get call asks them again, so scoping is up to the
     * providers.
     */
    public SelectDistrictViewModel_Factory(Provider<DistrictListUseCase> dataProvider,
            Provider<SelectDistrictMapper> presenterProvider, Provider<CheckUserLoggedIn> userProvider,
            Provider<DayWorkExceptionMapper> resourceProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
    }

    public static SelectDistrictViewModel_Factory create(Provider<DistrictListUseCase> dataProvider,
            Provider<SelectDistrictMapper> presenterProvider, Provider<CheckUserLoggedIn> userProvider,
            Provider<DayWorkExceptionMapper> resourceProvider) {
        // Forwards to the constructor in the same argument order.
        return new SelectDistrictViewModel_Factory(dataProvider, presenterProvider, userProvider, resourceProvider);
    }

    /**
     * Builds the view model from its constructor arguments only; user and error-mapper fields stay
     * unset.
     */
    public static SelectDistrictViewModel newInstance(DistrictListUseCase _data,
            SelectDistrictMapper presenter) {
        return new SelectDistrictViewModel(_data, presenter);
    }

    @Override
    public SelectDistrictViewModel get() {
        // The use case is resolved before the mapper, matching the constructor's parameter order.
        SelectDistrictViewModel instance = newInstance(dataProvider.get(), presenterProvider.get());
        // The logged-in checker and the exception mapper are set after construction, so the
        // constructor cannot use them.
        UserContextMembersInjector.injectUser(instance, userProvider.get());
        // Runs last, just before the instance is returned.
        UserContextMembersInjector.injectConfig(instance, resourceProvider.get());
        return instance;
    }
}
