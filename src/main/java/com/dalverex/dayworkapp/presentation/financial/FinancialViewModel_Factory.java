/*
 * Builds FinancialViewModel for Dagger in two phases. get() resolves seven providers and passes
 * them through newInstance to the view model constructor. It then hands the user check and the
 * exception mapper to UserContextMembersInjector, which sets them on the new instance. create()
 * only wraps the providers, and nothing is resolved until get() runs. The factory keeps no state
 * besides its providers, so one factory can serve any number of get() calls.
 */
package com.dalverex.dayworkapp.presentation.financial;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.bank.BankMessages;
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.presentation.financial.coins.FinancialCoinsEntityMapper;
import com.dalverex.dayworkapp.presentation.financial.userbank.UserBankNewEntityMapper;

import app.coins.CancelWithdrawUseCase;
import app.coins.RetrieveCoinsTransactionUseCase;
import app.coins.RetrieveUserCoinsUseCase;
import app.error.mapper.DayWorkExceptionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nine providers feed the view model: seven go to its constructor and the last two are set
 * afterwards by member injection.
 */
public final class FinancialViewModel_Factory implements Factory<FinancialViewModel> {
  /**
   * Supplies the coins use case that goes first to the constructor; the field names do not follow
   * the types, so the types decide the order.
   */
  private final Provider<RetrieveUserCoinsUseCase> accountRepoProvider;

  private final Provider<RetrieveCoinsTransactionUseCase> balanceRepoProvider;

  private final Provider<CachedUserBankListUseCase> bankProvider;

  private final Provider<FinancialCoinsEntityMapper> summaryProvider;

  private final Provider<UserBankNewEntityMapper> detailsProvider;

  private final Provider<CancelWithdrawUseCase> transactionProvider;

  private final Provider<BankMessages> bankDomainProvider;

  /**
   * These last two providers never reach the constructor; get() passes their values to
   * UserContextMembersInjector after construction.
   */
  private final Provider<CheckUserLoggedIn> userProvider;

  private final Provider<DayWorkExceptionMapper> coreProvider;

  public FinancialViewModel_Factory(Provider<RetrieveUserCoinsUseCase> accountRepoProvider,
      Provider<RetrieveCoinsTransactionUseCase> balanceRepoProvider,
      Provider<CachedUserBankListUseCase> bankProvider,
      Provider<FinancialCoinsEntityMapper> summaryProvider,
      Provider<UserBankNewEntityMapper> detailsProvider,
      Provider<CancelWithdrawUseCase> transactionProvider,
      Provider<BankMessages> bankDomainProvider,
      Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> coreProvider) {
    // The constructor only stores the providers; no dependency is created until get() is called.
    this.accountRepoProvider = accountRepoProvider;
    this.balanceRepoProvider = balanceRepoProvider;
    this.bankProvider = bankProvider;
    this.summaryProvider = summaryProvider;
    this.detailsProvider = detailsProvider;
    this.transactionProvider = transactionProvider;
    this.bankDomainProvider = bankDomainProvider;
    this.userProvider = userProvider;
    this.coreProvider = coreProvider;
  }

  /**
   * Every call resolves every provider again and returns a new view model, so any sharing of
   * dependencies comes from the providers' own scopes.
   */
  @Override
  public FinancialViewModel get() {
    // Arguments are positional and several are easy to swap by type name; they must follow the
    // constructor's order exactly, ending with the bank messages.
    FinancialViewModel instance = newInstance(accountRepoProvider.get(), balanceRepoProvider.get(), bankProvider.get(), summaryProvider.get(), detailsProvider.get(), transactionProvider.get(), bankDomainProvider.get());
    // User and exception mapper are set after construction, so the constructor must not rely on
    // them; both stay unset until these two calls finish.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    UserContextMembersInjector.injectConfig(instance, coreProvider.get());
    return instance;
  }

  /**
   * Provider order here mirrors the constructor and must be kept in step with it, since a swap of
   * same-typed providers would still compile.
   */
  public static FinancialViewModel_Factory create(
      Provider<RetrieveUserCoinsUseCase> accountRepoProvider,
      Provider<RetrieveCoinsTransactionUseCase> balanceRepoProvider,
      Provider<CachedUserBankListUseCase> bankProvider,
      Provider<FinancialCoinsEntityMapper> summaryProvider,
      Provider<UserBankNewEntityMapper> detailsProvider,
      Provider<CancelWithdrawUseCase> transactionProvider,
      Provider<BankMessages> bankDomainProvider,
      Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> coreProvider) {
    // Adds nothing to the constructor; it exists so callers can build the factory through a static
    // method with the same provider order.
    return new FinancialViewModel_Factory(accountRepoProvider, balanceRepoProvider, bankProvider, summaryProvider, detailsProvider, transactionProvider, bankDomainProvider, userProvider, coreProvider);
  }

  /**
   * Builds the view model without its user context; a caller of this method alone must inject user
   * and exception mapper itself.
   */
  public static FinancialViewModel newInstance(
      RetrieveUserCoinsUseCase accountRepo,
      RetrieveCoinsTransactionUseCase balanceRepo,
      CachedUserBankListUseCase bank,
      FinancialCoinsEntityMapper summary,
      UserBankNewEntityMapper details,
      CancelWithdrawUseCase transaction,
      BankMessages bankDomain) {
    // The two user-context dependencies are absent from this signature, so a view model built here
    // still has them unset.
    return new FinancialViewModel(accountRepo, balanceRepo, bank, summary, details, transaction, bankDomain);
  }
}
