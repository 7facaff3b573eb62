/*
 * Defines the chat data operations that the use cases in this package call: storing messages,
 * streaming each channel's messages, bulk updates, and sending text, image and PDF messages to a
 * receiver role. The image and PDF sends take a Float progress callback.
 */
package com.dalverex.dayworkapp.domain.chat

import io.reactivex.Flowable
import io.reactivex.Single

interface ChatMessageRepository {

    fun insertMessage(message: MessageEntity): Single<Long>

    fun retrieveMessagesByChannelId(channelId: Int): Flowable<List<MessageEntity>>

    fun deleteAllMessages()

    fun updateMessages(messages: List<MessageEntity>): Single<Int>

    fun sendTextMessage(message: String, channelId: Int, receiverRole: String): Single<Boolean>

    fun sendImageMessage(imageUrl: String, channelId: Int, receiverRole: String, progressCallback: (progress: Float) -> Unit): Single<Boolean>

    fun sendPDFMessage(filePath: String, fileName: String, channelId: Int, receiverRole: String, progressCallback: (progress: Float) -> Unit): Single<Boolean>

    fun syncMessageWithRemote(channelId: Int): Single<Boolean>

}
