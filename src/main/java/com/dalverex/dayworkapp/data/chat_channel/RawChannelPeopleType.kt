/*
 * Holds the two raw string values "user" and "admin" as compile-time constants.
 */
package com.dalverex.dayworkapp.data.chat_channel

class RawChannelPeopleType{
    companion object {
        const val USER = "user"
        const val ADMIN = "admin"
    }
}
