/*
 * Supplies InsertMessageUseCase instances for the chat package. get() resolves the
 * ChatMessageRepository, constructs the use case with it, and then sets the scheduler through
 * CompletableUseCase_MembersInjector, the same injector FetchUserBanksUseCase_Factory uses. The
 * SchedulerProvider is pulled once per get() call.
 */
package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;

/**
 * Builds an InsertMessageUseCase per call from the chat message repository alone.
 */
public final class InsertMessageUseCase_Factory implements dagger.internal.Factory<InsertMessageUseCase> {
  private final javax.inject.Provider<ChatMessageRepository> sessionProvider;

  /**
   * Pulled after construction; its value never reaches the InsertMessageUseCase constructor.
   */
  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public InsertMessageUseCase_Factory(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public InsertMessageUseCase get() {
    // Each call resolves the repository provider again; any sharing depends on that provider's
    // scope.
    InsertMessageUseCase instance = newInstance(sessionProvider.get());
    // Scheduler is injected after construction through the task injector.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; neither is called until get().
   */
  public static InsertMessageUseCase_Factory create(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new InsertMessageUseCase_Factory(sessionProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler, which get() adds.
   */
  public static InsertMessageUseCase newInstance(ChatMessageRepository session) {
    return new InsertMessageUseCase(session);
  }
}
