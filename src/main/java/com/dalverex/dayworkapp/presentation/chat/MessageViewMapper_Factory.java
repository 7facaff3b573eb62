/*
 * Supplies MessageViewMapper to Dagger. The constructor or create() captures three providers, and
 * each get() asks them once, in context, uid use case, date-time mapper order, before calling the
 * mapper constructor through newInstance(). The factory keeps no built mapper, so every get()
 * yields a new one.
 */
package com.dalverex.dayworkapp.presentation.chat;

import android.content.Context;

import app.datetime.format.DateTimeMapper;

import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new MessageViewMapper from a Context, the Firebase uid use case and the date-time
 * mapper. Despite the class name, no chat state is involved.
 */
public final class MessageViewMapper_Factory implements Factory<MessageViewMapper> {
  /**
   * Supplies the Android Context, the first constructor argument; which Context it yields depends
   * on the binding behind the provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FireBaseUidUseCase> userRepositoryProvider;

  private final Provider<DateTimeMapper> preferencesProvider;

  public MessageViewMapper_Factory(Provider<Context> contextProvider,
      Provider<FireBaseUidUseCase> userRepositoryProvider,
      Provider<DateTimeMapper> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MessageViewMapper_Factory create(Provider<Context> contextProvider,
      Provider<FireBaseUidUseCase> userRepositoryProvider,
      Provider<DateTimeMapper> preferencesProvider) {
    return new MessageViewMapper_Factory(contextProvider, userRepositoryProvider, preferencesProvider);
  }

  public static MessageViewMapper newInstance(Context context, FireBaseUidUseCase userRepository,
      DateTimeMapper preferences) {
    // Constructor order is context, uid use case, date-time mapper. The parameter names
    // userRepository and preferences do not match their types.
    return new MessageViewMapper(context, userRepository, preferences);
  }

  @Override
  public MessageViewMapper get() {
    // Builds a new mapper on each call, even when the providers return the same shared objects.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), preferencesProvider.get());
  }
}
