/*
 * Dagger factory that constructs ChatPresenter from five collaborators: the chat state store, the
 * channel state store, the raw-to-entity message mapper, the insert-message use case and
 * FirebaseAuth. get() resolves each provider and passes the results straight to newInstance.
 * Unlike ChatChannelStateStore_Factory, it injects no members afterward, so everything reaches the
 * presenter through its constructor.
 */
package com.dalverex.dayworkapp.presentation.chat;

import com.google.firebase.auth.FirebaseAuth;
import com.dalverex.dayworkapp.data.chat.RawToEntityMessageMapper;
import com.dalverex.dayworkapp.domain.chat.InsertMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ChatPresenter on every get(). Each dependency is pulled from its own provider on
 * each call, so scoping is decided by those providers.
 */
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Supplies the ChatStateStore, the first constructor argument.
   */
  private final Provider<ChatStateStore> presenterProvider;

  /**
   * Supplies the ChatChannelStateStore, the second argument.
   */
  private final Provider<ChatChannelStateStore> storeProvider;

  /**
   * Supplies the RawToEntityMessageMapper, the third argument.
   */
  private final Provider<RawToEntityMessageMapper> mapperProvider;

  /**
   * Supplies the InsertMessageUseCase passed as the repository argument.
   */
  private final Provider<InsertMessageUseCase> repositoryProvider;

  /**
   * Supplies FirebaseAuth, the last argument.
   */
  private final Provider<FirebaseAuth> authProvider;

  /**
   * Stores the five providers without resolving any, so creating the factory builds no store,
   * mapper or use case.
   */
  public ChatPresenter_Factory(Provider<ChatStateStore> presenterProvider,
      Provider<ChatChannelStateStore> storeProvider, Provider<RawToEntityMessageMapper> mapperProvider,
      Provider<InsertMessageUseCase> repositoryProvider, Provider<FirebaseAuth> authProvider) {
    this.presenterProvider = presenterProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
  }

  public static ChatPresenter_Factory create(Provider<ChatStateStore> presenterProvider,
      Provider<ChatChannelStateStore> storeProvider, Provider<RawToEntityMessageMapper> mapperProvider,
      Provider<InsertMessageUseCase> repositoryProvider, Provider<FirebaseAuth> authProvider) {
    return new ChatPresenter_Factory(presenterProvider, storeProvider, mapperProvider, repositoryProvider, authProvider);
  }

  public static ChatPresenter newInstance(ChatStateStore presenter, ChatChannelStateStore store,
      RawToEntityMessageMapper mapper, InsertMessageUseCase repository, FirebaseAuth auth) {
    // The argument order must match the ChatPresenter constructor: state store, channel store,
    // mapper, insert use case, then auth.
    return new ChatPresenter(presenter, store, mapper, repository, auth);
  }

  @Override
  public ChatPresenter get() {
    // If ChatChannelStateStore is bound through ChatChannelStateStore_Factory without a scope,
    // each presenter gets its own new store.
    return newInstance(presenterProvider.get(), storeProvider.get(), mapperProvider.get(), repositoryProvider.get(), authProvider.get());
  }
}
