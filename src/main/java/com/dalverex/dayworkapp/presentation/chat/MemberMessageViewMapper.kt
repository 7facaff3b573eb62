/*
 * Maps lists of ChatGroupMessage, together with the group's members, into chat rows in the same
 * order as the input. toViewItems is the entry point. apply forwards to it so the mapper can be
 * handed to RxJava as a Function4 that combines messages, members, default sender properties and a
 * verified flag. Each normal message becomes an own or other row of text, image or PDF; the row is
 * chosen by its ChatTaskStatus and by comparing its sender with the current user's uid. Each
 * checked-in message becomes a notification row. Members supply other senders' names and pictures,
 * and DefaultSenderProperties fills the gaps.
 */
package com.dalverex.dayworkapp.presentation.chat

import javax.inject.Inject
import app.chat.group.ChatGroupCheckedInMessageEntity
import app.chat.group.ChatGroupMemberEntity
import app.chat.group.ChatGroupMessage
import app.chat.group.ChatGroupNormalMessageEntity
import app.chat.group.ChatTaskStatus
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase
import com.dalverex.dayworkapp.presentation.chat.groupcheckedin.ChatGroupCheckedInMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.otherPdf.OtherPdfMessageEntity
import com.dalverex.dayworkapp.presentation.chat.otherText.OtherTextMessageEntity
import com.dalverex.dayworkapp.presentation.chat.otherimage.ChatOtherImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerimage.ChatOwnerImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerpdf.ChatOwnerPDFMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownertext.ChatOwnerTextMessageViewEntity
import io.reactivex.functions.Function4

class MemberMessageViewMapper @Inject constructor(
    private val getUserFireBaseUID: FireBaseUidUseCase,
    private val dateTimeMapper: DateTimeMapper,
) : Function4<List<ChatGroupMessage>, List<ChatGroupMemberEntity>, DefaultSenderProperties, Boolean, List<ChatItem>> {

    /**
     * Runs toViewItems with the four arguments in the same order; the result is the value emitted
     * when RxJava combines the sources.
     */
    override fun apply(
        p1: List<ChatGroupMessage>,
        p2: List<ChatGroupMemberEntity>,
        p3: DefaultSenderProperties,
        p4: Boolean,
    ): List<ChatItem> {
        return toViewItems(p1, p2, p3, p4)
    }

    /**
     * Blocks the calling thread until the uid use case emits, once per normal message, and
     * compares that uid with the sender uid; an error from the use case is thrown out of
     * blockingGet.
     */
    private fun isOwnMessage(message: ChatGroupNormalMessageEntity): Boolean {
        return getUserFireBaseUID.execute(Placeholder()).blockingGet() == message.senderUID
    }

    /**
     * The match needs both the uid and the admin id, so a user and an admin never match each
     * other: a user carries only a uid and an admin only an admin id.
     */
    private fun findMember(
        members: List<ChatGroupMemberEntity>,
        message: ChatGroupNormalMessageEntity,
    ): ChatGroupMemberEntity? =
        members.firstOrNull { it.uid == message.senderUID && it.adminID == message.senderAdminID }

    /**
     * Picks the row class from messageType: Pending gives a text row, Running an image row and
     * Done a PDF row, each in an own or other variant. Own rows carry only the id, content, time
     * and OwnMessageSender; other rows add sender details looked up by findMember.
     */
    private fun toMemberMessageItem(
        message: ChatGroupNormalMessageEntity,
        members: List<ChatGroupMemberEntity>,
        defaultSender: DefaultSenderProperties,
        isVerifiedByDw: Boolean,
        displayTime: String,
    ): ChatItem {
        return when (message.messageType) {
            ChatTaskStatus.Pending -> {
                if (isOwnMessage(message))
                    ChatOwnerTextMessageViewEntity(
                        messageId = message.xRequestID,
                        data = TextMessageViewType(message = message.message),
                        sendingTime = displayTime,
                        msgDeliveryState = OwnMessageSender
                    )
                else {
                    // With no matching member, senderUserId stays null and the name and image URL
                    // come from defaultSender, while the fallback image resource id is always
                    // passed.
                    val senderInfo = findMember(members, message)
                    OtherTextMessageEntity(
                        messageId = message.xRequestID,
                        data = TextMessageViewType(message = message.message),
                        sendingTime = displayTime,
                        senderUserId = senderInfo?.uid,
                        senderName = senderInfo?.memberName ?: defaultSender.defaultSenderName,
                        senderProfileImageUrl = senderInfo?.memberImageURL ?: defaultSender.defaultSenderImageUrl,
                        defaultSenderProfileImageResId = defaultSender.defaultSenderImageResId,
                        isVerifiedByDW = isVerifiedByDw,
                    )
                }
            }

            ChatTaskStatus.Running -> {
                if (isOwnMessage(message))
                    // For image rows the message text is taken as the image URL.
                    ChatOwnerImageMessageViewEntity(
                        messageId = message.xRequestID,
                        data = ImageMessageViewType(imageUrl = message.message),
                        sendingTime = displayTime,
                        msgDeliveryState = OwnMessageSender
                    )
                else {
                    val senderInfo = findMember(members, message)
                    ChatOtherImageMessageViewEntity(
                        messageId = message.xRequestID,
                        data = ImageMessageViewType(imageUrl = message.message),
                        sendingTime = displayTime,
                        senderUserId = senderInfo?.uid,
                        senderName = senderInfo?.memberName ?: defaultSender.defaultSenderName,
                        senderProfileImageUrl = senderInfo?.memberImageURL ?: defaultSender.defaultSenderImageUrl,
                        defaultSenderProfileImageResId = defaultSender.defaultSenderImageResId,
                        isVerifiedByDW = isVerifiedByDw,
                    )
                }
            }

            ChatTaskStatus.Done -> {
                if (isOwnMessage(message))
                    // A null fileName becomes an empty string; message.message holds the file URL
                    // here.
                    ChatOwnerPDFMessageViewEntity(
                        messageId = message.xRequestID,
                        PDFMessageViewType(fileUrl = message.message, fileName = message.fileName ?: ""),
                        sendingTime = displayTime,
                        msgDeliveryState = OwnMessageSender
                    )
                else {
                    val senderInfo = findMember(members, message)
                    OtherPdfMessageEntity(
                        messageId = message.xRequestID,
                        PDFMessageViewType(fileUrl = message.message, fileName = message.fileName ?: ""),
                        sendingTime = displayTime,
                        senderUserId = senderInfo?.uid,
                        senderName = senderInfo?.memberName ?: defaultSender.defaultSenderName,
                        senderProfileImageUrl = senderInfo?.memberImageURL ?: defaultSender.defaultSenderImageUrl,
                        defaultSenderProfileImageResId = defaultSender.defaultSenderImageResId,
                        isVerifiedByDW = isVerifiedByDw,
                    )
                }
            }
        }
    }

    /**
     * Builds the notification row from the checked-in message; sendingTime is passed both as the
     * raw value and as its string form, next to the formatted displayTime.
     */
    private fun toNotificationItem(
        checkedInMessage: ChatGroupCheckedInMessageEntity,
        displayTime: String,
    ): ChatItem {
        return ChatGroupCheckedInMessageViewEntity(
            checkedInMessage.workID,
            checkedInMessage.message,
            checkedInMessage.sendingTime,
            displayTime,
            checkedInMessage.senderName,
            checkedInMessage.sendingTime.toString(),
        )
    }

    /**
     * Walks messages in input order without sorting, so rows appear in whatever order the messages
     * arrive; an empty list yields an empty list.
     */
    fun toViewItems(
        messages: List<ChatGroupMessage>,
        members: List<ChatGroupMemberEntity>,
        defaultSender: DefaultSenderProperties,
        isVerifiedByDw: Boolean,
    ): List<ChatItem> {
        val notLoadedYet = mutableListOf<ChatItem>()

        // Each message's time is formatted before its type is checked, so messages that end up
        // dropped are formatted too.
        messages.forEach { message ->
            // Format timestamp
            val displayTime = dateTimeMapper.formatEpochMillis(
                message.sendingTime,
                DateTimeMapper.FormatType.DateAndTimeType2
            ).localDateTime

            // Any ChatGroupMessage that is neither a normal nor a checked-in message maps to null
            // and gives no row.
            val item: ChatItem? = when (message) {
                is ChatGroupNormalMessageEntity -> toMemberMessageItem(message, members, defaultSender, isVerifiedByDw, displayTime)
                is ChatGroupCheckedInMessageEntity -> toNotificationItem(message, displayTime)
                else -> null
            }

            if (item != null)
                notLoadedYet += item
        }

        // Returns the mutable list typed as List; it holds one row per normal or checked-in
        // message.
        return notLoadedYet
    }
}
