/*
 * Supplies SendPdfMessageUseCase instances. get() first resolves the ChatMessageRepository and
 * constructs the use case with it. It then resolves the SchedulerProvider and injects it through
 * SingleUseCase_MembersInjector. A new use case is created on every call, since newInstance always
 * calls the constructor.
 */
package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

/**
 * Builds a SendPdfMessageUseCase per call, using the result-task injector for its scheduler.
 */
public final class SendPdfMessageUseCase_Factory implements dagger.internal.Factory<SendPdfMessageUseCase> {
  /**
   * Its value is the only constructor argument, named session in newInstance.
   */
  private final javax.inject.Provider<ChatMessageRepository> sessionProvider;

  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public SendPdfMessageUseCase_Factory(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SendPdfMessageUseCase get() {
    SendPdfMessageUseCase instance = newInstance(sessionProvider.get());
    // Injector type follows the use case's base kind, here the result-task variant.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor; no provider is resolved until get().
   */
  public static SendPdfMessageUseCase_Factory create(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new SendPdfMessageUseCase_Factory(sessionProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler; callers outside get() must inject one.
   */
  public static SendPdfMessageUseCase newInstance(ChatMessageRepository session) {
    return new SendPdfMessageUseCase(session);
  }
}
