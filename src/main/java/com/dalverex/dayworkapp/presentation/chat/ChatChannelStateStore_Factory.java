/*
 * Dagger factory. get() constructs a ChatChannelStateStore with no arguments and hands it to
 * ReactiveStore_MembersInjector with the resolved SchedulerProvider before returning it. The
 * scheduler provider is read again on every call.
 */
package com.dalverex.dayworkapp.presentation.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same pattern as ChatPresenterFactory: a ChatChannelStateStore is built with no arguments and
 * then gets its scheduler provider through member injection.
 */
public final class ChatChannelStateStore_Factory implements Factory<ChatChannelStateStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the provider only; it is read inside get().
   */
  public ChatChannelStateStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static ChatChannelStateStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    // Static wrapper of the constructor; nothing is resolved.
    return new ChatChannelStateStore_Factory(schedulerProvider);
  }

  /**
   * Returns a store with no SchedulerProvider set; callers outside get() must inject one
   * themselves.
   */
  public static ChatChannelStateStore newInstance() {
    return new ChatChannelStateStore();
  }

  @Override
  public ChatChannelStateStore get() {
    ChatChannelStateStore instance = newInstance();
    // Without this the inherited scheduler provider field stays unset.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
}
