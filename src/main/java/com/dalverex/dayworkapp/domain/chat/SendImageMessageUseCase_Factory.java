/*
 * Supplies SendImageMessageUseCase instances, each built from the ChatMessageRepository and then
 * given a scheduler through SingleUseCase_MembersInjector. The order in get() is fixed: the
 * repository provider is called first for construction and the scheduler provider second for
 * injection. Nothing is cached, so every call yields a new use case.
 */
package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

/**
 * Builds a SendImageMessageUseCase per call, using the result-task injector for its scheduler.
 */
public final class SendImageMessageUseCase_Factory implements dagger.internal.Factory<SendImageMessageUseCase> {
  /**
   * Passed to newInstance as session; the PDF and text message factories take the same provider
   * type.
   */
  private final javax.inject.Provider<ChatMessageRepository> sessionProvider;

  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public SendImageMessageUseCase_Factory(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public SendImageMessageUseCase get() {
    SendImageMessageUseCase instance = newInstance(sessionProvider.get());
    // Injector type follows the use case's base kind, here the result-task variant.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Captures the providers without calling them.
   */
  public static SendImageMessageUseCase_Factory create(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new SendImageMessageUseCase_Factory(sessionProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler; get() injects it.
   */
  public static SendImageMessageUseCase newInstance(ChatMessageRepository session) {
    return new SendImageMessageUseCase(session);
  }
}
