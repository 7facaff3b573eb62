/*
 * Gives one error text as a property and another through a function.
 */
package com.dalverex.dayworkapp.domain.chat_person_info

/**
 * Supplies the error texts of the chat person store.
 */
interface ChatPersonInfoMarker {
    val chatPersonInfoError: String

    fun insertChatPersonInfoError(): String
}
