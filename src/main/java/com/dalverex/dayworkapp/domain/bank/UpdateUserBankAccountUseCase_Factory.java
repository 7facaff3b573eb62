/*
 * Supplies UpdateUserBankAccountUseCase instances built from four collaborators: the
 * BankAccountRepository, the UserRepository, a FetchUserBanksUseCase and the UploadRepository.
 * Every get() resolves those four providers in that order and passes them to newInstance. Only
 * then does it resolve the SchedulerProvider for CompletableUseCase_MembersInjector. The static
 * create and newInstance let other code build the factory or the use case without going through
 * get().
 */
package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.user.UserRepository;
import app.upload.UploadRepository;

/**
 * Builds an UpdateUserBankAccountUseCase per get() call; its dependencies match
 * BankAccountFactory, so changes to one usually apply to both.
 */
public final class UpdateUserBankAccountUseCase_Factory implements dagger.internal.Factory<UpdateUserBankAccountUseCase> {
  private final javax.inject.Provider<BankAccountRepository> bankProvider;

  private final javax.inject.Provider<UserRepository> userProvider;

  /**
   * Yields a FetchUserBanksUseCase, which newInstance receives as its third argument, bankStore.
   */
  private final javax.inject.Provider<FetchUserBanksUseCase> bankStoreProvider;

  /**
   * Yields the UploadRepository, passed fourth as settings.
   */
  private final javax.inject.Provider<UploadRepository> settingsProvider;

  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public UpdateUserBankAccountUseCase_Factory(
      javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<UserRepository> userProvider,
      javax.inject.Provider<FetchUserBanksUseCase> bankStoreProvider,
      javax.inject.Provider<UploadRepository> settingsProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.bankProvider = bankProvider;
    this.userProvider = userProvider;
    this.bankStoreProvider = bankStoreProvider;
    this.settingsProvider = settingsProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public UpdateUserBankAccountUseCase get() {
    // Argument order must match newInstance: bank repository, user repository, bank-list use case,
    // upload repository.
    UpdateUserBankAccountUseCase instance = newInstance(bankProvider.get(), userProvider.get(), bankStoreProvider.get(), settingsProvider.get());
    // Scheduler injection follows construction, so the instance is complete only once this
    // returns.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Parameters follow the constructor order, with the scheduler provider last. Every provider has
   * a distinct type, so a swapped argument fails to compile.
   */
  public static UpdateUserBankAccountUseCase_Factory create(
      javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<UserRepository> userProvider,
      javax.inject.Provider<FetchUserBanksUseCase> bankStoreProvider,
      javax.inject.Provider<UploadRepository> settingsProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new UpdateUserBankAccountUseCase_Factory(bankProvider, userProvider, bankStoreProvider, settingsProvider, coreProvider);
  }

  /**
   * Returns the use case with no scheduler set; get() supplies it.
   */
  public static UpdateUserBankAccountUseCase newInstance(BankAccountRepository bank,
      UserRepository user, FetchUserBanksUseCase bankStore, UploadRepository settings) {
    return new UpdateUserBankAccountUseCase(bank, user, bankStore, settings);
  }
}
