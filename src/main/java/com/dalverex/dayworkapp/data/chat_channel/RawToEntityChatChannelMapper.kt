/*
 * Converts one raw channel item into a ChatChannelEntity and can serve as an RxJava Function in a
 * map step. It folds the raw type ID into 1 to 4 and joins the work and branch names with a
 * "[@]->" marker. It copies the work ID, company picture and verification flag across.
 */
package com.dalverex.dayworkapp.data.chat_channel

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelEntity

import io.reactivex.functions.Function

class RawToEntityChatChannelMapper @Inject constructor() : Function<GetChatChannelItem, ChatChannelEntity> {
    override fun apply(t: GetChatChannelItem): ChatChannelEntity {
        // IDs 1 to 3 keep their value, and any other ID becomes 4, so 4 (group) or 7 both give 4.
        val channelType = when(t.chatTypeID){
            ChannelRawType.CHAT_WITH_PERSON -> 1
            ChannelRawType.CHAT_WITH_ADMIN -> 2
            ChannelRawType.CHAT_WITH_WORK -> 3
            else -> 4
        }
        // Uses the first branch's name only; no work, no branches or a null name all give "".
        val branchName =
            (t.work?.branches ?: emptyList()).getOrNull(0)?.name
                ?: ""
        // A missing work name is written as "null", as StringBuilder.append does
        val workName = t.work?.name.toString() + "[@]->" + branchName
        // channelName is always empty here. For example, work "Cafe" with no branches gives
        // workName "Cafe[@]->".
        return ChatChannelEntity(
            channelId = t.chatChannelID,
            channelName = "",
            channelType = channelType,
            workId = t.workID,
            workName = workName.trim(),
            companyImageUrl = t.work?.company?.picture,
            isVerifiedByDW = t.work?.isVerifiedByDW
        )
    }

    class ChannelRawType{
        companion object {
            const val CHAT_WITH_PERSON = 1
            const val CHAT_WITH_ADMIN = 2
            const val CHAT_WITH_WORK = 3
            const val CHAT_WITH_GROUP = 4
        }
    }
}
