package com.dalverex.dayworkapp.presentation.chat;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

/**
 * Each static setter writes one field of ChatActivity. The parameter names differ from the fields:
 * presenter goes into stateStore and viewModel goes into presenter.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  public static void injectStore(ChatActivity instance, ChatChannelStateStore store) {
    instance.store = store;
  }

  public static void injectPresenter(ChatActivity instance, ChatStateStore presenter) {
    instance.stateStore = presenter;
  }

  public static void injectSession(ChatActivity instance, DayWorkViewModelFactory session) {
    instance.dayWorkViewModelFactory = session;
  }

  public static void injectViewModel(ChatActivity instance, ChatPresenter viewModel) {
    instance.presenter = viewModel;
  }
}
