/*
 * Exposes a single read-only string for implementers to supply.
 */
package com.dalverex.dayworkapp.domain.chat

interface EmptyChatMessageProvider {
    val emptyChatMessage: String
}
