package com.dalverex.dayworkapp.presentation.resume.usercharacter;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;
import app.resume.usecase.FetchUserCharactersUseCase;
import app.resume.usecase.RetrieveUserCharactersUseCase;
import app.resume.usecase.UpdateUserCharactersUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UserCharacterViewModel, then fills the user context fields it inherits.
 */
public final class UserCharacterViewModel_Factory implements Factory<UserCharacterViewModel> {
    private final Provider<RetrieveUserCharactersUseCase> dataProvider;

    private final Provider<UserCharacterEntityMapper> presenterProvider;

    private final Provider<SchedulerProvider> routerProvider;

    private final Provider<FetchUserCharactersUseCase> repositoryProvider;

    /**
     * Despite the name mapperProvider, this supplies the update use case, not a mapper.
     */
    private final Provider<UpdateUserCharactersUseCase> mapperProvider;

    private final Provider<CheckUserLoggedIn> userProvider;

    private final Provider<DayWorkExceptionMapper> resourceProvider;

    /**
     * The field names do not match the types they hold: repositoryProvider supplies the fetch use
     * case.
     */
    public UserCharacterViewModel_Factory(Provider<RetrieveUserCharactersUseCase> dataProvider,
            Provider<UserCharacterEntityMapper> presenterProvider,
            Provider<SchedulerProvider> routerProvider,
            Provider<FetchUserCharactersUseCase> repositoryProvider,
            Provider<UpdateUserCharactersUseCase> mapperProvider,
            Provider<CheckUserLoggedIn> userProvider,
            Provider<DayWorkExceptionMapper> resourceProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
    }

    public static UserCharacterViewModel_Factory create(Provider<RetrieveUserCharactersUseCase> dataProvider,
            Provider<UserCharacterEntityMapper> presenterProvider,
            Provider<SchedulerProvider> routerProvider,
            Provider<FetchUserCharactersUseCase> repositoryProvider,
            Provider<UpdateUserCharactersUseCase> mapperProvider,
            Provider<CheckUserLoggedIn> userProvider,
            Provider<DayWorkExceptionMapper> resourceProvider) {
        return new UserCharacterViewModel_Factory(dataProvider, presenterProvider, routerProvider, repositoryProvider, mapperProvider, userProvider, resourceProvider);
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
