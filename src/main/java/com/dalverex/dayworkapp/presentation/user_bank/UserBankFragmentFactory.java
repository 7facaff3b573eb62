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
public final class UserBankFragmentFactory implements h.b.c<UserBankViewModel> {
    private final j.a.a<GetUserBanksUseCase> repository;
    private final j.a.a<UserBankStore> store;
    private final j.a.a<CheckUserLoggedIn> userSession;
    private final j.a.a<DayWorkExceptionMapper> eventBus;

    public UserBankFragmentFactory(j.a.a<GetUserBanksUseCase> repository, j.a.a<UserBankStore> store, j.a.a<CheckUserLoggedIn> userSession, j.a.a<DayWorkExceptionMapper> eventBus) {
        this.repository = repository;
        this.store = store;
        this.userSession = userSession;
        this.eventBus = eventBus;
    }

    public static UserBankFragmentFactory create(j.a.a<GetUserBanksUseCase> repository, j.a.a<UserBankStore> store, j.a.a<CheckUserLoggedIn> userSession, j.a.a<DayWorkExceptionMapper> eventBus) {
        return new UserBankFragmentFactory(repository, store, userSession, eventBus);
    }

    /**
     * Creates the view model without member injection; callers needing user or config state should
     * use get().
     */
    public static UserBankViewModel newInstance(GetUserBanksUseCase repository, UserBankStore store) {
        return new UserBankViewModel(repository, store);
    }

    @Override
    public UserBankViewModel get() {
        // Construction must come first so the injector calls below have an instance to write into.
        UserBankViewModel instance = newInstance(this.repository.get(), this.store.get());
        UserContextMembersInjector.injectUser(instance, this.userSession.get());
        UserContextMembersInjector.injectConfig(instance, this.eventBus.get());
        return instance;
    }
}
