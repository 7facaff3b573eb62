/*
 * Supplies MemberMessageViewMapper to Dagger. The factory keeps the Firebase uid use case provider
 * and the DateTimeMapper provider, and get() asks each once and passes both to the mapper
 * constructor through newInstance(). No state is held besides the two providers, so one factory
 * can serve any number of get() calls.
 */
package com.dalverex.dayworkapp.presentation.chat;

import app.datetime.format.DateTimeMapper;

import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new MemberMessageViewMapper on each get(), built from the uid use case and the
 * date-time mapper.
 */
public final class MemberMessageViewMapper_Factory implements Factory<MemberMessageViewMapper> {
  /**
   * Named userRepositoryProvider but supplies FireBaseUidUseCase, the first constructor argument.
   */
  private final Provider<FireBaseUidUseCase> userRepositoryProvider;

  /**
   * Supplies the DateTimeMapper, the second constructor argument, despite the preferences name.
   */
  private final Provider<DateTimeMapper> preferencesProvider;

  public MemberMessageViewMapper_Factory(Provider<FireBaseUidUseCase> userRepositoryProvider,
      Provider<DateTimeMapper> preferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MemberMessageViewMapper_Factory create(Provider<FireBaseUidUseCase> userRepositoryProvider,
      Provider<DateTimeMapper> preferencesProvider) {
    return new MemberMessageViewMapper_Factory(userRepositoryProvider, preferencesProvider);
  }

  public static MemberMessageViewMapper newInstance(FireBaseUidUseCase userRepository,
      DateTimeMapper preferences) {
    // Unlike MessageViewMapper, this mapper takes no Context.
    return new MemberMessageViewMapper(userRepository, preferences);
  }

  @Override
  public MemberMessageViewMapper get() {
    return newInstance(userRepositoryProvider.get(), preferencesProvider.get());
  }
}
