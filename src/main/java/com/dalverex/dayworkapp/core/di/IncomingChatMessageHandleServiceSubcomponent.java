package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.chat.IncomingChatMessageHandleService;
import dagger.android.AndroidInjector;

/**
 * Injects an IncomingChatMessageHandleService, a service, through the same AndroidInjector
 * contract as the activities.
 */
public interface IncomingChatMessageHandleServiceSubcomponent extends AndroidInjector<IncomingChatMessageHandleService> {

    interface Builder extends AndroidInjector.Factory<IncomingChatMessageHandleService>{}
}
