package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SessionInjectorForResultTask;

/**
 * Builds a SendImageMessageUseCase per call, using the result-task injector for its scheduler.
 */
public final class ChatThreadFactory implements h.b.c<SendImageMessageUseCase> {
  private final j.a.a<ChatMessageRepository> sessionProvider;

  private final j.a.a<SchedulerProvider> coreProvider;

  public ChatThreadFactory(j.a.a<ChatMessageRepository> sessionProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SendImageMessageUseCase get() {
    SendImageMessageUseCase instance = newInstance(sessionProvider.get());
    // Injector type follows the use case's base kind, here the result-task variant.
    SessionInjectorForResultTask.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  public static ChatThreadFactory create(j.a.a<ChatMessageRepository> sessionProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    return new ChatThreadFactory(sessionProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler; get() injects it.
   */
  public static SendImageMessageUseCase newInstance(ChatMessageRepository session) {
    return new SendImageMessageUseCase(session);
  }
}
