/*
 * Turns a list of group chat channels into list-row view entities, one per channel and in the same
 * order. Each row gets a formatted send time, a title built from a string pattern and the work
 * name, and a preview line chosen by the message type. For image and file types, the preview
 * wording depends on whether the current Firebase UID sent the message. Every row is marked as a
 * group chat.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import javax.inject.Inject
import android.content.Context
import app.chat.group.ChatGroupChannelEntity
import app.chat.group.ChatTaskStatus
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.domain.chat_list.ChatListStrings
import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase

class ChatListItemMapper @Inject constructor(
    private val context: Context,
    private val dateTimeMapper: DateTimeMapper,
    private val chatListMessageProvider: ChatListStrings,
    private val getUserFireBaseUID: FireBaseUidUseCase
) : io.reactivex.functions.Function<List<ChatGroupChannelEntity>, List<ChatListViewEntity>> {

    /**
     * Blocks the calling thread until the UID use case emits. It runs once per image or file row,
     * so a list with ten such rows fetches the UID ten times.
     */
    private fun isSentByCurrentUser(senderUid: String?): Boolean {
        return getUserFireBaseUID.execute(Placeholder()).blockingGet() == senderUid
    }

    /**
     * sendingTime is treated as epoch millis and rendered with DateAndTimeType2. Only the
     * localDateTime text is kept.
     */
    override fun apply(chatGroups: List<ChatGroupChannelEntity>): List<ChatListViewEntity> =
        chatGroups.map { chatGroup ->
            val timeStamp = dateTimeMapper.formatEpochMillis(
                chatGroup.sendingTime,
                DateTimeMapper.FormatType.DateAndTimeType2
            ).localDateTime

            val chatListItem = ChatListViewEntity(
                messageId = chatGroup.chatChannelID.toString(),
                senderName = String.format(
                    context.getString(R.string.label_chat_group_list_name_pattern),
                    chatGroup.workName
                ),
                subSenderName = chatGroup.branchName,
                sendingTimeLabel = timeStamp,
                recentlyMessage = when (chatGroup.messageType) {
                    // Pending rows show the raw message text. Running rows read as an image and
                    // Done rows as a file, with "you" or "someone" wording picked by the sender.
                    ChatTaskStatus.Pending -> chatGroup.message
                    ChatTaskStatus.Running -> if (isSentByCurrentUser(chatGroup.senderUID)) {
                        chatListMessageProvider.youSentAnImage
                    } else {
                        chatListMessageProvider.someoneSentYouAnImage
                    }
                    ChatTaskStatus.Done -> if (isSentByCurrentUser(chatGroup.senderUID)) {
                        chatListMessageProvider.youSentAFile
                    } else {
                        chatListMessageProvider.someoneSentYouAFile
                    }
                },
                senderImageUrl = chatGroup.companyPicture,
                defaultSenderImageResId = R.drawable.ic_profile_place_holder,
                workId = chatGroup.workID,
                isRead = chatGroup.isRead,
                isVerifiedByDW = chatGroup.isVerifiedByDW,
                isGroupChat = true
            )

            return@map chatListItem
        }
}
