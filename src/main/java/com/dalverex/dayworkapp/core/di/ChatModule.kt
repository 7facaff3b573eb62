/*
 * Wires the chat feature: the message, channel, group, list and person repositories and their
 * string providers get their implementations, and the three chat view models join the class-keyed
 * ViewModel map. None of these methods carries a scope annotation, so whether an instance is
 * reused depends only on any scope on the implementation classes themselves. The file also
 * declares ChatActivityScope, the scope annotation that a chat screen's subcomponent uses to keep
 * one instance of its scoped objects for the life of that screen.
 */
package com.dalverex.dayworkapp.core.di

import androidx.lifecycle.ViewModel
import app.chat.group.ChatGroupRepository
import com.dalverex.dayworkapp.data.chat.ChatMessageRepositoryImpl
import com.dalverex.dayworkapp.data.chat_channel.ChatChannelMessageProviderImpl
import com.dalverex.dayworkapp.data.chat_channel.ChatChannelRepositoryImpl
import com.dalverex.dayworkapp.data.chat_group.ChatGroupRepositoryImpl
import com.dalverex.dayworkapp.data.chat_list.ChatListMessageProviderImpl
import com.dalverex.dayworkapp.data.chat_list.ChatListRepositoryImpl
import com.dalverex.dayworkapp.data.chat_person_in_channel.ChatPersonInChannelRepositoryImpl
import com.dalverex.dayworkapp.data.chat_person_info.ChatPersonInfoMessageProviderImpl
import com.dalverex.dayworkapp.data.chat_person_info.ChatPersonInfoRepositoryImpl
import com.dalverex.dayworkapp.domain.chat.ChatMessageRepository
import com.dalverex.dayworkapp.domain.chat.EmptyChatMessageProvider
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelMarker
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelRepository
import com.dalverex.dayworkapp.domain.chat_list.ChatListRepository
import com.dalverex.dayworkapp.domain.chat_list.ChatListStrings
import com.dalverex.dayworkapp.domain.chat_person_in_channel.ChatPersonInChannelRepository
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoMarker
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoRepository
import com.dalverex.dayworkapp.presentation.chat.ChatViewModel
import com.dalverex.dayworkapp.presentation.chat.GroupChatViewModel
import com.dalverex.dayworkapp.presentation.home.chat_list.ChatListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import javax.inject.Scope

/**
 * Bindings of the chat part: its repositories behind their interfaces and its view models.
 */
@Module
abstract class ChatModule {

    @Binds
    abstract fun bindChatMessageRepository(repository: ChatMessageRepositoryImpl): ChatMessageRepository

    @Binds
    abstract fun bindChatChannelRepository(repository: ChatChannelRepositoryImpl): ChatChannelRepository

    @Binds
    abstract fun bindChatChannelMarker(provider: ChatChannelMessageProviderImpl): ChatChannelMarker

    @Binds
    abstract fun bindChatGroupRepository(repository: ChatGroupRepositoryImpl): ChatGroupRepository

    @Binds
    abstract fun bindChatListRepository(repository: ChatListRepositoryImpl): ChatListRepository

    /**
     * ChatListMessageProviderImpl answers both ChatListStrings and EmptyChatMessageProvider. With
     * no scope on these methods, each request gets whatever the graph yields for that class, and
     * it is one shared instance only if the class itself is scoped.
     */
    @Binds
    abstract fun bindChatListStrings(provider: ChatListMessageProviderImpl): ChatListStrings

    @Binds
    abstract fun bindEmptyChatMessageProvider(provider: ChatListMessageProviderImpl): EmptyChatMessageProvider

    @Binds
    abstract fun bindChatPersonInChannelRepository(repository: ChatPersonInChannelRepositoryImpl): ChatPersonInChannelRepository

    @Binds
    abstract fun bindChatPersonInfoRepository(repository: ChatPersonInfoRepositoryImpl): ChatPersonInfoRepository

    @Binds
    abstract fun bindChatPersonInfoMarker(provider: ChatPersonInfoMessageProviderImpl): ChatPersonInfoMarker

    /**
     * ChatViewModel and GroupChatViewModel are separate keys, so a screen that asks for either one
     * gets only the provider for its own class from the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel::class)
    abstract fun bindChatViewModel(viewModel: ChatViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupChatViewModel::class)
    abstract fun bindGroupChatViewModel(viewModel: GroupChatViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatListViewModel::class)
    abstract fun bindChatListViewModel(viewModel: ChatListViewModel): ViewModel
}

/**
 * One instance per injected ChatActivity (its subcomponent carries this scope): the activity and
 * its ChatPresenter share the screen's ChatStateStore and ChatChannelStateStore, and a new chat
 * screen starts from fresh stores.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatActivityScope
