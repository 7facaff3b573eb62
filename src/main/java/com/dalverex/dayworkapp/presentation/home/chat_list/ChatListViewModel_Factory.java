/*
 * Supplies ChatListViewModel objects. Eleven providers are stored at construction and read only in
 * get(). get() builds the view model from the first nine, then sets the user check and the
 * exception mapper through UserContextMembersInjector. Constructing the view model runs its init
 * block, so each get() also subscribes to the chat streams and starts a refresh before those two
 * members are set.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list;

import app.chat.group.GetChatChannels;
import app.chat.group.RequestCompleteChatChannels;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.chat.EmptyChatMessageProvider;
import com.dalverex.dayworkapp.domain.chat_channel.GetAllChatChannelsUseCase;
import com.dalverex.dayworkapp.domain.chat_channel.SyncChannelsWithRemoteUseCase;
import com.dalverex.dayworkapp.domain.chat_list.RetrieveChatListUseCase;
import com.dalverex.dayworkapp.domain.chat_list.RetrieveIsUnreadDWSupporterChatUseCase;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ChatListViewModel. Nine providers feed the constructor. The last two, CheckUserLoggedIn
 * and DayWorkExceptionMapper, are applied only after construction, through
 * UserContextMembersInjector.
 */
public final class ChatListViewModel_Factory implements Factory<ChatListViewModel> {
  /**
   * Provider of the RequestCompleteChatChannels that refresh runs for the group chats.
   */
  private final Provider<RequestCompleteChatChannels> dataSource;

  /**
   * Provider of the GetChatChannels stream behind the group section.
   */
  private final Provider<GetChatChannels> preferences;

  /**
   * Provider of the ChatListItemMapper applied to the sorted group list.
   */
  private final Provider<ChatListItemMapper> presenter;

  /**
   * Provider of the RetrieveChatListUseCase stream of one-to-one chats.
   */
  private final Provider<RetrieveChatListUseCase> chatListUseCase;

  /**
   * Provider of the use case whose flag feeds chatHeaderExpandedLiveData.
   */
  private final Provider<RetrieveIsUnreadDWSupporterChatUseCase> chatListFilter;

  /**
   * Provider of the ChatListItemMapper2 applied to each one-to-one chat.
   */
  private final Provider<ChatListItemMapper2> notifier;

  /**
   * Provider of the use case whose channel list refresh hands to the sync.
   */
  private final Provider<GetAllChatChannelsUseCase> chatChannelRepo;

  /**
   * Provider of the sync use case that refresh runs for the one-to-one chats.
   */
  private final Provider<SyncChannelsWithRemoteUseCase> chatChannelSync;

  /**
   * Provider of the EmptyChatMessageProvider whose message fills the empty row.
   */
  private final Provider<EmptyChatMessageProvider> chatMessageRepo;

  private final Provider<CheckUserLoggedIn> userProfileRepo;

  private final Provider<DayWorkExceptionMapper> analytics;

  public ChatListViewModel_Factory(Provider<RequestCompleteChatChannels> dataSource,
      Provider<GetChatChannels> preferences, Provider<ChatListItemMapper> presenter,
      Provider<RetrieveChatListUseCase> chatListUseCase,
      Provider<RetrieveIsUnreadDWSupporterChatUseCase> chatListFilter,
      Provider<ChatListItemMapper2> notifier, Provider<GetAllChatChannelsUseCase> chatChannelRepo,
      Provider<SyncChannelsWithRemoteUseCase> chatChannelSync,
      Provider<EmptyChatMessageProvider> chatMessageRepo, Provider<CheckUserLoggedIn> userProfileRepo,
      Provider<DayWorkExceptionMapper> analytics) {
    this.dataSource = dataSource;
    this.preferences = preferences;
    this.presenter = presenter;
    this.chatListUseCase = chatListUseCase;
    this.chatListFilter = chatListFilter;
    this.notifier = notifier;
    this.chatChannelRepo = chatChannelRepo;
    this.chatChannelSync = chatChannelSync;
    this.chatMessageRepo = chatMessageRepo;
    this.userProfileRepo = userProfileRepo;
    this.analytics = analytics;
  }

  /**
   * Works the same as the constructor. Providers are kept unread, so one that cannot resolve fails
   * only when get() runs.
   */
  public static ChatListViewModel_Factory create(Provider<RequestCompleteChatChannels> dataSource,
      Provider<GetChatChannels> preferences, Provider<ChatListItemMapper> presenter,
      Provider<RetrieveChatListUseCase> chatListUseCase,
      Provider<RetrieveIsUnreadDWSupporterChatUseCase> chatListFilter,
      Provider<ChatListItemMapper2> notifier, Provider<GetAllChatChannelsUseCase> chatChannelRepo,
      Provider<SyncChannelsWithRemoteUseCase> chatChannelSync,
      Provider<EmptyChatMessageProvider> chatMessageRepo, Provider<CheckUserLoggedIn> userProfileRepo,
      Provider<DayWorkExceptionMapper> analytics) {
    return new ChatListViewModel_Factory(dataSource, preferences, presenter, chatListUseCase, chatListFilter, notifier, chatChannelRepo, chatChannelSync, chatMessageRepo, userProfileRepo, analytics);
  }

  /**
   * Takes only the nine constructor dependencies. A view model made here without get() has no user
   * check or exception mapper set. Callers must apply both injectors themselves, as get() does.
   */
  public static ChatListViewModel newInstance(RequestCompleteChatChannels dataSource,
      GetChatChannels preferences, ChatListItemMapper presenter,
      RetrieveChatListUseCase chatListUseCase,
      RetrieveIsUnreadDWSupporterChatUseCase chatListFilter, ChatListItemMapper2 notifier,
      GetAllChatChannelsUseCase chatChannelRepo, SyncChannelsWithRemoteUseCase chatChannelSync,
      EmptyChatMessageProvider chatMessageRepo) {
    return new ChatListViewModel(dataSource, preferences, presenter, chatListUseCase, chatListFilter, notifier, chatChannelRepo, chatChannelSync, chatMessageRepo);
  }

  @Override
  public ChatListViewModel get() {
    // The constructor runs first, so any code it runs cannot see the user or config members set
    // below. Argument order must match the ChatListViewModel constructor exactly, because several
    // parameters are unrelated use cases that are easy to swap.
    ChatListViewModel instance = newInstance(dataSource.get(), preferences.get(), presenter.get(), chatListUseCase.get(), chatListFilter.get(), notifier.get(), chatChannelRepo.get(), chatChannelSync.get(), chatMessageRepo.get());
    // Sets the CheckUserLoggedIn dependency through the shared injector.
    UserContextMembersInjector.injectUser(instance, userProfileRepo.get());
    // Sets the DayWorkExceptionMapper afterwards. Both injections happen before the instance is
    // returned, so callers always receive a fully populated view model.
    UserContextMembersInjector.injectConfig(instance, analytics.get());
    // Each call returns a distinct view model; this factory keeps no instance.
    return instance;
  }
}
