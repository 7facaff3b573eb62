package com.dalverex.dayworkapp.presentation.resume.province.select;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import resume.province.RetrieveProvinceUseCase;
import h.b.c;
import j.a.a;

/**
 * Builds SelectProvinceViewModel from the province use case and mapper, then fills user context
 * fields.
 */
public final class ViewDetailViewProvider implements c<SelectProvinceViewModel> {
    private final a<RetrieveProvinceUseCase> dataProvider;

    private final a<SelectProvinceMapper> presenterProvider;

    private final a<CheckUserLoggedIn> userProvider;

    private final a<DayWorkExceptionMapper> resourceProvider;

    /**
     * Providers are kept unresolved; each get call asks them again, so scoping is up to the
     * providers.
     */
    public ViewDetailViewProvider(a<RetrieveProvinceUseCase> dataProvider,
            a<SelectProvinceMapper> presenterProvider, a<CheckUserLoggedIn> userProvider,
            a<DayWorkExceptionMapper> resourceProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
    }

    public static ViewDetailViewProvider create(a<RetrieveProvinceUseCase> dataProvider,
            a<SelectProvinceMapper> presenterProvider, a<CheckUserLoggedIn> userProvider,
            a<DayWorkExceptionMapper> resourceProvider) {
        return new ViewDetailViewProvider(dataProvider, presenterProvider, userProvider, resourceProvider);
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
        UserContextMembersInjector.injectConfig(instance, resourceProvider.get());
        return instance;
    }
}
