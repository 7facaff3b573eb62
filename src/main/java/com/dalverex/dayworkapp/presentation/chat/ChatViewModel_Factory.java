/*
 * Wires ChatViewModel for Dagger in two steps. get() pulls one value from each of thirteen
 * providers and passes them by position to newInstance(), which calls the constructor. It then
 * hands the remaining two providers' values to UserContextMembersInjector. The fifteen providers
 * sit in final fields set once by the constructor, and create() is only a static route to that
 * constructor. Construction must come first because both injector calls need an existing instance.
 */
package com.dalverex.dayworkapp.presentation.chat;

import app.error.mapper.DayWorkExceptionMapper;
import app.datetime.format.DateTimeMapper;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.chat.RetrieveChatMessagesUseCase;
import com.dalverex.dayworkapp.domain.chat.SendImageMessageUseCase;
import com.dalverex.dayworkapp.domain.chat.SendPdfMessageUseCase;
import com.dalverex.dayworkapp.domain.chat.SendTextMessageUseCase;
import com.dalverex.dayworkapp.domain.chat.UpdateReadFlagUseCase;
import com.dalverex.dayworkapp.domain.chat_channel.CheckChatChannelUseCase;
import com.dalverex.dayworkapp.domain.chat_channel.GetChatChannelByWorkIdUseCase;
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoByChannelUseCase;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChatViewModel from thirteen constructor dependencies, then adds the logged-in check and
 * the exception mapper as members. Field names such as chatProvider and chatGroupProvider actually
 * hold the send text and send image use cases.
 */
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<SchedulerProvider> coreProvider;

  /**
   * Named channelProvider but supplies GetChatChannelByWorkIdUseCase, the second constructor
   * argument.
   */
  private final Provider<GetChatChannelByWorkIdUseCase> channelProvider;

  /**
   * Carries CheckChatChannelUseCase, not a repository, whatever its name suggests.
   */
  private final Provider<CheckChatChannelUseCase> channelRepositoryProvider;

  private final Provider<RetrieveWorkUseCase> workProvider;

  /**
   * Named settingsProvider but carries the SingleChatChannelMapper, fifth in the constructor
   * order.
   */
  private final Provider<SingleChatChannelMapper> settingsProvider;

  private final Provider<SendTextMessageUseCase> chatProvider;

  /**
   * Carries the image send use case; the word group in its name does not refer to group chat.
   */
  private final Provider<SendImageMessageUseCase> chatGroupProvider;

  /**
   * Holds the pdf send use case; chatItem is its parameter name in newInstance().
   */
  private final Provider<SendPdfMessageUseCase> chatItemProvider;

  /**
   * Supplies the DateTimeMapper, passed as the ninth constructor argument under the name
   * preferences.
   */
  private final Provider<DateTimeMapper> preferencesProvider;

  /**
   * Holds the message retrieval use case, despite the entity-sounding name.
   */
  private final Provider<RetrieveChatMessagesUseCase> chatEntityProvider;

  private final Provider<ChatPersonInfoByChannelUseCase> personInfoProvider;

  /**
   * Named stateProvider but supplies the MessageViewMapper, the twelfth constructor argument.
   */
  private final Provider<MessageViewMapper> stateProvider;

  /**
   * Supplies the read flag update use case, the last constructor argument.
   */
  private final Provider<UpdateReadFlagUseCase> chatMessageProvider;

  /**
   * Not part of the constructor; its CheckUserLoggedIn value reaches the instance only through
   * injectUser in get().
   */
  private final Provider<CheckUserLoggedIn> userProvider;

  /**
   * Also outside the constructor; its DayWorkExceptionMapper is written by injectConfig only after
   * construction.
   */
  private final Provider<DayWorkExceptionMapper> serviceProvider;

  /**
   * Stores the fifteen providers without calling any of them, so building the factory never
   * creates a use case, and a failing provider shows up only from get().
   */
  public ChatViewModel_Factory(Provider<SchedulerProvider> coreProvider,
      Provider<GetChatChannelByWorkIdUseCase> channelProvider,
      Provider<CheckChatChannelUseCase> channelRepositoryProvider,
      Provider<RetrieveWorkUseCase> workProvider, Provider<SingleChatChannelMapper> settingsProvider,
      Provider<SendTextMessageUseCase> chatProvider,
      Provider<SendImageMessageUseCase> chatGroupProvider,
      Provider<SendPdfMessageUseCase> chatItemProvider,
      Provider<DateTimeMapper> preferencesProvider,
      Provider<RetrieveChatMessagesUseCase> chatEntityProvider,
      Provider<ChatPersonInfoByChannelUseCase> personInfoProvider,
      Provider<MessageViewMapper> stateProvider,
      Provider<UpdateReadFlagUseCase> chatMessageProvider,
      Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> serviceProvider) {
    this.coreProvider = coreProvider;
    this.channelProvider = channelProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.workProvider = workProvider;
    this.settingsProvider = settingsProvider;
    this.chatProvider = chatProvider;
    this.chatGroupProvider = chatGroupProvider;
    this.chatItemProvider = chatItemProvider;
    this.preferencesProvider = preferencesProvider;
    this.chatEntityProvider = chatEntityProvider;
    this.personInfoProvider = personInfoProvider;
    this.stateProvider = stateProvider;
    this.chatMessageProvider = chatMessageProvider;
    this.userProvider = userProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static entry that forwards all fifteen providers unchanged, in the same order as the
   * constructor.
   */
  public static ChatViewModel_Factory create(Provider<SchedulerProvider> coreProvider,
      Provider<GetChatChannelByWorkIdUseCase> channelProvider,
      Provider<CheckChatChannelUseCase> channelRepositoryProvider,
      Provider<RetrieveWorkUseCase> workProvider, Provider<SingleChatChannelMapper> settingsProvider,
      Provider<SendTextMessageUseCase> chatProvider,
      Provider<SendImageMessageUseCase> chatGroupProvider,
      Provider<SendPdfMessageUseCase> chatItemProvider,
      Provider<DateTimeMapper> preferencesProvider,
      Provider<RetrieveChatMessagesUseCase> chatEntityProvider,
      Provider<ChatPersonInfoByChannelUseCase> personInfoProvider,
      Provider<MessageViewMapper> stateProvider,
      Provider<UpdateReadFlagUseCase> chatMessageProvider,
      Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> serviceProvider) {
    return new ChatViewModel_Factory(coreProvider, channelProvider, channelRepositoryProvider, workProvider, settingsProvider, chatProvider, chatGroupProvider, chatItemProvider, preferencesProvider, chatEntityProvider, personInfoProvider, stateProvider, chatMessageProvider, userProvider, serviceProvider);
  }

  /**
   * The order must match the ChatViewModel constructor. The three send use cases, text, image and
   * pdf, come next to each other and can be swapped without any compile error only if their types
   * match, so keep their positions as shown.
   */
  public static ChatViewModel newInstance(SchedulerProvider core,
      GetChatChannelByWorkIdUseCase channel, CheckChatChannelUseCase channelRepository,
      RetrieveWorkUseCase work, SingleChatChannelMapper settings,
      SendTextMessageUseCase chat, SendImageMessageUseCase chatGroup,
      SendPdfMessageUseCase chatItem, DateTimeMapper preferences,
      RetrieveChatMessagesUseCase chatEntity, ChatPersonInfoByChannelUseCase personInfo,
      MessageViewMapper state, UpdateReadFlagUseCase chatMessage) {
    return new ChatViewModel(core, channel, channelRepository, work, settings, chat, chatGroup, chatItem, preferences, chatEntity, personInfo, state, chatMessage);
  }

  /**
   * Each call yields a distinct ChatViewModel; the factory keeps no reference to earlier results.
   */
  @Override
  public ChatViewModel get() {
    // Every provider is called on each get(), so no ChatViewModel dependency is shared here unless
    // its provider is scoped.
    ChatViewModel instance = newInstance(coreProvider.get(), channelProvider.get(), channelRepositoryProvider.get(), workProvider.get(), settingsProvider.get(), chatProvider.get(), chatGroupProvider.get(), chatItemProvider.get(), preferencesProvider.get(), chatEntityProvider.get(), personInfoProvider.get(), stateProvider.get(), chatMessageProvider.get());
    // Done after construction, because these fields come from UserContext and are not constructor
    // parameters. Leaving these two calls out would leave both fields unset.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    UserContextMembersInjector.injectConfig(instance, serviceProvider.get());
    // Returned only after both member injections, so a caller of get() never sees the view model
    // without its user check and exception mapper.
    return instance;
  }
}
