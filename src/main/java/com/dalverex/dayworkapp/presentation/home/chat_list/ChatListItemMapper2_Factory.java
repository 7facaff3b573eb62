/*
 * Produces ChatListItemMapper2 objects on demand. The factory holds three providers and reads them
 * only in get(), which hands the results straight to newInstance. ChatListViewModel uses this
 * mapper to turn each one-to-one chat into a row.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.domain.chat_list.ChatListStrings;
import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ChatListItemMapper2 from the same date, string and uid dependencies that
 * ChatListItemMapper uses, but without a Context.
 */
public final class ChatListItemMapper2_Factory implements Factory<ChatListItemMapper2> {
  /**
   * Provider of the DateTimeMapper, stored as settings and passed first.
   */
  private final Provider<DateTimeMapper> settings;

  /**
   * Provider of the ChatListStrings, passed second.
   */
  private final Provider<ChatListStrings> chatListUseCase;

  /**
   * Provider of the FireBaseUidUseCase, passed third.
   */
  private final Provider<FireBaseUidUseCase> userRepo;

  public ChatListItemMapper2_Factory(Provider<DateTimeMapper> settings,
      Provider<ChatListStrings> chatListUseCase, Provider<FireBaseUidUseCase> userRepo) {
    this.settings = settings;
    this.chatListUseCase = chatListUseCase;
    this.userRepo = userRepo;
  }

  /**
   * Same as the constructor; no provider is read here.
   */
  public static ChatListItemMapper2_Factory create(Provider<DateTimeMapper> settings,
      Provider<ChatListStrings> chatListUseCase, Provider<FireBaseUidUseCase> userRepo) {
    return new ChatListItemMapper2_Factory(settings, chatListUseCase, userRepo);
  }

  /**
   * Parameters go to the ChatListItemMapper2 constructor in this order.
   */
  public static ChatListItemMapper2 newInstance(DateTimeMapper settings, ChatListStrings config,
      FireBaseUidUseCase context) {
    return new ChatListItemMapper2(settings, config, context);
  }

  @Override
  public ChatListItemMapper2 get() {
    // Each call resolves the three providers again. No instance is kept between calls.
    return newInstance(settings.get(), chatListUseCase.get(), userRepo.get());
  }
}
