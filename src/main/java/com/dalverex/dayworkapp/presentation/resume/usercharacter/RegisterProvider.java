package com.dalverex.dayworkapp.presentation.resume.usercharacter;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import app.resume.usecase.FetchUserCharactersUseCase;
import app.resume.usecase.RetrieveUserCharactersUseCase;
import app.resume.usecase.UpdateUserCharactersUseCase;
import h.b.c;
import j.a.a;

/**
 * Builds UserCharacterViewModel, then fills the user context fields it inherits.
 */
public final class RegisterProvider implements c<UserCharacterViewModel> {
    private final a<RetrieveUserCharactersUseCase> dataProvider;

    private final a<UserCharacterEntityMapper> presenterProvider;

    private final a<SchedulerProvider> routerProvider;

    private final a<FetchUserCharactersUseCase> repositoryProvider;

    /**
     * Despite the name mapperProvider, this supplies the update use case, not a mapper.
     */
    private final a<UpdateUserCharactersUseCase> mapperProvider;

    private final a<CheckUserLoggedIn> userProvider;

    private final a<DayWorkExceptionMapper> resourceProvider;

    /**
     * The field names do not match the types they hold: repositoryProvider supplies the fetch use
     * case.
     */
    public RegisterProvider(a<RetrieveUserCharactersUseCase> dataProvider,
            a<UserCharacterEntityMapper> presenterProvider,
            a<SchedulerProvider> routerProvider,
            a<FetchUserCharactersUseCase> repositoryProvider,
            a<UpdateUserCharactersUseCase> mapperProvider,
            a<CheckUserLoggedIn> userProvider,
            a<DayWorkExceptionMapper> resourceProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
    }

    public static RegisterProvider create(a<RetrieveUserCharactersUseCase> dataProvider,
            a<UserCharacterEntityMapper> presenterProvider,
            a<SchedulerProvider> routerProvider,
            a<FetchUserCharactersUseCase> repositoryProvider,
            a<UpdateUserCharactersUseCase> mapperProvider,
            a<CheckUserLoggedIn> userProvider,
            a<DayWorkExceptionMapper> resourceProvider) {
        return new RegisterProvider(dataProvider, presenterProvider, routerProvider, repositoryProvider, mapperProvider, userProvider, resourceProvider);
    }

    /**
     * The argument order must match the constructor: retrieve, mapper, scheduler, fetch, update;
     * it differs from SkillViewModel's.
     */
    public static UserCharacterViewModel newInstance(RetrieveUserCharactersUseCase data,
            UserCharacterEntityMapper presenter, SchedulerProvider router,
            FetchUserCharactersUseCase repository, UpdateUserCharactersUseCase update) {
        return new UserCharacterViewModel(data, presenter, router, repository, update);
    }

    @Override
    public UserCharacterViewModel get() {
        UserCharacterViewModel instance = newInstance(dataProvider.get(), presenterProvider.get(), routerProvider.get(), repositoryProvider.get(), mapperProvider.get());
        // The user context fields are set after construction, so the constructor cannot use them.
        UserContextMembersInjector.injectUser(instance, userProvider.get());
        UserContextMembersInjector.injectConfig(instance, resourceProvider.get());
        return instance;
    }
}
