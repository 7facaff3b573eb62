/*
 * Supplies UserCharacterViewModel instances to the dependency graph. get resolves the retrieve,
 * fetch and update use cases, the entity mapper and the scheduler, and builds the view model
 * through newInstance. It then sets the session check and exception mapper through
 * UserContextMembersInjector. Every provider is read again on each get, so whether instances are
 * shared between view models depends on how each provider is bound.
 */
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
    /**
     * Feeds the first constructor argument.
     */
    private final Provider<RetrieveUserCharactersUseCase> retrieveUserCharactersUseCaseProvider;

    /**
     * The UserCharacterEntityMapper, second in the constructor.
     */
    private final Provider<UserCharacterEntityMapper> entityToViewUserCharacterMapperProvider;

    /**
     * The scheduler source, third in the constructor.
     */
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    /**
     * FetchUserCharactersUseCase, fourth in the constructor.
     */
    private final Provider<FetchUserCharactersUseCase> fetchUserCharacterUseCaseProvider;

    /**
     * UpdateUserCharactersUseCase, the last constructor argument.
     */
    private final Provider<UpdateUserCharactersUseCase> updateUserCharacterUseCaseProvider;

    /**
     * Resolved only after construction, for injectUser.
     */
    private final Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider;

    /**
     * Holds the DayWorkExceptionMapper handed to injectConfig after construction.
     */
    private final Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider;

    /**
     * Stores the seven providers without resolving any; resolution happens in get.
     */
    public UserCharacterViewModel_Factory(Provider<RetrieveUserCharactersUseCase> retrieveUserCharactersUseCaseProvider,
            Provider<UserCharacterEntityMapper> entityToViewUserCharacterMapperProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<FetchUserCharactersUseCase> fetchUserCharacterUseCaseProvider,
            Provider<UpdateUserCharactersUseCase> updateUserCharacterUseCaseProvider,
            Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
            Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
        this.retrieveUserCharactersUseCaseProvider = retrieveUserCharactersUseCaseProvider;
        this.entityToViewUserCharacterMapperProvider = entityToViewUserCharacterMapperProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.fetchUserCharacterUseCaseProvider = fetchUserCharacterUseCaseProvider;
        this.updateUserCharacterUseCaseProvider = updateUserCharacterUseCaseProvider;
        this.checkIfUserSessionFoundUseCaseProvider = checkIfUserSessionFoundUseCaseProvider;
        this.entityToViewErrorMapperProvider = entityToViewErrorMapperProvider;
    }

    public static UserCharacterViewModel_Factory create(Provider<RetrieveUserCharactersUseCase> retrieveUserCharactersUseCaseProvider,
            Provider<UserCharacterEntityMapper> entityToViewUserCharacterMapperProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<FetchUserCharactersUseCase> fetchUserCharacterUseCaseProvider,
            Provider<UpdateUserCharactersUseCase> updateUserCharacterUseCaseProvider,
            Provider<CheckUserLoggedIn> checkIfUserSessionFoundUseCaseProvider,
            Provider<DayWorkExceptionMapper> entityToViewErrorMapperProvider) {
        // Forwards in constructor order; each provider has a distinct type, so swapping two would
        // not compile.
        return new UserCharacterViewModel_Factory(retrieveUserCharactersUseCaseProvider, entityToViewUserCharacterMapperProvider, schedulerProviderProvider, fetchUserCharacterUseCaseProvider, updateUserCharacterUseCaseProvider, checkIfUserSessionFoundUseCaseProvider, entityToViewErrorMapperProvider);
    }

    /**
     * The argument order must match the constructor: retrieve, mapper, scheduler, fetch, update;
     * it differs from SkillViewModel's.
     */
    public static UserCharacterViewModel newInstance(RetrieveUserCharactersUseCase retrieveUserCharactersUseCase,
            UserCharacterEntityMapper entityToViewUserCharacterMapper, SchedulerProvider schedulerProvider,
            FetchUserCharactersUseCase fetchUserCharacterUseCase, UpdateUserCharactersUseCase updateUserCharacterUseCase) {
        // Returns a view model with no user context fields set; only get adds them.
        return new UserCharacterViewModel(retrieveUserCharactersUseCase, entityToViewUserCharacterMapper, schedulerProvider, fetchUserCharacterUseCase, updateUserCharacterUseCase);
    }

    @Override
    public UserCharacterViewModel get() {
        // Each provider is asked exactly once per get; the five constructor dependencies are
        // resolved here, before the two injected ones.
        UserCharacterViewModel instance = newInstance(retrieveUserCharactersUseCaseProvider.get(), entityToViewUserCharacterMapperProvider.get(), schedulerProviderProvider.get(), fetchUserCharacterUseCaseProvider.get(), updateUserCharacterUseCaseProvider.get());
        // The user context fields are set after construction, so the constructor cannot use them.
        UserContextMembersInjector.injectUser(instance, checkIfUserSessionFoundUseCaseProvider.get());
        // The second post-construction step; the instance is not returned before both have run.
        UserContextMembersInjector.injectConfig(instance, entityToViewErrorMapperProvider.get());
        return instance;
    }
}
