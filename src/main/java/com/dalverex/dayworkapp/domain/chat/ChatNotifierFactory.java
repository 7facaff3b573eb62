package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SessionInjectorForResultTask;

/**
 * Builds a SendTextMessageUseCase per call, using the result-task injector for its scheduler.
 */
public final class ChatNotifierFactory implements h.b.c<SendTextMessageUseCase> {
  private final j.a.a<ChatMessageRepository> sessionProvider;

  private final j.a.a<SchedulerProvider> coreProvider;

  public ChatNotifierFactory(j.a.a<ChatMessageRepository> sessionProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SendTextMessageUseCase get() {
    SendTextMessageUseCase instance = newInstance(sessionProvider.get());
    // Injector type follows the use case's base kind, here the result-task variant.
    SessionInjectorForResultTask.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  public static ChatNotifierFactory create(j.a.a<ChatMessageRepository> sessionProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    return new ChatNotifierFactory(sessionProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler; get() injects it.
   */
  public static SendTextMessageUseCase newInstance(ChatMessageRepository session) {
    return new SendTextMessageUseCase(session);
  }
}
