/*
 * Each pushed chat message takes two steps on JobIntentService's worker thread. First storeMessage
 * writes it through InsertMessageUseCase and retries once after fetching the work's channel. Then
 * notifyMessage posts a notification built from the intent extras. Callers queue work through the
 * companion enqueueWork and fill the extras with the key constants. Only the message extra is
 * required; the others shape the notification text and where a tap leads.
 */
package com.dalverex.dayworkapp.data.chat

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.chat.InsertMessageUseCase
import com.dalverex.dayworkapp.domain.chat.MessageEntity
import com.dalverex.dayworkapp.domain.chat_channel.ChatChannelRepository
import com.dalverex.dayworkapp.domain.chat_list.ChatListStrings
import com.dalverex.dayworkapp.presentation.chat.ChatActivity
import com.dalverex.dayworkapp.presentation.chat.DefaultSenderProperties
import com.dalverex.dayworkapp.presentation.chat.InitChatInput
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

/**
 * Handles a chat message that came as a push: stores it, fetching its channel first when the
 * channel is not stored yet, then posts a notification that opens the chat.
 */
class IncomingChatMessageHandleService : JobIntentService() {

    companion object {
        /**
         * JobIntentService needs one fixed job id per service class; every enqueue of this service
         * uses this one.
         */
        private const val UNIQUE_JOB_ID_FOR_THIS_SERVICE = 0x8391 //33681

        /**
         * Extra keys read by onHandleWork; a sender must use these exact keys, and the message
         * itself must be a Parcelable MessageEntity.
         */
        const val CHAT_MESSAGE_ENTITY_INTENT_CODE = "CHAT_MESSAGE_ENTITY_INTENT_CODE"
        const val CHAT_SENDER_NAME_INTENT_CODE = "CHAT_SENDER_NAME_INTENT_CODE"
        const val CHAT_SENDER_IMAGE_URL_INTENT_CODE = "CHAT_SENDER_IMAGE_URL_INTENT_CODE"
        const val CHAT_FILE_PREVIEW_QUOTE_INTENT_CODE = "CHAT_FILE_PREVIEW_QUOTE_INTENT_CODE"
        const val WORK_NAME_INTENT_CODE = "WORK_NAME_INTENT_CODE"
        const val BRANCH_NAME_INTENT_CODE = "BRANCH_NAME_INTENT_CODE"
        const val WORK_ID_INTENT_CODE = "WORK_ID_INTENT_CODE"

        /**
         * Notification channel id; on Android 8 and later the notification shows only if a channel
         * with this id exists.
         */
        private const val CHANNEL_ID = "DAY_WORK_GENERAL_MESSAGE_CHANNEL_ID"

        /**
         * The block fills the extras of the work intent.
         */
        fun enqueueWork(context: Context, block: Intent.() -> Unit) {
            // For example, enqueueWork(context) { putExtra(CHAT_MESSAGE_ENTITY_INTENT_CODE,
            // message) } queues a job with only the required extra, and every other value is then
            // read as null.
            enqueueWork(
                context,
                IncomingChatMessageHandleService::class.java,
                UNIQUE_JOB_ID_FOR_THIS_SERVICE,
                Intent().apply(block)
            )
        }
    }

    @Inject
    lateinit var insertMessageUseCase: InsertMessageUseCase

    @Inject
    lateinit var chatChannelRepository: ChatChannelRepository

    @Inject
    lateinit var chatListStrings: ChatListStrings

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        // Injection comes before super.onCreate so the fields are set before any work reaches
        // onHandleWork.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Runs on the service's worker thread and waits for the store to finish, so the message is in
     * the database before the notification shows.
     */
    override fun onHandleWork(intent: Intent) {
        // Without a message there is nothing to store or show, so the job ends with no
        // notification.
        val message = intent.getParcelableExtra<MessageEntity>(CHAT_MESSAGE_ENTITY_INTENT_CODE) ?: return
        val senderName = intent.getStringExtra(CHAT_SENDER_NAME_INTENT_CODE)
        val senderImageUrl = intent.getStringExtra(CHAT_SENDER_IMAGE_URL_INTENT_CODE)
        val filePreviewQuote = intent.getStringExtra(CHAT_FILE_PREVIEW_QUOTE_INTENT_CODE)
        val workName = intent.getStringExtra(WORK_NAME_INTENT_CODE)
        val branchName = intent.getStringExtra(BRANCH_NAME_INTENT_CODE)
        // A missing work id reads as null, which turns off the channel retry and sends the tap to
        // HomeActivity.
        val workId = intent.getSerializableExtra(WORK_ID_INTENT_CODE) as Int?

        val error = storeMessage(message, workId).blockingGet()
        // blockingGet on a Completable returns the error instead of throwing it, and null on
        // success, so a failed store never stops the notification.
        if (error != null) {
            Timber.e("Failed on storing incoming chat message: ${error.message}")
        }

        notifyMessage(message, senderName, senderImageUrl, filePreviewQuote, workName, branchName, workId)
    }

    /**
     * A message of a channel that is not stored fails on its foreign key; the channel of the work
     * is then fetched and the insert tried once more.
     */
    private fun storeMessage(message: MessageEntity, workId: Int?): Completable {
        val insert = insertMessageUseCase.execute(message)
        // Any insert error is caught, not only a missing channel. With a work id, the channel is
        // synced without its messages and the same message inserted again; if that second insert
        // fails too, its error is the one onHandleWork logs.
        return insert.onErrorResumeNext { throwable ->
            if (workId == null) {
                Completable.error(throwable)
            } else {
                chatChannelRepository.syncChannelWithRemoteWithoutSyncingMessage(workId)
                    .ignoreElement()
                    .andThen(insertMessageUseCase.execute(message))
            }
        }
    }

    private fun notifyMessage(
        message: MessageEntity,
        senderName: String?,
        senderImageUrl: String?,
        filePreviewQuote: String?,
        workName: String?,
        branchName: String?,
        workId: Int?
    ) {
        // Same numbers as the push: 0 text, 1 image, 2 file.
        val text = when (message.messageType) {
            0 -> message.data
            // Image and file prefer the preview quote from the push, else a generic line from
            // ChatListStrings; an unknown type with no quote gets empty text.
            1 -> filePreviewQuote ?: chatListStrings.someoneSentYouAnImage
            2 -> filePreviewQuote ?: chatListStrings.someoneSentYouAFile
            else -> filePreviewQuote ?: ""
        }

        // With a work id the tap opens that chat. For example, a null workName and a set
        // senderName make senderName both the chat title and the default sender name, and a null
        // branchName gives an empty sub-title.
        val destination = if (workId != null) {
            Intent(this, ChatActivity::class.java).apply {
                putExtra(
                    "CHAT_PAGE_INPUT",
                    InitChatInput(
                        workId = workId,
                        senderName = workName ?: senderName ?: "",
                        subSenderName = branchName ?: "",
                        defaultSenderProperties = DefaultSenderProperties(
                            defaultSenderName = senderName ?: "",
                            defaultSenderImageUrl = senderImageUrl
                        )
                    )
                )
                // CLEAR_TOP closes the activities above an existing ChatActivity in its task, so
                // the tap does not stack a second chat on top.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        } else {
            Intent(this, HomeActivity::class.java).apply {
                // Without a work id, the tap starts HomeActivity in a fresh task and clears
                // whatever the app had open.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        // FLAG_IMMUTABLE exists only from API 23, so older versions get UPDATE_CURRENT alone.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The channel id is the request code, so each channel has its own PendingIntent, and
        // UPDATE_CURRENT refreshes its extras with the latest message's.
        val pendingIntent = PendingIntent.getActivity(this, message.channelId, destination, pendingFlags)

        val notification = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_stat_name)
            setContentTitle(senderName)
            setContentText(text)
            setStyle(NotificationCompat.BigTextStyle().bigText(text))
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(pendingIntent)
        }.build()

        // One notification per channel: a newer message of the same channel replaces it.
        NotificationManagerCompat.from(this).notify(message.channelId, notification)
    }
}
