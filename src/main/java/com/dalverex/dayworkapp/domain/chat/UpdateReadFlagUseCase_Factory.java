/*
 * Supplies UpdateReadFlagUseCase instances. get() constructs the use case from the
 * ChatMessageRepository through newInstance. It then pulls a SchedulerProvider and injects it
 * through SingleUseCase_MembersInjector. The two providers are called once each per get(),
 * repository first, and every call returns a newly constructed use case.
 */
package com.dalverex.dayworkapp.domain.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

/**
 * Builds an UpdateReadFlagUseCase per call, using the result-task injector for its scheduler.
 */
public final class UpdateReadFlagUseCase_Factory implements dagger.internal.Factory<UpdateReadFlagUseCase> {
  /**
   * Its value becomes the sole constructor argument, session.
   */
  private final javax.inject.Provider<ChatMessageRepository> sessionProvider;

  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public UpdateReadFlagUseCase_Factory(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.sessionProvider = sessionProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public UpdateReadFlagUseCase get() {
    UpdateReadFlagUseCase instance = newInstance(sessionProvider.get());
    // Injector type follows the use case's base kind, here the result-task variant.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; resolution happens in get().
   */
  public static UpdateReadFlagUseCase_Factory create(javax.inject.Provider<ChatMessageRepository> sessionProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new UpdateReadFlagUseCase_Factory(sessionProvider, coreProvider);
  }

  /**
   * Returns an instance with no scheduler; callers outside get() must inject one.
   */
  public static UpdateReadFlagUseCase newInstance(ChatMessageRepository session) {
    return new UpdateReadFlagUseCase(session);
  }
}
