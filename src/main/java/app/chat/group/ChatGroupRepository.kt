package app.chat.group

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * This repository is for fetching group chat data
 * as well as operating chat socket
 */

interface ChatGroupRepository {

    /**
     * Socket Connection
     */
    fun checkChatSocketConnection(): Single<Boolean>

    /**
     * Both socket calls take the channel id, so start and end must be paired with the same id to
     * close what was opened.
     */
    fun startChatSocket(channelId: Int): Completable

    fun endChatSocket(channelId: Int): Completable

    /**
     * Chat Group's Channel Information
     */
    fun requestChatGroupChannelByWork(workId: Int): Single<ChatGroupChannelEntity>

    /**
     * Chat Messages and their publisher
     */
    fun requestCompleteChatChannels(): Completable

    /**
     * Requests complete without data; results arrive only through the matching retrieve stream, so
     * subscribe here to see them.
     */
    fun retrieveChatChannels(): Flowable<List<ChatGroupChannelEntity>>

    fun requestCompleteChatMessages(request: RequestChatGroupMessageEntity): Completable

    fun retrieveChatMessages(): Flowable<ChatGroupMessageDocument>

    /**
     * Users Information who was joined in the chat group
     */
    fun requestChatGroupMembersByChannel(channelId: Int): Completable

    /**
     * Takes no channel id; it emits whatever the last requestChatGroupMembersByChannel call
     * loaded.
     */
    fun retrieveChatGroupMembersByChannel(): Flowable<List<ChatGroupMemberEntity>>

    /**
     * Marks the latest message of the given channel as read; completes without returning data.
     */
    fun requestCompleteReadLatestMessage(channelId: Int): Completable

    fun observeAnotherJoinedRoom(): Flowable<Long>

    /**
     * Announce messages
     */
    fun hideAnnounceMessage(chatGroupChannelId: Int, announceMessageId: Int): Single<Placeholder>

    fun retrieveChatGroupAnnounceMessages(): Flowable<List<ChatGroupAnnounceMessageEntity>>

    /**
     * Send messages
     */
    fun sendTextMessage(
        message: String,
        channelId: Int,
        workId: Int
    ): Single<Placeholder>

    /**
     * progressCallback reports upload progress as a Float while the file is sent.
     */
    fun sendImageMessage(
        filePath: String,
        channelId: Int,
        workId: Int,
        progressCallback: (progress: Float) -> Unit
    ): Single<Placeholder>

    /**
     * fileName is passed apart from filePath, so the name shown need not match the file on disk.
     */
    fun sendPDFMessage(
        filePath: String,
        fileName: String,
        channelId: Int,
        workId: Int,
        progressCallback: (progress: Float) -> Unit
    ): Single<Placeholder>
}
