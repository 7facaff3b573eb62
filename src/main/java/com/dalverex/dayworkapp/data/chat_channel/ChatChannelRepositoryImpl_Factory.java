/*
 * Builds ChatChannelRepositoryImpl for dependency injection from thirteen providers, one per
 * constructor parameter. create stores the providers and resolves none of them. Each later get()
 * resolves every provider at that moment and hands the results to newInstance, which calls the
 * constructor. No repository is cached here, so each get() yields a new one; whether its
 * dependencies are shared between repositories depends on how each provider was bound.
 */
package com.dalverex.dayworkapp.data.chat_channel;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.data.local.AppDatabase;
import com.dalverex.dayworkapp.data.ApiService;
import com.dalverex.dayworkapp.data.chat_person_in_channel.RawToEntityPersonInChannelEntity;
import com.dalverex.dayworkapp.data.chat_person_info.RawToEntityChatPersonInfoEntity;
import com.dalverex.dayworkapp.domain.chat.ChatMessageRepository;
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelMarker;
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelRepository;
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoRepository;

import app.account.usecase.ErrorMessageProvider;
import app.account.usecase.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatChannelRepositoryImpl_Factory implements Factory<ChatChannelRepositoryImpl> {
  // Each field holds a provider, not a value, so nothing is resolved until get() runs. Field names
  // follow the constructor parameter names rather than the provided types; for example,
  // chatChannelMessageProvider supplies a ChatChannelMarker and mGeneralMessageProvider supplies
  // an ErrorMessageProvider.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ChatChannelMarker> chatChannelMessageProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RawToEntityChatChannelMapper> rawToEntityChatChannelMapperProvider;

  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<ErrorMessageProvider> mGeneralMessageProvider;

  private final Provider<ChatPersonInfoRepository> chatPersonInfoRepositoryProvider;

  private final Provider<RawToEntityChatPersonInfoEntity> rawToEntityChatPersonInfoEntityProvider;

  private final Provider<ChatPersonInChannelRepository> chatPersonInChannelRepositoryProvider;

  private final Provider<RawToEntityPersonInChannelEntity> rawToEntityPersonInChannelEntityProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<ChatMessageRepository> chatMessageRepositoryProvider;

  // Stores each argument in the field of the same name; the parameter order is the same in create
  // and in newInstance, so all three must change together when the repository gains or loses a
  // dependency.
  public ChatChannelRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<ChatChannelMarker> chatChannelMessageProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RawToEntityChatChannelMapper> rawToEntityChatChannelMapperProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<ErrorMessageProvider> mGeneralMessageProvider,
      Provider<ChatPersonInfoRepository> chatPersonInfoRepositoryProvider,
      Provider<RawToEntityChatPersonInfoEntity> rawToEntityChatPersonInfoEntityProvider,
      Provider<ChatPersonInChannelRepository> chatPersonInChannelRepositoryProvider,
      Provider<RawToEntityPersonInChannelEntity> rawToEntityPersonInChannelEntityProvider,
      Provider<LanguageProvider> languageProvider, Provider<ChatMessageRepository> chatMessageRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.chatChannelMessageProvider = chatChannelMessageProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.rawToEntityChatChannelMapperProvider = rawToEntityChatChannelMapperProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.mGeneralMessageProvider = mGeneralMessageProvider;
    this.chatPersonInfoRepositoryProvider = chatPersonInfoRepositoryProvider;
    this.rawToEntityChatPersonInfoEntityProvider = rawToEntityChatPersonInfoEntityProvider;
    this.chatPersonInChannelRepositoryProvider = chatPersonInChannelRepositoryProvider;
    this.rawToEntityPersonInChannelEntityProvider = rawToEntityPersonInChannelEntityProvider;
    this.languageProvider = languageProvider;
    this.chatMessageRepositoryProvider = chatMessageRepositoryProvider;
  }

  @Override
  public ChatChannelRepositoryImpl get() {
    // Resolves the providers in left-to-right constructor order on every call, so any provider
    // that builds its value lazily does that work here, during get(). If one provider throws, no
    // repository is built.
    return newInstance(schedulerProvider.get(), appDatabaseProvider.get(), chatChannelMessageProvider.get(), apiServiceProvider.get(), rawToEntityChatChannelMapperProvider.get(), getUserFireBaseTokenProvider.get(), mGeneralMessageProvider.get(), chatPersonInfoRepositoryProvider.get(), rawToEntityChatPersonInfoEntityProvider.get(), chatPersonInChannelRepositoryProvider.get(), rawToEntityPersonInChannelEntityProvider.get(), languageProvider.get(), chatMessageRepositoryProvider.get());
  }

  // Static entry point that builds the factory by wrapping the given providers; it returns a new
  // factory on each call and resolves none of the providers.
  public static ChatChannelRepositoryImpl_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<ChatChannelMarker> chatChannelMessageProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RawToEntityChatChannelMapper> rawToEntityChatChannelMapperProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<ErrorMessageProvider> mGeneralMessageProvider,
      Provider<ChatPersonInfoRepository> chatPersonInfoRepositoryProvider,
      Provider<RawToEntityChatPersonInfoEntity> rawToEntityChatPersonInfoEntityProvider,
      Provider<ChatPersonInChannelRepository> chatPersonInChannelRepositoryProvider,
      Provider<RawToEntityPersonInChannelEntity> rawToEntityPersonInChannelEntityProvider,
      Provider<LanguageProvider> languageProvider, Provider<ChatMessageRepository> chatMessageRepositoryProvider) {
    return new ChatChannelRepositoryImpl_Factory(schedulerProvider, appDatabaseProvider, chatChannelMessageProvider, apiServiceProvider, rawToEntityChatChannelMapperProvider, getUserFireBaseTokenProvider, mGeneralMessageProvider, chatPersonInfoRepositoryProvider, rawToEntityChatPersonInfoEntityProvider, chatPersonInChannelRepositoryProvider, rawToEntityPersonInChannelEntityProvider, languageProvider, chatMessageRepositoryProvider);
  }

  // Takes already resolved values and calls the constructor directly, so a repository can be built
  // without going through any providers.
  public static ChatChannelRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      AppDatabase appDatabase, ChatChannelMarker chatChannelMessageProvider,
      ApiService apiService,
      RawToEntityChatChannelMapper rawToEntityChatChannelMapper,
      FirebaseTokenLoader getUserFireBaseToken, ErrorMessageProvider mGeneralMessageProvider,
      ChatPersonInfoRepository chatPersonInfoRepository,
      RawToEntityChatPersonInfoEntity rawToEntityChatPersonInfoEntity,
      ChatPersonInChannelRepository chatPersonInChannelRepository,
      RawToEntityPersonInChannelEntity rawToEntityPersonInChannelEntity,
      LanguageProvider languageProvider, ChatMessageRepository chatMessageRepository) {
    return new ChatChannelRepositoryImpl(schedulerProvider, appDatabase, chatChannelMessageProvider, apiService, rawToEntityChatChannelMapper, getUserFireBaseToken, mGeneralMessageProvider, chatPersonInfoRepository, rawToEntityChatPersonInfoEntity, chatPersonInChannelRepository, rawToEntityPersonInChannelEntity, languageProvider, chatMessageRepository);
  }
}
