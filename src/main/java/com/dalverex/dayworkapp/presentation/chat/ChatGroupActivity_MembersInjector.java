/*
 * The static injectDayWorkViewModelFactory assigns the activity's field directly, which needs that
 * field to be visible from this package. injectMembers sets nothing, so callers must use the
 * static method.
 */
package com.dalverex.dayworkapp.presentation.chat;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

/**
 * Sets the DayWorkViewModelFactory field on ChatGroupActivity after the activity is created.
 */
public final class ChatGroupActivity_MembersInjector implements MembersInjector<ChatGroupActivity> {
  public static void injectDayWorkViewModelFactory(ChatGroupActivity instance, DayWorkViewModelFactory core) {
    instance.dayWorkViewModelFactory = core;
  }

  @Override
  public void injectMembers(ChatGroupActivity instance) {
    // the field is set through the static inject method
  }
}
