/*
 * Turns one chat list entity into a row model. The title and subtitle come from the sender name,
 * or else from the work name split on a marker. The time is formatted from epoch millis. The
 * preview text depends on the message type and, for images and files, on whether the current user
 * sent it, which blocks on the UID use case once per such entity.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import javax.inject.Inject
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.domain.chat_list.ChatListEntity
import com.dalverex.dayworkapp.domain.chat_list.ChatListStrings
import com.dalverex.dayworkapp.domain.user.FireBaseUidUseCase
import io.reactivex.functions.Function

/**
 * Maps chat message entities to chat item display model.
 */
class ChatListItemMapper2 @Inject constructor(
    private val dateTimeMapper: DateTimeMapper,
    private val chatListMessageProvider: ChatListStrings,
    private val getUserFireBaseUID: FireBaseUidUseCase,
) : Function<ChatListEntity, ChatListViewEntity> {

    private fun isSenderCurrentUser(senderUid: String?): Boolean {
        // Blocks the calling thread until the use case emits, then compares the result with the
        // sender UID.
        return getUserFireBaseUID.execute(Placeholder()).blockingGet() == senderUid
    }

    override fun apply(entity: ChatListEntity): ChatListViewEntity {

        val workName = entity.workName

        val (title, subtitle) = when {
            // A sender name wins over the work name and leaves the subtitle empty.
            entity.senderName != null -> {
                entity.senderName to ""
            }
            workName != null -> {
                // Splits on the literal text, not a regex. For example, "A[@]->B[@]->C" gives
                // three sections and lastIndex 2; joinToString with limit 2 yields "A B " (it
                // keeps the trailing separator), so the title is "A B " and the subtitle is "C".
                val sections = workName.split("[@]->")

                when {
                    sections.isEmpty() -> {
                        "" to ""
                    }
                    else -> {
                        val lastIndex = sections.lastIndex

                        when (lastIndex) {
                            0 -> {
                                // A work name without the marker becomes the whole title, with an
                                // empty subtitle.
                                sections[0] to ""
                            }
                            else -> {
                                val name = sections.joinToString(
                                    separator = " ",
                                    limit = lastIndex,
                                    truncated = ""
                                )

                                val suffix = sections[lastIndex]
                                name to suffix
                            }
                        }
                    }

                }
            }
            else -> {
                "" to ""
            }
        }

        // The sending time is handed over as epoch millis.
        val date = dateTimeMapper.formatEpochMillis(
            entity.sendingTime,
            DateTimeMapper.FormatType.DateAndTimeType2
        ).localDateTime

        // Type 0 shows the raw data, 1 and 2 show the image or file wording chosen by sender, and
        // any other type shows an empty preview.
        val message = when (entity.messageType) {
            0 -> {
                entity.data
            }
            1 -> {
                if (isSenderCurrentUser(entity.senderUid)) {
                    chatListMessageProvider.youSentAnImage
                } else {
                    chatListMessageProvider.someoneSentYouAnImage
                }
            }
            2 -> {
                if (isSenderCurrentUser(entity.senderUid)) {
                    chatListMessageProvider.youSentAFile
                } else {
                    chatListMessageProvider.someoneSentYouAFile
                }
            }
            else -> {
                ""
            }
        }

        // The sender image is preferred, with the company image as fallback.
        val imageUrl = entity.senderImageUrl ?: entity.companyImageUrl

        // A null verification flag is shown as not verified.
        return ChatListViewEntity(
            entity.messageId,
            title,
            subtitle,
            date,
            message,
            imageUrl,
            R.drawable.ic_profile_place_holder,
            entity.workId,
            entity.isRead,
            entity.isVerifiedByDW ?: false
        )
    }
}
