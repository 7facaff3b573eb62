/*
 * Produces ChatListItemMapper objects for the group chat section. get() reads its four providers
 * in constructor order and passes them to newInstance, which only calls the constructor.
 * ChatListViewModel applies this mapper once to the whole sorted list of group channels.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list;

import android.content.Context;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.domain.chat_list.ChatListStrings;
import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ChatListItemMapper from a Context, a DateTimeMapper, ChatListStrings and a
 * FireBaseUidUseCase. It keeps only providers, so nothing is resolved until get() runs.
 */
public final class ChatListItemMapper_Factory implements Factory<ChatListItemMapper> {
  /**
   * Provider of the Context, passed first although the field is named preferences.
   */
  private final Provider<Context> preferences;

  /**
   * Provider of the DateTimeMapper, passed second.
   */
  private final Provider<DateTimeMapper> chatListUseCase;

  /**
   * Provider of the ChatListStrings, passed third.
   */
  private final Provider<ChatListStrings> userRepo;

  /**
   * Provider of the FireBaseUidUseCase, passed last. The Context itself comes from preferences,
   * not from this field.
   */
  private final Provider<FireBaseUidUseCase> context;

  public ChatListItemMapper_Factory(Provider<Context> preferences,
      Provider<DateTimeMapper> chatListUseCase, Provider<ChatListStrings> userRepo,
      Provider<FireBaseUidUseCase> context) {
    this.preferences = preferences;
    this.chatListUseCase = chatListUseCase;
    this.userRepo = userRepo;
    this.context = context;
  }

  /**
   * Stores the four providers as given; none is read until get().
   */
  public static ChatListItemMapper_Factory create(Provider<Context> preferences,
      Provider<DateTimeMapper> chatListUseCase, Provider<ChatListStrings> userRepo,
      Provider<FireBaseUidUseCase> context) {
    return new ChatListItemMapper_Factory(preferences, chatListUseCase, userRepo, context);
  }

  /**
   * Arguments are passed to the ChatListItemMapper constructor in this same order. Callers that
   * already hold the four dependencies can use this without any providers.
   */
  public static ChatListItemMapper newInstance(Context resources, DateTimeMapper dataMapper,
      ChatListStrings config, FireBaseUidUseCase context) {
    return new ChatListItemMapper(resources, dataMapper, config, context);
  }

  @Override
  public ChatListItemMapper get() {
    // Each call asks all four providers again, so this factory itself caches nothing. Whether the
    // caller gets shared instances depends on the providers.
    return newInstance(preferences.get(), chatListUseCase.get(), userRepo.get(), context.get());
  }
}
