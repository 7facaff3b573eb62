/*
 * Supplies SelectProvinceViewModel instances to the dependency graph. get resolves the province
 * use case and mapper providers and builds the view model through newInstance. It then sets the
 * logged-in checker and exception mapper through UserContextMembersInjector and returns the
 * instance. The four providers are fixed at construction and are read again on every get call.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import resume.province.RetrieveProvinceUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SelectProvinceViewModel from the province use case and mapper, then fills user context
 * fields.
 */
public final class SelectProvinceViewModel_Factory implements Factory<SelectProvinceViewModel> {
    /**
     * Resolved on each get; its value becomes the first constructor argument.
     */
    private final Provider<RetrieveProvinceUseCase> dataProvider;

    /**
     * Supplies the SelectProvinceMapper, the second and last constructor argument.
     */
    private final Provider<SelectProvinceMapper> presenterProvider;

    /**
     * Not a constructor argument; resolved only for injectUser after the instance exists.
     */
    private final Provider<CheckUserLoggedIn> userProvider;

    /**
     * Resolved only for injectConfig, the last step of get.
     */
    private final Provider<DayWorkExceptionMapper> resourceProvider;

    /**
     * Providers are kept unresolved; each get call asks them again, so scoping is up to the
     * providers.
     */
    public SelectProvinceViewModel_Factory(Provider<RetrieveProvinceUseCase> dataProvider,
            Provider<SelectProvinceMapper> presenterProvider, Provider<CheckUserLoggedIn> userProvider,
            Provider<DayWorkExceptionMapper> resourceProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Does the same as the constructor and resolves nothing; providers are first read in get.
     */
    public static SelectProvinceViewModel_Factory create(Provider<RetrieveProvinceUseCase> dataProvider,
            Provider<SelectProvinceMapper> presenterProvider, Provider<CheckUserLoggedIn> userProvider,
            Provider<DayWorkExceptionMapper> resourceProvider) {
        return new SelectProvinceViewModel_Factory(dataProvider, presenterProvider, userProvider, resourceProvider);
    }

    /**
     * Builds the view model from its constructor arguments only; user and error-mapper fields stay
     * unset.
     */
    public static SelectProvinceViewModel newInstance(RetrieveProvinceUseCase data,
            SelectProvinceMapper presenter) {
        return new SelectProvinceViewModel(data, presenter);
    }

    @Override
    public SelectProvinceViewModel get() {
        SelectProvinceViewModel instance = newInstance(dataProvider.get(), presenterProvider.get());
        // The logged-in checker and the exception mapper are set after construction, so the
        // constructor cannot use them.
        UserContextMembersInjector.injectUser(instance, userProvider.get());
        // Both injections finish before the instance leaves get, so callers of get never receive
        // it half-filled.
        UserContextMembersInjector.injectConfig(instance, resourceProvider.get());
        return instance;
    }
}
