/*
 * Four static methods each assign one ChatActivity field directly, so those fields must be visible
 * from this package. injectMembers assigns nothing, which leaves callers to invoke every setter.
 * The two store types differ: ChatChannelStateStore fills chatChannelStateReactiveStore, and
 * ChatStateStore fills chatViewStateReactiveStore.
 */
package com.dalverex.dayworkapp.presentation.chat;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

/**
 * Each static setter writes one field of ChatActivity. The parameter names differ from the fields:
 * presenter goes into chatViewStateReactiveStore and viewModel goes into chatPresenter.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  public static void injectChatChannelStateReactiveStore(ChatActivity instance, ChatChannelStateStore store) {
    instance.chatChannelStateReactiveStore = store;
  }

  public static void injectChatViewStateReactiveStore(ChatActivity instance, ChatStateStore presenter) {
    instance.chatViewStateReactiveStore = presenter;
  }

  public static void injectDayWorkViewModelFactory(ChatActivity instance, DayWorkViewModelFactory session) {
    instance.dayWorkViewModelFactory = session;
  }

  /**
   * ChatPresenter also takes both stores in its constructor. Whether it sees the same instances as
   * the activity depends on how those types are bound.
   */
  public static void injectChatPresenter(ChatActivity instance, ChatPresenter viewModel) {
    instance.chatPresenter = viewModel;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // fields are set through the static inject methods
  }
}
