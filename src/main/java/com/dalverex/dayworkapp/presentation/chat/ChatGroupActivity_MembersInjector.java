package com.dalverex.dayworkapp.presentation.chat;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

/**
 * Sets the DayWorkViewModelFactory field on ChatGroupActivity after the activity is created.
 */
public final class ChatGroupActivity_MembersInjector implements MembersInjector<ChatGroupActivity> {
  public static void injectCore(ChatGroupActivity instance, DayWorkViewModelFactory core) {
    instance.dayWorkViewModelFactory = core;
  }
}
