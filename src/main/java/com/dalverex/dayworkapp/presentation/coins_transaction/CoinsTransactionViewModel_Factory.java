/*
 * Creates CoinsTransactionViewModel for Dagger. The constructor and create() store seven
 * providers. get() asks five of them once each and passes the results to the view model
 * constructor through newInstance(), then sets the user check and exception mapper through
 * UserContextMembersInjector. The factory holds no built view model, so each get() gives a new
 * instance.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction;

import android.content.Context;

import app.coins.CancelWithdrawUseCase;
import app.coins.FetchCoinsTransactionUseCase;
import app.coins.RetrieveCoinsTransactionUseCase;
import app.error.mapper.DayWorkExceptionMapper;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

/**
 * Builds CoinsTransactionViewModel in two stages. Five dependencies go to the constructor, and the
 * login check and exception mapper are injected afterwards.
 */
public final class CoinsTransactionViewModel_Factory implements dagger.internal.Factory<CoinsTransactionViewModel> {
  /**
   * First constructor argument; the fetch use case is kept apart from the retrieve use case in the
   * third position.
   */
  private final javax.inject.Provider<FetchCoinsTransactionUseCase> fetchCoinsTransactionUseCaseProvider;

  /**
   * Supplies the Android Context, the second constructor argument.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Third constructor argument, the retrieve use case.
   */
  private final javax.inject.Provider<RetrieveCoinsTransactionUseCase> retrieveCoinsTransactionUseCaseProvider;

  /**
   * Fourth argument; a caller of create() may pass DateCoinsTransactionMapper_Factory here, which
   * builds a new mapper on each call.
   */
  private final javax.inject.Provider<DateCoinsTransactionMapper> dateCoinsTransactionMapperProvider;

  /**
   * Fifth and last constructor argument, the withdraw cancel use case.
   */
  private final javax.inject.Provider<CancelWithdrawUseCase> cancelWithdrawUseCaseProvider;

  /**
   * Not a constructor dependency; its value goes to injectUser after the view model exists. Unlike
   * the other fields, its name has no Provider suffix, though it is still a provider.
   */
  private final javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn;

  /**
   * Likewise a provider despite the name; its DayWorkExceptionMapper goes to injectConfig after
   * construction.
   */
  private final javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper;

  /**
   * Only keeps the providers. Nothing is fetched until get() is called, so a failing provider only
   * shows up at get() time.
   */
  public CoinsTransactionViewModel_Factory(javax.inject.Provider<FetchCoinsTransactionUseCase> fetchCoinsTransactionUseCaseProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RetrieveCoinsTransactionUseCase> retrieveCoinsTransactionUseCaseProvider, javax.inject.Provider<DateCoinsTransactionMapper> dateCoinsTransactionMapperProvider,
      javax.inject.Provider<CancelWithdrawUseCase> cancelWithdrawUseCaseProvider, javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn, javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    this.fetchCoinsTransactionUseCaseProvider = fetchCoinsTransactionUseCaseProvider;
    this.contextProvider = contextProvider;
    this.retrieveCoinsTransactionUseCaseProvider = retrieveCoinsTransactionUseCaseProvider;
    this.dateCoinsTransactionMapperProvider = dateCoinsTransactionMapperProvider;
    this.cancelWithdrawUseCaseProvider = cancelWithdrawUseCaseProvider;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.dayWorkExceptionMapper = dayWorkExceptionMapper;
  }

  /**
   * Forwards all seven providers in constructor order without calling any of them.
   */
  public static CoinsTransactionViewModel_Factory create(javax.inject.Provider<FetchCoinsTransactionUseCase> fetchCoinsTransactionUseCaseProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RetrieveCoinsTransactionUseCase> retrieveCoinsTransactionUseCaseProvider, javax.inject.Provider<DateCoinsTransactionMapper> dateCoinsTransactionMapperProvider,
      javax.inject.Provider<CancelWithdrawUseCase> cancelWithdrawUseCaseProvider, javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedIn, javax.inject.Provider<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    // Argument order must follow the constructor's parameter list, where providers one to five
    // feed the view model and six and seven feed member injection.
    return new CoinsTransactionViewModel_Factory(fetchCoinsTransactionUseCaseProvider, contextProvider, retrieveCoinsTransactionUseCaseProvider, dateCoinsTransactionMapperProvider,
        cancelWithdrawUseCaseProvider, checkUserLoggedIn, dayWorkExceptionMapper);
  }

  /**
   * The view model returned here has no CheckUserLoggedIn or DayWorkExceptionMapper set. Callers
   * that use it directly must run both UserContextMembersInjector calls themselves.
   */
  public static CoinsTransactionViewModel newInstance(FetchCoinsTransactionUseCase fetchCoinsTransactionUseCase, Context context, RetrieveCoinsTransactionUseCase retrieveCoinsTransactionUseCase, DateCoinsTransactionMapper dateCoinsTransactionMapper,
      CancelWithdrawUseCase cancelWithdrawUseCase) {
    return new CoinsTransactionViewModel(fetchCoinsTransactionUseCase, context, retrieveCoinsTransactionUseCase, dateCoinsTransactionMapper,
        cancelWithdrawUseCase);
  }

  /**
   * If a provider throws, the call ends before the instance is returned, so no partly injected
   * view model leaves get().
   */
  @Override
  public CoinsTransactionViewModel get() {
    // Every call asks all four providers again, so any non-scoped dependency is a new object for
    // each view model.
    CoinsTransactionViewModel instance = newInstance(fetchCoinsTransactionUseCaseProvider.get(), contextProvider.get(), retrieveCoinsTransactionUseCaseProvider.get(), dateCoinsTransactionMapperProvider.get(),
        cancelWithdrawUseCaseProvider.get());
    // Post-construction injection. Until this line and the next have run, the user check and the
    // exception mapper are not set on the instance.
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapper.get());
    // The instance is returned only after both injections, so callers of get() always receive a
    // fully wired view model.
    return instance;
  }
}
