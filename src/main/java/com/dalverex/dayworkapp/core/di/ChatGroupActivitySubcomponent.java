package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.chat.ChatGroupActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a ChatGroupActivity.
 */
public interface ChatGroupActivitySubcomponent extends AndroidInjector<ChatGroupActivity> {
    interface Builder extends AndroidInjector.Factory<ChatGroupActivity> {
    }
}
