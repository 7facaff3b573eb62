/*
 * Maps chat messages and a list of people in the chat into chat rows sorted by sending time.
 * toViewItems indexes persons by uid and sorts messages with SendingTimeComparator. It then
 * formats each time and builds an own or other row of text, image or PDF, chosen by the integer
 * messageType and a check against the current user's uid. apply forwards to toViewItems so the
 * mapper can serve as an RxJava Function4 over messages, persons, default sender properties and a
 * verified flag. The name and image helpers fall back to DefaultSenderProperties when a sender has
 * no person entry.
 */
package com.dalverex.dayworkapp.presentation.chat

import javax.inject.Inject
import android.content.Context
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.domain.chat.MessageEntity
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoEntity
import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase
import com.dalverex.dayworkapp.presentation.chat.otherPdf.OtherPdfMessageEntity
import com.dalverex.dayworkapp.presentation.chat.otherText.OtherTextMessageEntity
import com.dalverex.dayworkapp.presentation.chat.otherimage.ChatOtherImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerimage.ChatOwnerImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerpdf.ChatOwnerPDFMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownertext.ChatOwnerTextMessageViewEntity
import io.reactivex.functions.Function4
import java.net.URLDecoder

class MessageViewMapper @Inject constructor(
    context: Context,
    private val getUserFireBaseUID: FireBaseUidUseCase,
    private val dateTimeMapper: DateTimeMapper,
) : Function4<List<MessageEntity>, List<ChatPersonInfoEntity>, DefaultSenderProperties, Boolean, List<ChatItem>> {

    /**
     * Forwards its four arguments unchanged, in order, to toViewItems.
     */
    override fun apply(
        p1: List<MessageEntity>,
        p2: List<ChatPersonInfoEntity>,
        p3: DefaultSenderProperties,
        p4: Boolean,
    ): List<ChatItem> {
        return toViewItems(p1, p2, p3, p4)
    }

    /**
     * Orders by sendingTime with compareValues, which ranks null below any value, so messages
     * without a time sort first; e.g. times null, 200, 100 order as null, 100, 200.
     */
    class SendingTimeComparator : Comparator<MessageEntity> {
        override fun compare(o1: MessageEntity, o2: MessageEntity): Int {
            return compareValues(o1.sendingTime, o2.sendingTime)
        }
    }

    /**
     * Blocks on the uid use case once per message and compares that uid with senderUid; errors
     * from the use case are thrown by blockingGet.
     */
    private fun isOwnMessage(entity: MessageEntity): Boolean {
        return getUserFireBaseUID.execute(Placeholder()).blockingGet() == entity.senderUid
    }

    /**
     * Uses defaultSenderName only when the entity is null or both names are null; otherwise it
     * joins first and last name with a space and trims, so first name "A" and an empty last name
     * give "A".
     */
    private fun senderName(
        entity: ChatPersonInfoEntity?,
        defaultSender: DefaultSenderProperties,
    ): String {
        val firstName = entity?.firstName
        val lastName = entity?.lastName
        return if (firstName == null && lastName == null)
            defaultSender.defaultSenderName
        else
            "$firstName $lastName".trim()
    }

    /**
     * Returns the person's profile image URL if non-null, otherwise defaultSenderImageUrl.
     */
    private fun senderImageUrl(
        entity: ChatPersonInfoEntity?,
        defaultSender: DefaultSenderProperties,
    ): String? {
        return entity?.profileImageUrl ?: defaultSender.defaultSenderImageUrl
    }

    fun toViewItems(
        messages: List<MessageEntity>,
        persons: List<ChatPersonInfoEntity>,
        default: DefaultSenderProperties,
        isVerifiedByDw: Boolean,
    ): List<ChatItem> {
        // Indexes persons by uid for lookup; if two persons share a uid, the later one in the list
        // wins.
        val personsMap = mutableMapOf<String, ChatPersonInfoEntity>()
        persons.forEach { personsMap[it.uid] = it }
        val notLoadedYet = mutableListOf<ChatItem>()
        // sortedWith returns a new sorted list and is stable, so messages with equal times keep
        // their input order; the input list is left as is.
        messages.sortedWith(SendingTimeComparator()).forEach { entity ->
            val sendingTime = entity.sendingTime
            // A null time gives an empty display string instead of a formatted one.
            val displayTime = sendingTime?.let {
                dateTimeMapper.formatEpochMillis(
                    sendingTime,
                    DateTimeMapper.FormatType.DateAndTimeType2
                ).localDateTime
            } ?: ""

            // messageType 0 gives a text row, 1 an image row and 2 a PDF row; any other value adds
            // no row.
            when (entity.messageType) {
                0 -> {
                    if (isOwnMessage(entity)) {
                        notLoadedYet += ChatOwnerTextMessageViewEntity(
                            messageId = entity.messageId,
                            data = TextMessageViewType(message = entity.data),
                            sendingTime = displayTime,
                            msgDeliveryState = OwnMessageSender
                        )
                    } else {
                        // Unlike MemberMessageViewMapper, senderUserId is always the message's
                        // senderUid, even when no person entry matches and the names fall back to
                        // defaults.
                        val senderInfo = personsMap[entity.senderUid]
                        notLoadedYet += OtherTextMessageEntity(
                            messageId = entity.messageId,
                            data = TextMessageViewType(message = entity.data),
                            sendingTime = displayTime,
                            senderUserId = entity.senderUid,
                            senderName = senderName(senderInfo, default),
                            senderProfileImageUrl = senderImageUrl(senderInfo, default),
                            defaultSenderProfileImageResId = default.defaultSenderImageResId,
                            isVerifiedByDW = isVerifiedByDw,
                        )
                    }
                }

                1 -> {
                    if (isOwnMessage(entity)) {
                        notLoadedYet += ChatOwnerImageMessageViewEntity(
                            messageId = entity.messageId,
                            data = ImageMessageViewType(imageUrl = entity.data),
                            sendingTime = displayTime,
                            msgDeliveryState = OwnMessageSender
                        )
                    } else {
                        val senderInfo = personsMap[entity.senderUid]
                        notLoadedYet += ChatOtherImageMessageViewEntity(
                            messageId = entity.messageId,
                            data = ImageMessageViewType(imageUrl = entity.data),
                            sendingTime = displayTime,
                            senderUserId = entity.senderUid,
                            senderName = senderName(senderInfo, default),
                            senderProfileImageUrl = senderImageUrl(senderInfo, default),
                            defaultSenderProfileImageResId = default.defaultSenderImageResId,
                            isVerifiedByDW = isVerifiedByDw,
                        )
                    }
                }

                2 -> {
                    // URLDecoder turns %XX escapes into characters and + into spaces, and a
                    // malformed escape throws IllegalArgumentException, which is not caught here.
                    // E.g. data ending "o/docs%2Freport.pdf?alt=media" decodes to
                    // ".../docs/report.pdf?alt=media", giving the name "report.pdf".
                    val fileUrl = URLDecoder.decode(entity.data, "utf-8")
                    // File name is the last path segment of the decoded URL, without the query part
                    val fileName = fileUrl.substringAfterLast("/").substringBefore("?")

                    // The row keeps the raw, still-encoded entity.data as fileUrl; only the name
                    // comes from the decoded form.
                    if (isOwnMessage(entity)) {
                        notLoadedYet += ChatOwnerPDFMessageViewEntity(
                            messageId = entity.messageId,
                            data = PDFMessageViewType(
                                fileUrl = entity.data,
                                fileName = fileName,
                            ),
                            sendingTime = displayTime,
                            msgDeliveryState = OwnMessageSender
                        )
                    } else {
                        val senderInfo = personsMap[entity.senderUid]
                        notLoadedYet += OtherPdfMessageEntity(
                            messageId = entity.messageId,
                            data = PDFMessageViewType(
                                fileUrl = entity.data,
                                fileName = fileName,
                            ),
                            sendingTime = displayTime,
                            senderUserId = entity.senderUid,
                            senderName = senderName(senderInfo, default),
                            senderProfileImageUrl = senderImageUrl(senderInfo, default),
                            defaultSenderProfileImageResId = default.defaultSenderImageResId,
                            isVerifiedByDW = isVerifiedByDw,
                        )
                    }
                }
            }
        }
        // An empty messages list returns an empty list.
        return notLoadedYet
    }
}
