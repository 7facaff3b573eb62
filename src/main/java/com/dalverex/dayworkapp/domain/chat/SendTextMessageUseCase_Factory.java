/*
 * Supplies SendTextMessageUseCase instances. Each get() builds the use case from the
 * ChatMessageRepository and only afterwards sets its scheduler through
 * SingleUseCase_MembersInjector, so the returned object has both. No instance survives between
 * calls; each call constructs a fresh one.
 */
package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

/**
 * Builds a SendTextMessageUseCase per call, using the result-task injector for its scheduler.
 */
public final class SendTextMessageUseCase_Factory implements dagger.internal.Factory<SendTextMessageUseCase> {
  /**
   * Resolved first in get() and handed to newInstance as session.
   */
  private final javax.inject.Provider<ChatMessageRepository> sessionProvider;

  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public SendTextMessageUseCase_Factory(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SendTextMessageUseCase get() {
    SendTextMessageUseCase instance = newInstance(sessionProvider.get());
    // Injector type follows the use case's base kind, here the result-task variant.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; none of them is called here.
   */
  public static SendTextMessageUseCase_Factory create(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new SendTextMessageUseCase_Factory(sessionProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler; get() injects it.
   */
  public static SendTextMessageUseCase newInstance(ChatMessageRepository session) {
    return new SendTextMessageUseCase(session);
  }
}
