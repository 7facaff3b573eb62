package com.dalverex.dayworkapp.presentation.resume.selectdistrict;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import resume.province.DistrictListUseCase;
import h.b.c;
import j.a.a;

/**
 * Builds SelectDistrictViewModel from the district use case and mapper, then fills user context
 * fields.
 */
public final class EditDetailViewProvider implements c<SelectDistrictViewModel> {
    private final a<DistrictListUseCase> dataProvider;

    private final a<SelectDistrictMapper> presenterProvider;

    private final a<CheckUserLoggedIn> userProvider;

    private final a<DayWorkExceptionMapper> resourceProvider;

    /**
     * Providers are kept unresolved; each get call asks them again, so scoping is up to the
     * providers.
     */
    public EditDetailViewProvider(a<DistrictListUseCase> dataProvider,
            a<SelectDistrictMapper> presenterProvider, a<CheckUserLoggedIn> userProvider,
            a<DayWorkExceptionMapper> resourceProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
    }

    public static EditDetailViewProvider create(a<DistrictListUseCase> dataProvider,
            a<SelectDistrictMapper> presenterProvider, a<CheckUserLoggedIn> userProvider,
            a<DayWorkExceptionMapper> resourceProvider) {
        return new EditDetailViewProvider(dataProvider, presenterProvider, userProvider, resourceProvider);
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
        SelectDistrictViewModel instance = newInstance(dataProvider.get(), presenterProvider.get());
        // The logged-in checker and the exception mapper are set after construction, so the
        // constructor cannot use them.
        UserContextMembersInjector.injectUser(instance, userProvider.get());
        UserContextMembersInjector.injectConfig(instance, resourceProvider.get());
        return instance;
    }
}
