/*
 * Dagger subcomponent that fills the injected members of a ChatListFragment through the
 * AndroidInjector contract.
 */
package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.chat_list.ChatListFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ChatListFragmentInjector extends AndroidInjector<ChatListFragment> {

    /**
     * Dagger passes the fragment to create() and uses the returned injector on it.
     */
    @Subcomponent.Factory

    interface ChatListFragmentInjectorBuilder extends AndroidInjector.Factory<ChatListFragment> {}
}
