package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SessionInjectorForResultTask;

/**
 * Builds an UpdateReadFlagUseCase per call, using the result-task injector for its scheduler.
 */
public final class ChatHistoryFactory implements h.b.c<UpdateReadFlagUseCase> {
  private final j.a.a<ChatMessageRepository> sessionProvider;

  private final j.a.a<SchedulerProvider> coreProvider;

  public ChatHistoryFactory(j.a.a<ChatMessageRepository> sessionProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public UpdateReadFlagUseCase get() {
    UpdateReadFlagUseCase instance = newInstance(sessionProvider.get());
    // Injector type follows the use case's base kind, here the result-task variant.
    SessionInjectorForResultTask.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  public static ChatHistoryFactory create(j.a.a<ChatMessageRepository> sessionProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    return new ChatHistoryFactory(sessionProvider, coreProvider);
  }

  /**
   * Returns an instance with no scheduler; callers outside get() must inject one.
   */
  public static UpdateReadFlagUseCase newInstance(ChatMessageRepository session) {
    return new UpdateReadFlagUseCase(session);
  }
}
