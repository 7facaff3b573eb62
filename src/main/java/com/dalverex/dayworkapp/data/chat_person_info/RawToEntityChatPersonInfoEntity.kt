/*
 * A BiFunction that combines a ChatUser with a verification flag into a ChatPersonInfoEntity,
 * suited to RxJava operators that pass two values, such as zip.
 */
package com.dalverex.dayworkapp.data.chat_person_info

import javax.inject.Inject
import com.dalverex.dayworkapp.data.chat_channel.ChatUser
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoEntity
import io.reactivex.functions.BiFunction

class RawToEntityChatPersonInfoEntity @Inject constructor() : BiFunction<ChatUser, Boolean, ChatPersonInfoEntity>{

    /**
     * isVerifiedByDW comes from the caller, not from ChatUser.
     */
    override fun apply(raw: ChatUser, isVerifiedByDW: Boolean): ChatPersonInfoEntity {
        // userID, names and imageUrl are copied across unchanged, with no checks on their content.
        return ChatPersonInfoEntity(
            uid = raw.userID,
            firstName = raw.firstName,
            lastName = raw.lastName,
            profileImageUrl = raw.imageUrl,
            isVerifiedByDW = isVerifiedByDW
        )
    }
}
