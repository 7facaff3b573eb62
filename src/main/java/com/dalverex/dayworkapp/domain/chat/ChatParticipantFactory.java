package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SessionInjectorForResultTask;

/**
 * Builds a SendPdfMessageUseCase per call, using the result-task injector for its scheduler.
 */
public final class ChatParticipantFactory implements h.b.c<SendPdfMessageUseCase> {
  private final j.a.a<ChatMessageRepository> sessionProvider;

  private final j.a.a<SchedulerProvider> coreProvider;

  public ChatParticipantFactory(j.a.a<ChatMessageRepository> sessionProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SendPdfMessageUseCase get() {
    SendPdfMessageUseCase instance = newInstance(sessionProvider.get());
    // Injector type follows the use case's base kind, here the result-task variant.
    SessionInjectorForResultTask.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  public static ChatParticipantFactory create(j.a.a<ChatMessageRepository> sessionProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    return new ChatParticipantFactory(sessionProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler; callers outside get() must inject one.
   */
  public static SendPdfMessageUseCase newInstance(ChatMessageRepository session) {
    return new SendPdfMessageUseCase(session);
  }
}
