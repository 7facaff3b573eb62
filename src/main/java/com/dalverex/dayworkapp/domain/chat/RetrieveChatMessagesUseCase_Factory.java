/*
 * Supplies RetrieveChatMessagesUseCase instances. Each get() resolves the ChatMessageRepository,
 * constructs the use case, and injects the scheduler through FlowableUseCase_MembersInjector. That
 * injector sets it apart from the chat factories that use the Single or Completable injectors. The
 * repository and scheduler providers are each called once per get().
 */
package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;

/**
 * Builds a RetrieveChatMessagesUseCase per call, injecting its scheduler through the input-output
 * injector.
 */
public final class RetrieveChatMessagesUseCase_Factory implements dagger.internal.Factory<RetrieveChatMessagesUseCase> {
  /**
   * Passed to newInstance as session, the use case's only constructor argument.
   */
  private final javax.inject.Provider<ChatMessageRepository> sessionProvider;

  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public RetrieveChatMessagesUseCase_Factory(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public RetrieveChatMessagesUseCase get() {
    RetrieveChatMessagesUseCase instance = newInstance(sessionProvider.get());
    // Injector type follows the use case's base kind; other chat factories use different
    // injectors.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Keeps the providers for later; nothing is resolved here.
   */
  public static RetrieveChatMessagesUseCase_Factory create(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new RetrieveChatMessagesUseCase_Factory(sessionProvider, coreProvider);
  }

  /**
   * Returns an instance with no scheduler; callers outside get() must inject one.
   */
  public static RetrieveChatMessagesUseCase newInstance(ChatMessageRepository session) {
    return new RetrieveChatMessagesUseCase(session);
  }
}
