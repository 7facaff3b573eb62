/*
 * Assembles a ChatGroupRepositoryImpl from eighteen dependencies: a SchedulerProvider, ApiService,
 * FirebaseTokenLoader, LanguageProvider, Socket, UserRepository, FireBaseUidUseCase and
 * UploadRepository, five raw-to-entity mappers and five chat group stores. The constructor, or
 * create, captures one Provider per dependency without resolving any of them. get later resolves
 * all of them and hands the values to newInstance, which calls the repository constructor with
 * them in the same positional order. newInstance can also be called directly with ready-made
 * objects, bypassing the providers entirely.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;
import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase;
import com.dalverex.dayworkapp.domain.user.UserRepository;

import app.account.usecase.LanguageProvider;
import app.upload.UploadRepository;

import dagger.internal.Factory;

import io.socket.client.Socket;

import javax.inject.Provider;

public final class ChatGroupRepositoryImpl_Factory implements Factory<ChatGroupRepositoryImpl> {
  /**
   * One provider per ChatGroupRepositoryImpl constructor argument. They are kept unresolved so
   * that nothing is fetched or built until get runs.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The getUserFireBaseToken, fireBaseUID and fileUploader names do not match their types. Values
   * are matched to the constructor only by position, never by name.
   */
  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<LanguageProvider> languageProvider;

  /**
   * Any Provider of the right type fits this slot, including ChatGroupChannelStore_Factory, since
   * a Dagger Factory is a Provider. When that factory is used, the store arrives already passed
   * through its SchedulerProvider injection.
   */
  private final Provider<ChatGroupChannelStore> chatGroupChannelStoreProvider;

  private final Provider<RawToEntityChatGroupChannelsMapper> rawToEntityChatGroupChannelsMapperProvider;

  private final Provider<RawToEntityChatGroupChannelMembersMapper> rawToEntityChatGroupChannelMembersMapperProvider;

  /**
   * The Socket is fetched like every other dependency. This class neither connects it nor
   * configures it.
   */
  private final Provider<Socket> chatSocketProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FireBaseUidUseCase> fireBaseUIDProvider;

  private final Provider<RawToEntityChatGroupFeedMessagesMapper> rawToEntityChatGroupFeedMessagesMapperProvider;

  private final Provider<RawToEntityChatGroupMessageMapper> rawToEntityChatGroupMessageMapperProvider;

  private final Provider<RawToEntityChatGroupAnnounceMessagesMapper> rawToEntityChatGroupAnnounceMessagesMapperProvider;

  private final Provider<ChatGroupMessageStore> chatGroupMessageStoreProvider;

  private final Provider<ChatGroupAnnounceStore> chatGroupAnnounceStoreProvider;

  private final Provider<ChatGroupMemberStore> chatGroupMemberStoreProvider;

  private final Provider<ChatGroupNewMemberJoinedStore> chatGroupNewMemberJoinedStoreProvider;

  private final Provider<UploadRepository> fileUploaderProvider;

  /**
   * Only stores the providers. No provider is called here, so creating the factory builds none of
   * the dependencies.
   */
  public ChatGroupRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<ChatGroupChannelStore> chatGroupChannelStoreProvider,
      Provider<RawToEntityChatGroupChannelsMapper> rawToEntityChatGroupChannelsMapperProvider,
      Provider<RawToEntityChatGroupChannelMembersMapper> rawToEntityChatGroupChannelMembersMapperProvider,
      Provider<Socket> chatSocketProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FireBaseUidUseCase> fireBaseUIDProvider,
      Provider<RawToEntityChatGroupFeedMessagesMapper> rawToEntityChatGroupFeedMessagesMapperProvider,
      Provider<RawToEntityChatGroupMessageMapper> rawToEntityChatGroupMessageMapperProvider,
      Provider<RawToEntityChatGroupAnnounceMessagesMapper> rawToEntityChatGroupAnnounceMessagesMapperProvider,
      Provider<ChatGroupMessageStore> chatGroupMessageStoreProvider,
      Provider<ChatGroupAnnounceStore> chatGroupAnnounceStoreProvider,
      Provider<ChatGroupMemberStore> chatGroupMemberStoreProvider,
      Provider<ChatGroupNewMemberJoinedStore> chatGroupNewMemberJoinedStoreProvider,
      Provider<UploadRepository> fileUploaderProvider) {
    // Each field is assigned from the parameter of the same name. Swapping two of them would
    // silently change which value is passed in get.
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.languageProvider = languageProvider;
    this.chatGroupChannelStoreProvider = chatGroupChannelStoreProvider;
    this.rawToEntityChatGroupChannelsMapperProvider = rawToEntityChatGroupChannelsMapperProvider;
    this.rawToEntityChatGroupChannelMembersMapperProvider = rawToEntityChatGroupChannelMembersMapperProvider;
    this.chatSocketProvider = chatSocketProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fireBaseUIDProvider = fireBaseUIDProvider;
    this.rawToEntityChatGroupFeedMessagesMapperProvider = rawToEntityChatGroupFeedMessagesMapperProvider;
    this.rawToEntityChatGroupMessageMapperProvider = rawToEntityChatGroupMessageMapperProvider;
    this.rawToEntityChatGroupAnnounceMessagesMapperProvider = rawToEntityChatGroupAnnounceMessagesMapperProvider;
    this.chatGroupMessageStoreProvider = chatGroupMessageStoreProvider;
    this.chatGroupAnnounceStoreProvider = chatGroupAnnounceStoreProvider;
    this.chatGroupMemberStoreProvider = chatGroupMemberStoreProvider;
    this.chatGroupNewMemberJoinedStoreProvider = chatGroupNewMemberJoinedStoreProvider;
    this.fileUploaderProvider = fileUploaderProvider;
  }

  @Override
  public ChatGroupRepositoryImpl get() {
    // All eighteen Provider.get calls run left to right before the constructor is reached, so if
    // any of them throws, no repository is built. A null returned by a provider is passed through
    // unchecked. Each call to get resolves every provider again, so whether two repositories share
    // a store or a socket depends on how each provider is scoped, not on this class.
    return newInstance(schedulerProvider.get(), apiServiceProvider.get(), getUserFireBaseTokenProvider.get(), languageProvider.get(), chatGroupChannelStoreProvider.get(), rawToEntityChatGroupChannelsMapperProvider.get(), rawToEntityChatGroupChannelMembersMapperProvider.get(), chatSocketProvider.get(), userRepositoryProvider.get(), fireBaseUIDProvider.get(), rawToEntityChatGroupFeedMessagesMapperProvider.get(), rawToEntityChatGroupMessageMapperProvider.get(), rawToEntityChatGroupAnnounceMessagesMapperProvider.get(), chatGroupMessageStoreProvider.get(), chatGroupAnnounceStoreProvider.get(), chatGroupMemberStoreProvider.get(), chatGroupNewMemberJoinedStoreProvider.get(), fileUploaderProvider.get());
  }

  /**
   * Static counterpart of the constructor. Its parameter list must keep the same order as the
   * constructor, the argument list in get and newInstance, because each value is matched purely by
   * position.
   */
  public static ChatGroupRepositoryImpl_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<ApiService> apiServiceProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<ChatGroupChannelStore> chatGroupChannelStoreProvider,
      Provider<RawToEntityChatGroupChannelsMapper> rawToEntityChatGroupChannelsMapperProvider,
      Provider<RawToEntityChatGroupChannelMembersMapper> rawToEntityChatGroupChannelMembersMapperProvider,
      Provider<Socket> chatSocketProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FireBaseUidUseCase> fireBaseUIDProvider,
      Provider<RawToEntityChatGroupFeedMessagesMapper> rawToEntityChatGroupFeedMessagesMapperProvider,
      Provider<RawToEntityChatGroupMessageMapper> rawToEntityChatGroupMessageMapperProvider,
      Provider<RawToEntityChatGroupAnnounceMessagesMapper> rawToEntityChatGroupAnnounceMessagesMapperProvider,
      Provider<ChatGroupMessageStore> chatGroupMessageStoreProvider,
      Provider<ChatGroupAnnounceStore> chatGroupAnnounceStoreProvider,
      Provider<ChatGroupMemberStore> chatGroupMemberStoreProvider,
      Provider<ChatGroupNewMemberJoinedStore> chatGroupNewMemberJoinedStoreProvider,
      Provider<UploadRepository> fileUploaderProvider) {
    return new ChatGroupRepositoryImpl_Factory(schedulerProvider, apiServiceProvider, getUserFireBaseTokenProvider, languageProvider, chatGroupChannelStoreProvider, rawToEntityChatGroupChannelsMapperProvider, rawToEntityChatGroupChannelMembersMapperProvider, chatSocketProvider, userRepositoryProvider, fireBaseUIDProvider, rawToEntityChatGroupFeedMessagesMapperProvider, rawToEntityChatGroupMessageMapperProvider, rawToEntityChatGroupAnnounceMessagesMapperProvider, chatGroupMessageStoreProvider, chatGroupAnnounceStoreProvider, chatGroupMemberStoreProvider, chatGroupNewMemberJoinedStoreProvider, fileUploaderProvider);
  }

  /**
   * Passes its arguments straight to the ChatGroupRepositoryImpl constructor without any checks.
   * It lets code that already holds concrete objects build a repository without wrapping them in
   * providers.
   */
  public static ChatGroupRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      ApiService apiService, FirebaseTokenLoader getUserFireBaseToken, LanguageProvider language,
      ChatGroupChannelStore chatGroupChannelStore,
      RawToEntityChatGroupChannelsMapper rawToEntityChatGroupChannelsMapper,
      RawToEntityChatGroupChannelMembersMapper rawToEntityChatGroupChannelMembersMapper,
      Socket chatSocket, UserRepository userRepository, FireBaseUidUseCase fireBaseUID,
      RawToEntityChatGroupFeedMessagesMapper rawToEntityChatGroupFeedMessagesMapper,
      RawToEntityChatGroupMessageMapper rawToEntityChatGroupMessageMapper,
      RawToEntityChatGroupAnnounceMessagesMapper rawToEntityChatGroupAnnounceMessagesMapper,
      ChatGroupMessageStore chatGroupMessageStore, ChatGroupAnnounceStore chatGroupAnnounceStore,
      ChatGroupMemberStore chatGroupMemberStore,
      ChatGroupNewMemberJoinedStore chatGroupNewMemberJoinedStore, UploadRepository fileUploader) {
    return new ChatGroupRepositoryImpl(schedulerProvider, apiService, getUserFireBaseToken, language, chatGroupChannelStore, rawToEntityChatGroupChannelsMapper, rawToEntityChatGroupChannelMembersMapper, chatSocket, userRepository, fireBaseUID, rawToEntityChatGroupFeedMessagesMapper, rawToEntityChatGroupMessageMapper, rawToEntityChatGroupAnnounceMessagesMapper, chatGroupMessageStore, chatGroupAnnounceStore, chatGroupMemberStore, chatGroupNewMemberJoinedStore, fileUploader);
  }
}
