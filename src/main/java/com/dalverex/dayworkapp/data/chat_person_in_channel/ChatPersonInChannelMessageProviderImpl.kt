/*
 * Builds the localized error text for a failed membership insert and appends the cause on a new
 * line when one is given.
 */
package com.dalverex.dayworkapp.data.chat_person_in_channel

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R

class ChatPersonInChannelMessageProviderImpl @Inject constructor(val context : Context){

    fun getInsertingErrorMessage(message : String?) : String{

        // A null message yields only the resource label.
        val defaultMessage = if (message != null) "\n${message}" else ""

        return  context.getString(R.string.label_failed_on_storing_chat_person_in_channal) + defaultMessage
    }
}
