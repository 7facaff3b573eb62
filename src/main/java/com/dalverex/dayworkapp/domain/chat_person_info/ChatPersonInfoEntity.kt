/*
 * Room table of chat people keyed by uid, so one uid holds one row. Every other column is
 * nullable, and empty() builds a value with all of them null.
 */
package com.dalverex.dayworkapp.domain.chat_person_info

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A person met in a chat channel, as stored in the ChatPersonInfoEntity table.
 */
@Entity
data class ChatPersonInfoEntity(
    @PrimaryKey
    val uid: String,
    val firstName: String?,
    val lastName: String?,
    val profileImageUrl: String?,
    val isVerifiedByDW: Boolean?
) {
    /**
     * empty() builds a new object on each call; as a data class, any two compare equal.
     */
    companion object {
        /**
         * A person with no uid and no details, used where the stored one cannot be read.
         */
        fun empty(): ChatPersonInfoEntity = ChatPersonInfoEntity(
            uid = "",
            firstName = null,
            lastName = null,
            profileImageUrl = null,
            isVerifiedByDW = null
        )
    }
}
