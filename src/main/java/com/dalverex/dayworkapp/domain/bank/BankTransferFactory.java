package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SessionInjectorForTask;
import com.dalverex.dayworkapp.domain.user.UserRepository;
import app.upload.UploadRepository;

/**
 * Builds an UpdateUserBankAccountUseCase per get() call; its dependencies match
 * BankAccountFactory, so changes to one usually apply to both.
 */
public final class BankTransferFactory implements h.b.c<UpdateUserBankAccountUseCase> {
  private final j.a.a<BankAccountRepository> bankProvider;

  private final j.a.a<UserRepository> userProvider;

  private final j.a.a<FetchUserBanksUseCase> bankStoreProvider;

  private final j.a.a<UploadRepository> settingsProvider;

  private final j.a.a<SchedulerProvider> coreProvider;

  public BankTransferFactory(
      j.a.a<BankAccountRepository> bankProvider,
      j.a.a<UserRepository> userProvider,
      j.a.a<FetchUserBanksUseCase> bankStoreProvider,
      j.a.a<UploadRepository> settingsProvider,
      j.a.a<SchedulerProvider> coreProvider) {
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
    SessionInjectorForTask.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  public static BankTransferFactory create(
      j.a.a<BankAccountRepository> bankProvider,
      j.a.a<UserRepository> userProvider,
      j.a.a<FetchUserBanksUseCase> bankStoreProvider,
      j.a.a<UploadRepository> settingsProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    return new BankTransferFactory(bankProvider, userProvider, bankStoreProvider, settingsProvider, coreProvider);
  }

  /**
   * Returns the use case with no scheduler set; get() supplies it.
   */
  public static UpdateUserBankAccountUseCase newInstance(BankAccountRepository bank,
      UserRepository user, FetchUserBanksUseCase bankStore, UploadRepository settings) {
    return new UpdateUserBankAccountUseCase(bank, user, bankStore, settings);
  }
}
