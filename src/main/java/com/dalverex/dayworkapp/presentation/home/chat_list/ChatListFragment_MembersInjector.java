/*
 * Gives a ChatListFragment its local-user use case and its view model factory, each through a
 * static method that assigns one field. injectMembers assigns nothing, so both fields stay unset
 * unless those methods run.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.domain.user.GetLocalUser;
import dagger.MembersInjector;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  /**
   * Stores the GetLocalUser on the fragment's retrieveUserLocalUseCase field. It must run before
   * the fragment reads that field.
   */
  public static void injectRetrieveUserLocalUseCase(ChatListFragment instance, GetLocalUser session) {
    instance.retrieveUserLocalUseCase = session;
  }

  /**
   * Stores the view model factory that the fragment uses.
   */
  public static void injectDayWorkViewModelFactory(ChatListFragment instance,
      DayWorkViewModelFactory coreContext) {
    // Plain assignment: a second call replaces the earlier factory.
    instance.dayWorkViewModelFactory = coreContext;
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // Members are set through the static methods above.
  }
}
