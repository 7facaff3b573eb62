/*
 * Dagger subcomponent that injects members into an IncomingChatMessageHandleService; the Factory
 * below creates it with the service instance as seed.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.chat.IncomingChatMessageHandleService;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface IncomingChatMessageHandleServiceSubcomponent extends AndroidInjector<IncomingChatMessageHandleService> {

    @Subcomponent.Factory

    interface Builder extends AndroidInjector.Factory<IncomingChatMessageHandleService>{}
}
