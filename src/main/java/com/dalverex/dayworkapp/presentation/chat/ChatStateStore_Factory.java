/*
 * Supplies ChatStateStore instances to Dagger. get() builds a store with the bare constructor,
 * then writes the scheduler provider into it through ReactiveStore_MembersInjector. The Provider
 * passed to create() is kept and asked once per get(), so every store gets whatever
 * SchedulerProvider that provider yields at that moment.
 */
package com.dalverex.dayworkapp.presentation.chat;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ChatStateStore through its no-argument constructor, then sets the scheduler provider as
 * a member, so the store is only fully usable once get() returns.
 */
public final class ChatStateStore_Factory implements Factory<ChatStateStore> {
  /**
   * Asked only inside get() and never at construction, so a store built through newInstance()
   * alone receives nothing from it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatStateStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static ChatStateStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ChatStateStore_Factory(schedulerProvider);
  }

  /**
   * Calls the bare constructor only, and does no member injection.
   */
  public static ChatStateStore newInstance() {
    return new ChatStateStore();
  }

  @Override
  public ChatStateStore get() {
    ChatStateStore instance = newInstance();
    // Must run after construction; without it the store's inherited scheduler provider field stays
    // unset.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
}
