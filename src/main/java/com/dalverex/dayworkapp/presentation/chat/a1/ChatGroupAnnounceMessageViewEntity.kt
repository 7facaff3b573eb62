/*
 * Immutable row model for one announcement, supplying its layout id to the list and value equality
 * over all five fields.
 */
package com.dalverex.dayworkapp.presentation.chat.a1

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

class ChatGroupAnnounceMessageViewEntity(
        val id: Int,
        val workID: Int,
        val sendingTime: Long,
        val message: String,
        val sendingDateTimeLabel: String
) : LayoutProvider {

    /**
     * Matches AnnounceMessageDelegate's viewType.
     */
    override val layoutId: Int
        get() = R.layout.item_chat_group_announce_message

    /**
     * Combines fields in declared order with multiplier 31; e.g. id 1 and workID 2 give 31*1+2 =
     * 33 before the time is mixed in; Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + workID
        result = 31 * result + sendingTime.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + sendingDateTimeLabel.hashCode()
        return result
    }

    /**
     * Agrees with hashCode: equal only when all five fields match, so the same id with changed
     * text or label counts as a different row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGroupAnnounceMessageViewEntity) return false

        if (id != other.id) return false
        if (workID != other.workID) return false
        if (sendingTime != other.sendingTime) return false
        if (message != other.message) return false
        if (sendingDateTimeLabel != other.sendingDateTimeLabel) return false

        return true
    }

    override fun toString(): String {
        return "ChatGroupAnnounceMessageViewEntity(id=$id, workID=$workID, sendingTime=$sendingTime, message=$message, sendingDateTimeLabel=$sendingDateTimeLabel)"
    }
}
