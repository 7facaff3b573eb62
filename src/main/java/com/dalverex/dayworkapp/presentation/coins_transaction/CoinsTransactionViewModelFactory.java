package com.dalverex.dayworkapp.presentation.coins_transaction;

import android.content.Context;

import app.coins.FetchCoinsTransactionUseCase;
import app.coins.RetrieveCoinsTransactionUseCase;
import app.error.mapper.DayWorkExceptionMapper;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

/**
 * Builds CoinsTransactionViewModel in two stages. Four dependencies go to the constructor, and the
 * login check and exception mapper are injected afterwards.
 */
public final class CoinsTransactionViewModelFactory implements h.b.c<CoinsTransactionViewModel> {
  private final j.a.a<FetchCoinsTransactionUseCase> fetchCoinsTransactionUseCaseProvider;

  private final j.a.a<Context> contextProvider;

  private final j.a.a<RetrieveCoinsTransactionUseCase> retrieveCoinsTransactionUseCaseProvider;

  private final j.a.a<DateCoinsTransactionMapper> dateCoinsTransactionMapperProvider;

  private final j.a.a<CheckUserLoggedIn> checkUserLoggedIn;

  private final j.a.a<DayWorkExceptionMapper> dayWorkExceptionMapper;

  /**
   * Only keeps the providers. Nothing is fetched until get() is called, so a failing provider only
   * shows up at get() time.
   */
  public CoinsTransactionViewModelFactory(j.a.a<FetchCoinsTransactionUseCase> fetchCoinsTransactionUseCaseProvider, j.a.a<Context> contextProvider, j.a.a<RetrieveCoinsTransactionUseCase> retrieveCoinsTransactionUseCaseProvider, j.a.a<DateCoinsTransactionMapper> dateCoinsTransactionMapperProvider, j.a.a<CheckUserLoggedIn> checkUserLoggedIn, j.a.a<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    this.fetchCoinsTransactionUseCaseProvider = fetchCoinsTransactionUseCaseProvider;
    this.contextProvider = contextProvider;
    this.retrieveCoinsTransactionUseCaseProvider = retrieveCoinsTransactionUseCaseProvider;
    this.dateCoinsTransactionMapperProvider = dateCoinsTransactionMapperProvider;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.dayWorkExceptionMapper = dayWorkExceptionMapper;
  }

  public static CoinsTransactionViewModelFactory create(j.a.a<FetchCoinsTransactionUseCase> fetchCoinsTransactionUseCaseProvider, j.a.a<Context> contextProvider, j.a.a<RetrieveCoinsTransactionUseCase> retrieveCoinsTransactionUseCaseProvider, j.a.a<DateCoinsTransactionMapper> dateCoinsTransactionMapperProvider, j.a.a<CheckUserLoggedIn> checkUserLoggedIn, j.a.a<DayWorkExceptionMapper> dayWorkExceptionMapper) {
    return new CoinsTransactionViewModelFactory(fetchCoinsTransactionUseCaseProvider, contextProvider, retrieveCoinsTransactionUseCaseProvider, dateCoinsTransactionMapperProvider, checkUserLoggedIn, dayWorkExceptionMapper);
  }

  /**
   * The view model returned here has no CheckUserLoggedIn or DayWorkExceptionMapper set. Callers
   * that use it directly must run both UserContextMembersInjector calls themselves.
   */
  public static CoinsTransactionViewModel newInstance(FetchCoinsTransactionUseCase fetchCoinsTransactionUseCase, Context context, RetrieveCoinsTransactionUseCase retrieveCoinsTransactionUseCase, DateCoinsTransactionMapper dateCoinsTransactionMapper) {
    return new CoinsTransactionViewModel(fetchCoinsTransactionUseCase, context, retrieveCoinsTransactionUseCase, dateCoinsTransactionMapper);
  }

  @Override
  public CoinsTransactionViewModel get() {
    // Every call asks all four providers again, so any non-scoped dependency is a new object for
    // each view model.
    CoinsTransactionViewModel instance = newInstance(fetchCoinsTransactionUseCaseProvider.get(), contextProvider.get(), retrieveCoinsTransactionUseCaseProvider.get(), dateCoinsTransactionMapperProvider.get());
    // Post-construction injection. Until this line and the next have run, the user check and the
    // exception mapper are not set on the instance.
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    UserContextMembersInjector.injectConfig(instance, dayWorkExceptionMapper.get());
    // The instance is returned only after both injections, so callers of get() always receive a
    // fully wired view model.
    return instance;
  }
}
