/*
 * Produces a WithdrawViewModel on demand from eight stored providers. get() resolves six
 * dependencies in constructor order and passes them through newInstance. It then hands the login
 * check and the exception mapper to UserContextMembersInjector on the finished object. The
 * constructor and create() only keep the providers, so no dependency is resolved until get() runs,
 * and each get() call resolves every provider again.
 */
package com.dalverex.dayworkapp.presentation.coins_withdrawal;

import android.content.Context;

import app.coins.RetrieveUserCoinsUseCase;
import app.error.mapper.DayWorkExceptionMapper;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.bank.BankMessages;
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase;
import com.dalverex.dayworkapp.domain.bank.WithdrawCoinsUseCase;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.presentation.financial.userbank.UserBankNewEntityMapper;

/**
 * Builds WithdrawViewModel. Six dependencies are passed to the constructor, and the login check
 * and exception mapper are added after construction.
 */
public final class WithdrawViewModel_Factory implements dagger.internal.Factory<WithdrawViewModel> {
  /**
   * First constructor argument, resolved at the start of get() together with the other five
   * constructor dependencies.
   */
  private final javax.inject.Provider<RetrieveUserCoinsUseCase> retrieveUserCoinsUseCaseProvider;

  private final javax.inject.Provider<CachedUserBankListUseCase> cachedUserBankListUseCaseProvider;

  private final javax.inject.Provider<UserBankNewEntityMapper> userBankNewEntityMapperProvider;

  /**
   * Its value goes to the fourth constructor argument of WithdrawViewModel.
   */
  private final javax.inject.Provider<BankMessages> bankCallBackProvider;

  /**
   * Fifth constructor argument, resolved just before the Context.
   */
  private final javax.inject.Provider<WithdrawCoinsUseCase> withdrawCoinsUseCaseProvider;

  /**
   * Android Context handed to the view model as its last constructor argument; which Context it is
   * depends on the binding that supplies this provider.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Resolved once per get() call and passed to injectUser, which runs before injectConfig.
   */
  private final javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn;

  /**
   * Its value goes to UserContextMembersInjector.injectConfig and never reaches the
   * WithdrawViewModel constructor.
   */
  private final javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper;

  /**
   * Eight providers are kept here. Only six reach the constructor; the last two are used by the
   * injection step in get().
   */
  public WithdrawViewModel_Factory(javax.inject.Provider<RetrieveUserCoinsUseCase> retrieveUserCoinsUseCaseProvider, javax.inject.Provider<CachedUserBankListUseCase> cachedUserBankListUseCaseProvider, javax.inject.Provider<UserBankNewEntityMapper> userBankNewEntityMapperProvider, javax.inject.Provider<BankMessages> bankCallBackProvider, javax.inject.Provider<WithdrawCoinsUseCase> withdrawCoinsUseCaseProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn, javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    // Assignments only: the providers are kept as given, none of them is called here, and the
    // order of these lines has no effect.
    this.retrieveUserCoinsUseCaseProvider = retrieveUserCoinsUseCaseProvider;
    this.cachedUserBankListUseCaseProvider = cachedUserBankListUseCaseProvider;
    this.userBankNewEntityMapperProvider = userBankNewEntityMapperProvider;
    this.bankCallBackProvider = bankCallBackProvider;
    this.withdrawCoinsUseCaseProvider = withdrawCoinsUseCaseProvider;
    this.contextProvider = contextProvider;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.dayWorkExceptionMapper = dayWorkExceptionMapper;
  }

  /**
   * Static entry point that forwards to the constructor; the eight providers must be passed in the
   * same order the constructor declares them.
   */
  public static WithdrawViewModel_Factory create(javax.inject.Provider<RetrieveUserCoinsUseCase> retrieveUserCoinsUseCaseProvider, javax.inject.Provider<CachedUserBankListUseCase> cachedUserBankListUseCaseProvider, javax.inject.Provider<UserBankNewEntityMapper> userBankNewEntityMapperProvider, javax.inject.Provider<BankMessages> bankCallBackProvider, javax.inject.Provider<WithdrawCoinsUseCase> withdrawCoinsUseCaseProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn, javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    return new WithdrawViewModel_Factory(retrieveUserCoinsUseCaseProvider, cachedUserBankListUseCaseProvider, userBankNewEntityMapperProvider, bankCallBackProvider, withdrawCoinsUseCaseProvider, contextProvider, checkUserLoggedIn, dayWorkExceptionMapper);
  }

  /**
   * Returns a view model without the user check and exception mapper set. Only get() completes the
   * wiring.
   */
  public static WithdrawViewModel newInstance(RetrieveUserCoinsUseCase retrieveUserCoinsUseCase, CachedUserBankListUseCase cachedUserBankListUseCase, UserBankNewEntityMapper userBankNewEntityMapper, BankMessages bankCallBack, WithdrawCoinsUseCase withdrawCoinsUseCase, Context context) {
    // The argument order must match the WithdrawViewModel constructor. BankMessages is fourth and
    // Context is last.
    return new WithdrawViewModel(retrieveUserCoinsUseCase, cachedUserBankListUseCase, userBankNewEntityMapper, bankCallBack, withdrawCoinsUseCase, context);
  }

  /**
   * Each call builds a new WithdrawViewModel and the result is not cached, so two calls give two
   * objects even when the providers return shared dependencies.
   */
  @Override
  public WithdrawViewModel get() {
    // The bank callback provider is called once per view model here, separately from any
    // BankMessages injected into the activity.
    WithdrawViewModel instance = newInstance(retrieveUserCoinsUseCaseProvider.get(), cachedUserBankListUseCaseProvider.get(), userBankNewEntityMapperProvider.get(), bankCallBackProvider.get(), withdrawCoinsUseCaseProvider.get(), contextProvider.get());
    // Runs after construction, so the constructor of the view model cannot rely on the user check
    // being present.
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    // Sets the exception mapper last. The instance is not returned before this is done.
    UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapper.get());
    return instance;
  }
}
