/*
 * Dagger factory for CreateUserBankAccountUseCase. The five providers are stored when the factory
 * is built. Each get() draws a value from every provider, builds the use case through newInstance,
 * and sets its scheduler with CompletableUseCase_MembersInjector. Nothing is cached, so every call
 * yields a new use case with fresh dependencies.
 */
package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.user.UserRepository;
import app.upload.UploadRepository;

/**
 * Builds a CreateUserBankAccountUseCase per get() call, wiring four constructor dependencies plus
 * a scheduler injected afterwards.
 */
public final class CreateUserBankAccountUseCase_Factory implements dagger.internal.Factory<CreateUserBankAccountUseCase> {
  /**
   * Supplies BankAccountRepository, the constructor's first argument.
   */
  private final javax.inject.Provider<BankAccountRepository> bankProvider;

  /**
   * Supplies UserRepository, passed second.
   */
  private final javax.inject.Provider<UserRepository> userProvider;

  /**
   * Supplies the FetchUserBanksUseCase passed third.
   */
  private final javax.inject.Provider<FetchUserBanksUseCase> bankStoreProvider;

  /**
   * Supplies the UploadRepository passed fourth.
   */
  private final javax.inject.Provider<UploadRepository> settingsProvider;

  /**
   * Used only for the scheduler set after construction, never as a constructor argument.
   */
  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public CreateUserBankAccountUseCase_Factory(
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
  public CreateUserBankAccountUseCase get() {
    // Argument order must match newInstance: bank repository, user repository, bank-list use case,
    // upload repository.
    CreateUserBankAccountUseCase instance = newInstance(bankProvider.get(), userProvider.get(), bankStoreProvider.get(), settingsProvider.get());
    // Scheduler injection happens after construction; an instance returned earlier would lack it.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Takes providers in the same order as the constructor: bank, user, bank-list use case, upload,
   * then scheduler.
   */
  public static CreateUserBankAccountUseCase_Factory create(
      javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<UserRepository> userProvider,
      javax.inject.Provider<FetchUserBanksUseCase> bankStoreProvider,
      javax.inject.Provider<UploadRepository> settingsProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new CreateUserBankAccountUseCase_Factory(bankProvider, userProvider, bankStoreProvider, settingsProvider, coreProvider);
  }

  /**
   * Creates the use case without its scheduler, which get() adds separately.
   */
  public static CreateUserBankAccountUseCase newInstance(BankAccountRepository bank,
      UserRepository user, FetchUserBanksUseCase bankStore, UploadRepository settings) {
    // Takes the four arguments in constructor order; the scheduler is left unset.
    return new CreateUserBankAccountUseCase(bank, user, bankStore, settings);
  }
}
