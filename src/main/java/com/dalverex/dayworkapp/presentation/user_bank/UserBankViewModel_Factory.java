/*
 * Supplies UserBankViewModel instances. get() pulls a GetUserBanksUseCase and a UserBankStore for
 * the constructor, then passes a CheckUserLoggedIn and a DayWorkExceptionMapper to
 * UserContextMembersInjector. create and the public constructor only store the four providers, and
 * newInstance is the bare constructor call that get() builds on.
 */
package com.dalverex.dayworkapp.presentation.user_bank;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.data.bank.UserBankStore;
import com.dalverex.dayworkapp.domain.bank.GetUserBanksUseCase;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.error.mapper.DayWorkExceptionMapper;

/**
 * Builds a UserBankViewModel per get() from use case and store, then injects user and config
 * members.
 */
public final class UserBankViewModel_Factory implements dagger.internal.Factory<UserBankViewModel> {
    /**
     * Supplies the GetUserBanksUseCase passed first to the constructor; the store provider
     * supplies the second argument.
     */
    private final javax.inject.Provider<GetUserBanksUseCase> repository;
    private final javax.inject.Provider<UserBankStore> store;
    /**
     * These two feed only the post-construction injection: injectUser receives the
     * CheckUserLoggedIn and injectConfig receives the DayWorkExceptionMapper.
     */
    private final javax.inject.Provider<CheckUserLoggedIn> userSession;
    private final javax.inject.Provider<DayWorkExceptionMapper> eventBus;

    public UserBankViewModel_Factory(javax.inject.Provider<GetUserBanksUseCase> repository, javax.inject.Provider<UserBankStore> store, javax.inject.Provider<CheckUserLoggedIn> userSession, javax.inject.Provider<DayWorkExceptionMapper> eventBus) {
        this.repository = repository;
        this.store = store;
        this.userSession = userSession;
        this.eventBus = eventBus;
    }

    public static UserBankViewModel_Factory create(javax.inject.Provider<GetUserBanksUseCase> repository, javax.inject.Provider<UserBankStore> store, javax.inject.Provider<CheckUserLoggedIn> userSession, javax.inject.Provider<DayWorkExceptionMapper> eventBus) {
        return new UserBankViewModel_Factory(repository, store, userSession, eventBus);
    }

    /**
     * Creates the view model without member injection; callers needing user or config state should
     * use get().
     */
    public static UserBankViewModel newInstance(GetUserBanksUseCase repository, UserBankStore store) {
        return new UserBankViewModel(repository, store);
    }

    /**
     * Each provider is called once per get(), so two view models share a dependency only if its
     * provider returns the same object.
     */
    @Override
    public UserBankViewModel get() {
        // Construction must come first so the injector calls below have an instance to write into.
        UserBankViewModel instance = newInstance(this.repository.get(), this.store.get());
        UserContextMembersInjector.injectUser(instance, this.userSession.get());
        UserContextMembersInjector.injectConfig(instance, this.eventBus.get());
        return instance;
    }
}
