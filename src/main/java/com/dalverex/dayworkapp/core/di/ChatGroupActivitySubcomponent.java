/*
 * Dagger subcomponent that injects members into a ChatGroupActivity, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.chat.ChatGroupActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ChatGroupActivitySubcomponent extends AndroidInjector<ChatGroupActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ChatGroupActivity> {
    }
}
