/*
 * Creates GroupChatViewModel for Dagger. create() and the constructor only capture twenty-three
 * providers. get() calls twenty-one of them once each and passes the values by position into
 * newInstance(), then gives the CheckUserLoggedIn and DayWorkExceptionMapper values to
 * UserContextMembersInjector. Nothing is cached between calls, so each get() returns a separate
 * view model, and any sharing of its parts depends on the scopes behind the providers. Field names
 * rarely describe the type they carry, so the field comments give each one's position in the
 * constructor.
 */
package com.dalverex.dayworkapp.presentation.chat;

import app.error.mapper.DayWorkExceptionMapper;
import app.chat.group.CheckChatSocketConnection;
import app.chat.group.EndChatSocketUseCase;
import app.chat.group.GetChatGroupChannel;
import app.chat.group.GetChatGroupMembers;
import app.chat.group.GetChatMessages;
import app.chat.group.HideAnnounceMessage;
import app.chat.group.ObserveAnotherJoinedRoom;
import app.chat.group.RequestChatGroupMembers;
import app.chat.group.RequestCompleteChatMessagesUseCase;
import app.chat.group.RequestCompleteReadLatestMessageUseCase;
import app.chat.group.RetrieveChatGroupAnnounceMessagesUseCase;
import app.chat.group.SendImageMessage;
import app.chat.group.SendPdfMessage;
import app.chat.group.SendTextMessage;
import app.chat.group.StartChatSocketUseCase;
import app.datetime.format.DateTimeMapper;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import com.dalverex.dayworkapp.domain.work.RetrieveWorkUseCase;
import com.dalverex.dayworkapp.presentation.chat.a1.AnnounceMessageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GroupChatViewModel in two stages. Twenty-one providers feed the constructor, and the last
 * two, userProvider and serviceProvider, are set afterwards as members. Most field names do not
 * describe their types (fileProvider holds StartChatSocketUseCase, for example), so match by type,
 * not by name.
 */
public final class GroupChatViewModel_Factory implements Factory<GroupChatViewModel> {
  /**
   * First constructor argument, the SchedulerProvider handed to the view model.
   */
  private final Provider<SchedulerProvider> coreProvider;

  /**
   * Second argument, the RetrieveWorkUseCase.
   */
  private final Provider<RetrieveWorkUseCase> workProvider;

  /**
   * Supplies the DateTimeMapper, third in the constructor order.
   */
  private final Provider<DateTimeMapper> preferencesProvider;

  /**
   * Holds GetChatGroupChannel, the fourth argument, not a message data source.
   */
  private final Provider<GetChatGroupChannel> messageDataProvider;

  /**
   * Supplies GroupChatChannelViewMapper, the fifth argument; a caller of create() may pass
   * GroupChatChannelViewMapper_Factory here, which makes a new mapper on each get().
   */
  private final Provider<GroupChatChannelViewMapper> chatHelperProvider;

  /**
   * Sixth argument, directly after the channel view mapper.
   */
  private final Provider<StartChatSocketUseCase> fileProvider;

  /**
   * Carries RequestCompleteChatMessagesUseCase as the seventh argument, despite the media name.
   */
  private final Provider<RequestCompleteChatMessagesUseCase> mediaProvider;

  /**
   * Holds GetChatMessages, the eighth argument.
   */
  private final Provider<GetChatMessages> contactProvider;

  /**
   * Supplies EndChatSocketUseCase, the ninth argument; its counterpart StartChatSocketUseCase sits
   * three places earlier.
   */
  private final Provider<EndChatSocketUseCase> pushProvider;

  /**
   * Holds RequestChatGroupMembers, the tenth argument, which is followed directly by
   * GetChatGroupMembers.
   */
  private final Provider<RequestChatGroupMembers> notifyProvider;

  /**
   * Holds GetChatGroupMembers, the eleventh argument, not a cache.
   */
  private final Provider<GetChatGroupMembers> cacheProvider;

  /**
   * Supplies ObserveAnotherJoinedRoom, the twelfth argument.
   */
  private final Provider<ObserveAnotherJoinedRoom> syncProvider;

  /**
   * Supplies MemberMessageViewMapper, the thirteenth argument; a caller of create() may pass
   * MemberMessageViewMapper_Factory here.
   */
  private final Provider<MemberMessageViewMapper> loaderProvider;

  /**
   * Holds SendTextMessage, the fourteenth argument and the first of the three send use cases.
   */
  private final Provider<SendTextMessage> reactionProvider;

  /**
   * Holds SendImageMessage, the fifteenth argument.
   */
  private final Provider<SendImageMessage> readStateProvider;

  /**
   * Holds SendPdfMessage, the sixteenth argument.
   */
  private final Provider<SendPdfMessage> typingProvider;

  /**
   * Supplies RequestCompleteReadLatestMessageUseCase, the seventeenth argument.
   */
  private final Provider<RequestCompleteReadLatestMessageUseCase> draftProvider;

  /**
   * Supplies RetrieveChatGroupAnnounceMessagesUseCase, the eighteenth argument, just before the
   * announce mapper.
   */
  private final Provider<RetrieveChatGroupAnnounceMessagesUseCase> attachmentProvider;

  /**
   * Supplies AnnounceMessageMapper from the a1 package, the nineteenth argument.
   */
  private final Provider<AnnounceMessageMapper> rendererProvider;

  /**
   * Holds HideAnnounceMessage, the twentieth argument, not a session object.
   */
  private final Provider<HideAnnounceMessage> sessionProvider;

  /**
   * Holds CheckChatSocketConnection, the twenty-first and last constructor argument.
   */
  private final Provider<CheckChatSocketConnection> mentionProvider;

  /**
   * Outside the constructor; its CheckUserLoggedIn value is set only by injectUser in get().
   */
  private final Provider<CheckUserLoggedIn> userProvider;

  /**
   * Also outside the constructor; its DayWorkExceptionMapper is set only by injectConfig in get().
   */
  private final Provider<DayWorkExceptionMapper> serviceProvider;

  /**
   * All twenty-three providers are stored as given. Their order here must stay the same as in
   * create() and in the get() calls.
   */
  public GroupChatViewModel_Factory(Provider<SchedulerProvider> coreProvider,
      Provider<RetrieveWorkUseCase> workProvider, Provider<DateTimeMapper> preferencesProvider,
      Provider<GetChatGroupChannel> messageDataProvider,
      Provider<GroupChatChannelViewMapper> chatHelperProvider,
      Provider<StartChatSocketUseCase> fileProvider,
      Provider<RequestCompleteChatMessagesUseCase> mediaProvider,
      Provider<GetChatMessages> contactProvider, Provider<EndChatSocketUseCase> pushProvider,
      Provider<RequestChatGroupMembers> notifyProvider,
      Provider<GetChatGroupMembers> cacheProvider,
      Provider<ObserveAnotherJoinedRoom> syncProvider,
      Provider<MemberMessageViewMapper> loaderProvider, Provider<SendTextMessage> reactionProvider,
      Provider<SendImageMessage> readStateProvider, Provider<SendPdfMessage> typingProvider,
      Provider<RequestCompleteReadLatestMessageUseCase> draftProvider,
      Provider<RetrieveChatGroupAnnounceMessagesUseCase> attachmentProvider,
      Provider<AnnounceMessageMapper> rendererProvider,
      Provider<HideAnnounceMessage> sessionProvider,
      Provider<CheckChatSocketConnection> mentionProvider, Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> serviceProvider) {
    this.coreProvider = coreProvider;
    this.workProvider = workProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageDataProvider = messageDataProvider;
    this.chatHelperProvider = chatHelperProvider;
    this.fileProvider = fileProvider;
    this.mediaProvider = mediaProvider;
    this.contactProvider = contactProvider;
    this.pushProvider = pushProvider;
    this.notifyProvider = notifyProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
    this.loaderProvider = loaderProvider;
    this.reactionProvider = reactionProvider;
    this.readStateProvider = readStateProvider;
    this.typingProvider = typingProvider;
    this.draftProvider = draftProvider;
    this.attachmentProvider = attachmentProvider;
    this.rendererProvider = rendererProvider;
    this.sessionProvider = sessionProvider;
    this.mentionProvider = mentionProvider;
    this.userProvider = userProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Forwards its twenty-three providers to the constructor untouched and calls none of them, so no
   * use case is built until get() runs.
   */
  public static GroupChatViewModel_Factory create(Provider<SchedulerProvider> coreProvider,
      Provider<RetrieveWorkUseCase> workProvider, Provider<DateTimeMapper> preferencesProvider,
      Provider<GetChatGroupChannel> messageDataProvider,
      Provider<GroupChatChannelViewMapper> chatHelperProvider,
      Provider<StartChatSocketUseCase> fileProvider,
      Provider<RequestCompleteChatMessagesUseCase> mediaProvider,
      Provider<GetChatMessages> contactProvider, Provider<EndChatSocketUseCase> pushProvider,
      Provider<RequestChatGroupMembers> notifyProvider,
      Provider<GetChatGroupMembers> cacheProvider,
      Provider<ObserveAnotherJoinedRoom> syncProvider,
      Provider<MemberMessageViewMapper> loaderProvider, Provider<SendTextMessage> reactionProvider,
      Provider<SendImageMessage> readStateProvider, Provider<SendPdfMessage> typingProvider,
      Provider<RequestCompleteReadLatestMessageUseCase> draftProvider,
      Provider<RetrieveChatGroupAnnounceMessagesUseCase> attachmentProvider,
      Provider<AnnounceMessageMapper> rendererProvider,
      Provider<HideAnnounceMessage> sessionProvider,
      Provider<CheckChatSocketConnection> mentionProvider, Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> serviceProvider) {
    return new GroupChatViewModel_Factory(coreProvider, workProvider, preferencesProvider, messageDataProvider, chatHelperProvider, fileProvider, mediaProvider, contactProvider, pushProvider, notifyProvider, cacheProvider, syncProvider, loaderProvider, reactionProvider, readStateProvider, typingProvider, draftProvider, attachmentProvider, rendererProvider, sessionProvider, mentionProvider, userProvider, serviceProvider);
  }

  /**
   * Receives only the twenty-one constructor dependencies. CheckUserLoggedIn and
   * DayWorkExceptionMapper are not set here, so an instance made directly through this method
   * lacks them until they are injected.
   */
  public static GroupChatViewModel newInstance(SchedulerProvider core,
      RetrieveWorkUseCase work, DateTimeMapper preferences,
      GetChatGroupChannel messageData, GroupChatChannelViewMapper chatHelper,
      StartChatSocketUseCase file, RequestCompleteChatMessagesUseCase media,
      GetChatMessages contact, EndChatSocketUseCase push, RequestChatGroupMembers notify,
      GetChatGroupMembers cache, ObserveAnotherJoinedRoom sync,
      MemberMessageViewMapper loader, SendTextMessage reaction, SendImageMessage readState,
      SendPdfMessage typing, RequestCompleteReadLatestMessageUseCase draft,
      RetrieveChatGroupAnnounceMessagesUseCase attachment, AnnounceMessageMapper renderer,
      HideAnnounceMessage session, CheckChatSocketConnection mention) {
    // Arguments are positional and several share neighbouring use-case types. Reordering them here
    // or in the constructor could mix up the socket start and end, or the send text, image and pdf
    // use cases.
    return new GroupChatViewModel(core, work, preferences, messageData, chatHelper, file, media, contact, push, notify, cache, sync, loader, reaction, readState, typing, draft, attachment, renderer, session, mention);
  }

  /**
   * Each call returns a new GroupChatViewModel. If any provider throws, get() stops before the
   * instance is returned, so callers never receive a partly injected view model from here.
   */
  @Override
  public GroupChatViewModel get() {
    // Each provider is called once per get(), so each GroupChatViewModel receives whatever
    // instances the providers' scopes give back.
    GroupChatViewModel instance = newInstance(coreProvider.get(), workProvider.get(), preferencesProvider.get(), messageDataProvider.get(), chatHelperProvider.get(), fileProvider.get(), mediaProvider.get(), contactProvider.get(), pushProvider.get(), notifyProvider.get(), cacheProvider.get(), syncProvider.get(), loaderProvider.get(), reactionProvider.get(), readStateProvider.get(), typingProvider.get(), draftProvider.get(), attachmentProvider.get(), rendererProvider.get(), sessionProvider.get(), mentionProvider.get());
    // Member injection must happen after construction. Until these two calls run, the logged-in
    // check and the exception mapper inherited through UserContext are unset.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    UserContextMembersInjector.injectConfig(instance, serviceProvider.get());
    // Returned only after both injector calls have run.
    return instance;
  }
}
