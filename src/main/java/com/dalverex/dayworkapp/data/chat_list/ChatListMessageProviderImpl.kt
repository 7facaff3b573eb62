/*
 * Supplies the chat list's labels: previews for image and file messages, split by whether the
 * signed-in user or someone else sent them, plus the empty-list text. Each property is a custom
 * getter that calls context.getString, so nothing is cached in this class.
 */
package com.dalverex.dayworkapp.data.chat_list

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.chat.EmptyChatMessageProvider
import com.dalverex.dayworkapp.domain.chat_list.ChatListStrings

/**
 * The chat list texts, read from the app's resources on each access.
 */
class ChatListMessageProviderImpl @Inject constructor(val context: Context) : ChatListStrings, EmptyChatMessageProvider {

    override val youSentAnImage: String
        get() = context.getString(R.string.label_chat_you_sent_an_image)

    override val someoneSentYouAnImage: String
        get() = context.getString(R.string.label_chat_someone_sent_you_an_image)

    override val youSentAFile: String
        get() = context.getString(R.string.label_chat_you_sent_a_file)

    override val someoneSentYouAFile: String
        get() = context.getString(R.string.label_chat_someone_sent_you_a_file)

    /**
     * This property serves the EmptyChatMessageProvider interface; the other four serve
     * ChatListStrings.
     */
    override val emptyChatMessage: String
        get() = context.getString(R.string.label_chat_list_empty)
}
