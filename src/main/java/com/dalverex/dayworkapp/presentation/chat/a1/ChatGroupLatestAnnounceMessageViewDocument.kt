/*
 * Pairs an optional latest announcement with an expanding flag, compared and hashed by value.
 */
package com.dalverex.dayworkapp.presentation.chat.a1

class ChatGroupLatestAnnounceMessageViewDocument(
        val announce: ChatGroupAnnounceMessageViewEntity?,
        val isExpanding: Boolean
) {

    override fun hashCode(): Int {
        // A null announce hashes as 0 and the flag adds 1 or 0, so null with true gives 31*0+1 =
        // 1.
        var result = announce?.hashCode() ?: 0
        result = 31 * result + (if (isExpanding) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGroupLatestAnnounceMessageViewDocument) return false

        if (announce != other.announce) return false
        if (isExpanding != other.isExpanding) return false

        return true
    }

    override fun toString(): String {
        return "ChatGroupLatestAnnounceMessageViewDocument(announce=$announce, isExpanding=$isExpanding)"
    }

}
