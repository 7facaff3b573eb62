/*
 * Supplies the two ChatPersonInfoMarker error texts from string resources, read through the
 * injected Context on each access.
 */
package com.dalverex.dayworkapp.data.chat_person_info

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.chat_person_info.ChatPersonInfoMarker

class ChatPersonInfoMessageProviderImpl @Inject constructor(val mContext : Context) : ChatPersonInfoMarker {
    /**
     * Being a getter, this fetches the string again on every read.
     */
    override val chatPersonInfoError: String
        get() = mContext.getString(R.string.label_failed_to_get_chat_person_info)
    override fun insertChatPersonInfoError(): String =
        mContext.getString(R.string.label_error_on_storing_chat_person_info)
}
