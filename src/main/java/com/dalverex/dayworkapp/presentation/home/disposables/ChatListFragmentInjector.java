package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.chat_list.ChatListFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting ChatListFragment; the builder creates it per fragment instance.
 */
public interface ChatListFragmentInjector extends AndroidInjector<ChatListFragment> {

    interface ChatListFragmentInjectorBuilder extends AndroidInjector.Factory<ChatListFragment> {}
}
