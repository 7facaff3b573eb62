package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.chat.ChatActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a ChatActivity.
 */
public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    interface Builder extends AndroidInjector.Factory<ChatActivity> {
    }
}
