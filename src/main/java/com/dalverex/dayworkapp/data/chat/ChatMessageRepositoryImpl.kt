/*
 * Sits between the chat screens and two stores, the local ChatDao and the Realtime Database. Local
 * reads and writes wrap single DAO calls and run them on the io scheduler. Text goes straight to
 * sendMessage, while an image or file first passes through uploadFile and is then handed to
 * sendMessage. Syncing reads a channel once, keeps what the chat shows, maps each child with
 * RawToEntityMessageMapper and inserts it, so the Flowable from retrieveMessagesByChannelId emits
 * the new rows. The signed-in user's uid is the sender of every sent message and the filter for
 * synced ones.
 */
package com.dalverex.dayworkapp.data.chat

import javax.inject.Inject
import app.network.error.ApiException2
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.data.local.AppDatabase
import com.dalverex.dayworkapp.data.mapSingleRoomDatabaseErrors
import com.dalverex.dayworkapp.domain.chat.ChatMessageRepository
import com.dalverex.dayworkapp.domain.chat.MessageEntity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.reactivex.Flowable
import io.reactivex.Single
import org.threeten.bp.Instant
import timber.log.Timber
import java.util.UUID

/**
 * Personal chat messages: kept in the local database, sent to and read from the Realtime
 * Database under messages/{channelId}; images and files go to Storage first and are sent as their
 * download URL.
 */
class ChatMessageRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val appDatabase: AppDatabase,
    private val auth: FirebaseAuth,
    private val uploadRepository: UploadRepository,
    private val rawToEntityMessageMapper: RawToEntityMessageMapper
) : ChatMessageRepository {

    override fun insertMessage(message: MessageEntity): Single<Long> =
        Single.fromCallable { appDatabase.chatDao().insertMessage(message) }
            .compose(mapSingleRoomDatabaseErrors<Long>())
            .subscribeOn(schedulerProvider.io())

    override fun retrieveMessagesByChannelId(channelId: Int): Flowable<List<MessageEntity>> =
        appDatabase.chatDao().retrieveMessagesByChannelId(channelId)
            .subscribeOn(schedulerProvider.io())

    /**
     * Runs on the calling thread with no scheduler applied.
     */
    override fun deleteAllMessages() {
        appDatabase.chatDao().deleteAllMessages()
    }

    override fun updateMessages(messages: List<MessageEntity>): Single<Int> =
        Single.fromCallable { appDatabase.chatDao().updateMessages(messages) }
            .compose(mapSingleRoomDatabaseErrors<Int>())
            .subscribeOn(schedulerProvider.io())

    /**
     * The data field carries the text itself.
     */
    override fun sendTextMessage(message: String, channelId: Int, receiverRole: String): Single<Boolean> =
        sendMessage(channelId, TYPE_TEXT, message, receiverRole)

    override fun sendImageMessage(
        imageUrl: String,
        channelId: Int,
        receiverRole: String,
        progressCallback: (progress: Float) -> Unit
    ): Single<Boolean> {
        // A random name per upload, such as chat/12/{random UUID}.jpg for channel 12, so two
        // images do not overwrite each other in Storage.
        val storagePath = "chat/$channelId/${UUID.randomUUID()}.jpg"
        return uploadFile(imageUrl, storagePath, progressCallback)
            .flatMap { downloadUrl -> sendMessage(channelId, TYPE_IMAGE, downloadUrl, receiverRole) }
    }

    /**
     * The file keeps its name as the last part of its Storage path, which is where the chat
     * screens read the shown file name from.
     */
    override fun sendPDFMessage(
        filePath: String,
        fileName: String,
        channelId: Int,
        receiverRole: String,
        progressCallback: (progress: Float) -> Unit
    ): Single<Boolean> {
        // The UUID folder keeps files of the same name apart: sending report.pdf twice to channel
        // 12 gives two different folders under chat/12/, each holding report.pdf.
        val storagePath = "chat/$channelId/${UUID.randomUUID()}/$fileName"
        return uploadFile(filePath, storagePath, progressCallback)
            .flatMap { downloadUrl -> sendMessage(channelId, TYPE_FILE, downloadUrl, receiverRole) }
    }

    /**
     * Reads the channel's messages once and stores those the chat shows: every admin message and
     * the signed-in user's own ones. Emits true once all are stored.
     */
    override fun syncMessageWithRemote(channelId: Int): Single<Boolean> =
        Single.create<List<MessageEntity>> { emitter ->
            messagesReference(channelId).addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Read inside the callback, so the filter uses whoever is signed in when the
                    // data arrives; when signed out, only admin messages pass.
                    val uid = auth.currentUser?.uid
                    val messages = snapshot.children.mapNotNull { child ->
                        val key = child.key
                        val raw = child.getValue(MessageRaw::class.java)
                        // An admin message passes whoever sent it; a user message passes only when
                        // its senderID equals the current uid; any other role, or a child with no
                        // value, is dropped.
                        val isShown = raw != null && (raw.senderRole == ROLE_ADMIN ||
                                (raw.senderRole == ROLE_USER && uid != null && raw.senderID == uid))
                        if (key != null && raw != null && isShown) {
                            rawToEntityMessageMapper.apply(RawToEntityMessageMapper.Input(key, raw, channelId))
                        } else {
                            null
                        }
                    }
                    // A channel with nothing to show emits an empty list, and the sync still ends
                    // with true.
                    emitter.onSuccess(messages)
                }

                override fun onCancelled(error: DatabaseError) {
                    // A cancelled read, such as one denied by the database rules, fails the Single
                    // with the DatabaseError as an exception.
                    emitter.onError(error.toException())
                }
            })
        }
            .observeOn(schedulerProvider.io())
            .map { messages ->
                messages.forEach { appDatabase.chatDao().insertMessage(it) }
                // Firebase callbacks arrive on the main thread, which is why observeOn moves the
                // inserts to io. Each insert runs alone, not in one transaction, so a failure
                // midway leaves the earlier messages stored, and a stored id is skipped, so
                // re-syncing only adds new messages.
                true
            }
            .compose(mapSingleRoomDatabaseErrors<Boolean>())
            .subscribeOn(schedulerProvider.io())

    private fun messagesReference(channelId: Int) =
        FirebaseDatabase.getInstance().getReference("messages/$channelId")

    /**
     * Pushes one message of the signed-in user to the channel; emits true once written.
     */
    private fun sendMessage(channelId: Int, type: String, data: String, receiverRole: String): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            val uid = auth.currentUser?.uid
            // When signed out, fail with TokenInvalidException before building or pushing
            // anything.
            if (uid == null) {
                emitter.onError(ApiException2.AuthException.TokenInvalidException)
                return@create
            }
            // Every sent message has this user's uid and the user role; createdAt is Instant.now()
            // as ISO-8601 text, which RawToEntityMessageMapper parses back to epoch milliseconds.
            val raw = MessageRaw(
                data = data,
                type = type,
                senderID = uid,
                senderRole = ROLE_USER,
                receiverRole = receiverRole,
                createdAt = Instant.now().toString()
            )
            // push() creates a child with a new unique key, which becomes the local messageId once
            // the message is synced; nothing is written to the local table here.
            messagesReference(channelId).push().setValue(raw)
                .addOnSuccessListener { emitter.onSuccess(true) }
                .addOnFailureListener { emitter.onError(it) }
        }.subscribeOn(schedulerProvider.io())

    /**
     * Uploads the file and emits its download URL; a failed upload or a missing URL is an error.
     */
    private fun uploadFile(src: String, des: String, progressCallback: (progress: Float) -> Unit): Single<String> =
        uploadRepository.upload(src, des, progressCallback)
            .map { result ->
                val link = result.getOrThrow().downloadableLink
                Timber.d("Uploaded chat file to $des")
                // A successful upload with a null link still fails, so sendMessage does not run
                // without a URL.
                link ?: throw ApiException2.ResponseException.EmptyResponseException
            }

    companion object {
        private const val TYPE_TEXT = "text"
        private const val TYPE_IMAGE = "image"
        private const val TYPE_FILE = "file"
        private const val ROLE_USER = "user"
        private const val ROLE_ADMIN = "admin"
    }
}
