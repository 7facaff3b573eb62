/*
 * Dagger subcomponent injecting a ChatActivity; its @ChatActivityScope lets scoped bindings be
 * shared within one subcomponent instance.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.chat.ChatActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@ChatActivityScope
@Subcomponent
public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ChatActivity> {
    }
}
