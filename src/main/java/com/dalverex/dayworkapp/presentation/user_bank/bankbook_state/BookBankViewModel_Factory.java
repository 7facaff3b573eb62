/*
 * Builds BookBankViewModel for the dependency graph. Twelve providers are stored by create or the
 * constructor. get() resolves the first ten in order and passes them to newInstance, which is the
 * plain constructor call. It then gives the finished instance a CheckUserLoggedIn through
 * injectUser and a DayWorkExceptionMapper through injectConfig. The factory holds no state besides
 * the providers, so one factory can serve any number of get() calls, each returning a new view
 * model.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase;
import com.dalverex.dayworkapp.domain.bank.BankMessages;
import com.dalverex.dayworkapp.domain.bank.CreateUserBankAccountUseCase;
import com.dalverex.dayworkapp.domain.bank.GetBanksUseCase;
import com.dalverex.dayworkapp.domain.bank.RemoveUserBankAccountUseCase;
import com.dalverex.dayworkapp.domain.bank.UpdateUserBankAccountUseCase;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.presentation.user_bank.UserBankMapper;
import app.error.mapper.DayWorkExceptionMapper;

/**
 * Builds a BookBankViewModel per get() from ten constructor dependencies, then injects user and
 * config members; the last two providers are used only for that injection step.
 */
public final class BookBankViewModel_Factory implements dagger.internal.Factory<BookBankViewModel> {
    /**
     * Supplies the CachedUserBankListUseCase, the first constructor argument.
     */
    private final javax.inject.Provider<CachedUserBankListUseCase> repository;
    /**
     * Supplies the GetBanksUseCase, passed second.
     */
    private final javax.inject.Provider<GetBanksUseCase> getBanksUseCase;
    /**
     * Supplies the UserBankMapper, passed third; its own factory creates a new mapper on every
     * call.
     */
    private final javax.inject.Provider<UserBankMapper> userBankMapper;
    /**
     * Supplies the BankMessages, passed fourth; it is also the only dependency of the
     * UserBankInputValidator passed fifth.
     */
    private final javax.inject.Provider<BankMessages> bankMessages;
    /**
     * Yields a UserBankInputValidator, passed fifth. Its own factory builds it from a
     * BankMessages, so this view model may receive one BankMessages directly and another inside
     * the validator unless BankMessages is bound as a shared instance.
     */
    private final javax.inject.Provider<UserBankInputValidator> bankMessageFormatter;
    /**
     * BankStateViewMapper is sixth; its own factory builds a new one from a Context on each call.
     */
    private final javax.inject.Provider<BankStateViewMapper> bankStateViewMapper;
    /**
     * The remove, create and update use cases are passed seventh, eighth and ninth, in that order.
     */
    private final javax.inject.Provider<RemoveUserBankAccountUseCase> removeUserBankAccountUseCase;
    private final javax.inject.Provider<CreateUserBankAccountUseCase> createUserBankAccountUseCase;
    private final javax.inject.Provider<UpdateUserBankAccountUseCase> updateUserBankAccountUseCase;
    /**
     * BankDomainMapper is the tenth and last constructor argument; its factory returns a new
     * mapper per call.
     */
    private final javax.inject.Provider<BankDomainMapper> bankDomainMapper;
    private final javax.inject.Provider<CheckUserLoggedIn> userSession;
    private final javax.inject.Provider<DayWorkExceptionMapper> eventBus;

    /**
     * Takes the providers in the same order as create and stores them unresolved, so a provider
     * that would fail does so only when get() is called.
     */
    public BookBankViewModel_Factory(javax.inject.Provider<CachedUserBankListUseCase> repository, javax.inject.Provider<GetBanksUseCase> getBanksUseCase, javax.inject.Provider<UserBankMapper> userBankMapper, javax.inject.Provider<BankMessages> bankMessages, javax.inject.Provider<UserBankInputValidator> bankMessageFormatter, javax.inject.Provider<BankStateViewMapper> bankStateViewMapper, javax.inject.Provider<RemoveUserBankAccountUseCase> removeUserBankAccountUseCase, javax.inject.Provider<CreateUserBankAccountUseCase> createUserBankAccountUseCase, javax.inject.Provider<UpdateUserBankAccountUseCase> updateUserBankAccountUseCase, javax.inject.Provider<BankDomainMapper> bankDomainMapper, javax.inject.Provider<CheckUserLoggedIn> userSession, javax.inject.Provider<DayWorkExceptionMapper> eventBus) {
        this.repository = repository;
        this.getBanksUseCase = getBanksUseCase;
        this.userBankMapper = userBankMapper;
        this.bankMessages = bankMessages;
        this.bankMessageFormatter = bankMessageFormatter;
        this.bankStateViewMapper = bankStateViewMapper;
        this.removeUserBankAccountUseCase = removeUserBankAccountUseCase;
        this.createUserBankAccountUseCase = createUserBankAccountUseCase;
        this.updateUserBankAccountUseCase = updateUserBankAccountUseCase;
        this.bankDomainMapper = bankDomainMapper;
        this.userSession = userSession;
        this.eventBus = eventBus;
    }

    /**
     * Static entry used by the graph. It returns a new factory on each call rather than a shared
     * one.
     */
    public static BookBankViewModel_Factory create(javax.inject.Provider<CachedUserBankListUseCase> repository, javax.inject.Provider<GetBanksUseCase> getBanksUseCase, javax.inject.Provider<UserBankMapper> userBankMapper, javax.inject.Provider<BankMessages> bankMessages, javax.inject.Provider<UserBankInputValidator> bankMessageFormatter, javax.inject.Provider<BankStateViewMapper> bankStateViewMapper, javax.inject.Provider<RemoveUserBankAccountUseCase> removeUserBankAccountUseCase, javax.inject.Provider<CreateUserBankAccountUseCase> createUserBankAccountUseCase, javax.inject.Provider<UpdateUserBankAccountUseCase> updateUserBankAccountUseCase, javax.inject.Provider<BankDomainMapper> bankDomainMapper, javax.inject.Provider<CheckUserLoggedIn> userSession, javax.inject.Provider<DayWorkExceptionMapper> eventBus) {
        return new BookBankViewModel_Factory(repository, getBanksUseCase, userBankMapper, bankMessages, bankMessageFormatter, bankStateViewMapper, removeUserBankAccountUseCase, createUserBankAccountUseCase, updateUserBankAccountUseCase, bankDomainMapper, userSession, eventBus);
    }

    /**
     * Argument order must follow the BookBankViewModel constructor exactly; several parameters are
     * distinct use case types, so a swap fails to compile rather than silently miswiring, but
     * adding a dependency means updating this, create and the constructor together.
     */
    public static BookBankViewModel newInstance(CachedUserBankListUseCase repository, GetBanksUseCase getBanksUseCase, UserBankMapper userBankMapper, BankMessages bankMessages, UserBankInputValidator bankMessageFormatter, BankStateViewMapper bankStateViewMapper, RemoveUserBankAccountUseCase removeUserBankAccountUseCase, CreateUserBankAccountUseCase createUserBankAccountUseCase, UpdateUserBankAccountUseCase updateUserBankAccountUseCase, BankDomainMapper bankDomainMapper) {
        return new BookBankViewModel(repository, getBanksUseCase, userBankMapper, bankMessages, bankMessageFormatter, bankStateViewMapper, removeUserBankAccountUseCase, createUserBankAccountUseCase, updateUserBankAccountUseCase, bankDomainMapper);
    }

    @Override
    public BookBankViewModel get() {
        // All ten providers are resolved on every call in the listed order; instance sharing
        // depends on each provider's own scoping.
        BookBankViewModel instance = newInstance(this.repository.get(), this.getBanksUseCase.get(), this.userBankMapper.get(), this.bankMessages.get(), this.bankMessageFormatter.get(), this.bankStateViewMapper.get(), this.removeUserBankAccountUseCase.get(), this.createUserBankAccountUseCase.get(), this.updateUserBankAccountUseCase.get(), this.bankDomainMapper.get());
        // Runs after construction since it writes into the built instance; constructor code cannot
        // see these members.
        UserContextMembersInjector.injectUser(instance, this.userSession.get());
        // injectConfig follows injectUser. Both write into the same instance, which is returned
        // only after both succeed.
        UserContextMembersInjector.injectConfig(instance, this.eventBus.get());
        return instance;
    }
}
