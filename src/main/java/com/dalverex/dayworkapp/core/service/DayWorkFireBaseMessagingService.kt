/*
 * Takes Firebase Cloud Messaging data payloads and routes each one by its "notificationTypeID"
 * value: one value starts a location update service, one builds a chat message entity and queues
 * it for a background handler, and every other value goes through notification handling.
 * Notification handling asks NotificationTypeMapper for a state from the type and work status ids,
 * queues data refresher services chosen by that state, picks a destination screen for the state,
 * wraps it in a PendingIntent and posts a high-priority notification. All payload values arrive as
 * nullable strings, and numbers are parsed with toIntOrNull, so absent or non-numeric values
 * become null and are then defaulted where they are used. The mapper is the only state kept
 * between messages.
 */
package com.dalverex.dayworkapp.core.service

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalverex.dayworkapp.data.bank.UserBankRefresherService
import com.dalverex.dayworkapp.data.chat.IncomingChatMessageHandleService
import com.dalverex.dayworkapp.data.notification.NotificationRefresherService
import com.dalverex.dayworkapp.data.point.UserCoinsRefresherService
import com.dalverex.dayworkapp.data.point.UserCoinsTransactionRefresherService
import com.dalverex.dayworkapp.data.user.UserRefresherService
import com.dalverex.dayworkapp.data.work.CertificateRefresherService
import com.dalverex.dayworkapp.data.work.MyJobsRefresherService
import com.dalverex.dayworkapp.domain.chat.MessageEntity
import com.dalverex.dayworkapp.domain.user_company.UserCompanyRefresherService
import com.dalverex.dayworkapp.presentation.announcement.AnnouncementActivity
import com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity
import com.dalverex.dayworkapp.presentation.delivery.service.LocationUpdateService2
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.home.notification.ActiveState
import com.dalverex.dayworkapp.presentation.home.notification.ClosedState
import com.dalverex.dayworkapp.presentation.home.notification.DeletedState
import com.dalverex.dayworkapp.presentation.home.notification.DismissedState
import com.dalverex.dayworkapp.presentation.home.notification.DraftState
import com.dalverex.dayworkapp.presentation.home.notification.ExpandedState
import com.dalverex.dayworkapp.presentation.home.notification.ExpiredState
import com.dalverex.dayworkapp.presentation.home.notification.FailedState
import com.dalverex.dayworkapp.presentation.home.notification.HiddenState
import com.dalverex.dayworkapp.presentation.home.notification.MutedState
import com.dalverex.dayworkapp.presentation.home.notification.NoneState
import com.dalverex.dayworkapp.presentation.home.notification.PendingState
import com.dalverex.dayworkapp.presentation.home.notification.PinnedState
import com.dalverex.dayworkapp.presentation.home.notification.PromotedState
import com.dalverex.dayworkapp.presentation.home.notification.ReadState
import com.dalverex.dayworkapp.presentation.home.notification.ReminderState
import com.dalverex.dayworkapp.presentation.home.notification.ScheduledState
import com.dalverex.dayworkapp.presentation.home.notification.SentState
import com.dalverex.dayworkapp.presentation.home.notification.UnreadState
import com.dalverex.dayworkapp.presentation.summary_approved.SummaryApprovedActivity
import com.dalverex.dayworkapp.presentation.summary_confirmed.SummaryConfirmedActivity
import com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected.SummaryFailedCancelledRejectedActivity
import com.dalverex.dayworkapp.presentation.summary_interview.SummaryInterviewActivity
import com.dalverex.dayworkapp.presentation.summary_ot.SummaryOTActivity
import com.dalverex.dayworkapp.presentation.summary_reserve.SummaryReservedActivity
import com.dalverex.dayworkapp.presentation.summary_work_leave.SummaryWorkLeaveActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity

import app.logging.Logger
import app.notification.NotificationTypeMapper

import kotlin.random.Random

import org.threeten.bp.Instant

/**
 * Data work is handed to other services through their enqueueWork or start helpers; the only
 * platform call made directly here is posting a notification.
 */
class DayWorkFireBaseMessagingService : FirebaseMessagingService() {
    /**
     * One mapper instance serves every notification on this service; it receives -1 for a type or
     * work status id that is missing or not numeric.
     */
    private val notificationTypeMapper = NotificationTypeMapper()

    /**
     * Turns a chat payload into a MessageEntity plus display extras and queues it on
     * IncomingChatMessageHandleService; it posts no notification itself. A payload that fails the
     * sender check or lacks a required field is dropped, and nothing is logged beyond the raw
     * payload already logged in onMessageReceived.
     */
    private fun handleChatMessage(data: Map<String, String?>) {
        val messageId = data["messageID"]
        val lastMessageData = data["lastMessageData"]
        val lastMessageType = data["lastMessageType"]
        val senderId = data["senderID"]
        val senderRole = data["senderRole"]
        val createdAt = data["createdAt"]
        // createdAt must be an ISO-8601 instant string, such as the UTC "Z" form; Instant.parse
        // throws on anything else, and the exception leaves this handler, so nothing is queued,
        // while an absent key just gives null millis.
        val createdAtAsEpochMillis = if (createdAt == null) null else Instant.parse(createdAt).toEpochMilli()
        // An absent or non-numeric channel id becomes null here, which makes the guard below drop
        // the whole message.
        val chatChannelId = data["chatChannelID"]?.toIntOrNull()

        val senderName = data["senderName"]
        val senderImageUrl = data["senderImageUrl"]
        // Whether workID parses as a number decides below whether the chat counts as a group chat.
        val workId = data["workID"]?.toIntOrNull()
        val workName = data["workName"]
        val branchName = data["branchName"]
        val workImageUrl = data["workImageUrl"]
        val filePreviewQuote = data["filePreviewQuote"]

        // Admin messages are always accepted; user messages only when sent by the signed-in user
        fun isSenderValid(): Boolean {
            return when (senderRole) {
                "admin" -> return true

                "user" -> {
                    // currentUser is null when nobody is signed in, giving a null uid, so in that
                    // case a user-role message is accepted only when senderID is also absent.
                    return senderId == FirebaseAuth.getInstance().currentUser?.uid
                }

                else -> {
                    // Any other role value, including a missing senderRole, rejects the message.
                    return false
                }
            }
        }

        // Sender validity plus four required fields gate everything; senderId, createdAt and the
        // display fields may still be null when the entity is built.
        if (isSenderValid() && messageId != null && lastMessageData != null && lastMessageType != null && chatChannelId != null) {
            // Unknown type strings are not rejected: "video", for example, is stored as -1, while
            // "text", "image" and "file" become 0, 1 and 2.
            val lastMessageTypeAsInt = when (lastMessageType) {
                "text" -> 0
                "image" -> 1
                "file" -> 2
                else -> -1
            }

            // A chat with no usable workID takes its title and image from the sender, and one with
            // a workID takes them from the work, so a workID of "abc" also counts as a group chat.
            val isGroupChat = workId == null

            val chatTitle = if (isGroupChat) {
                senderName
            } else {
                workName
            }

            val chatImageUrl = if (isGroupChat) {
                senderImageUrl
            } else {
                workImageUrl
            }

            // Arguments are positional, so their order must match the MessageEntity constructor;
            // the trailing false is the same for every incoming message.
            val chatMessage = MessageEntity(
                messageId,
                lastMessageData,
                lastMessageTypeAsInt,
                chatChannelId,
                senderId,
                createdAtAsEpochMillis,
                false
            )

            // These extra keys form the contract with the handler service and must match what it
            // reads. workId is a nullable Int, so Kotlin resolves this putExtra to the
            // Serializable overload and a null stays a null extra.
            IncomingChatMessageHandleService.enqueueWork(applicationContext) {
                putExtra("CHAT_MESSAGE_ENTITY_INTENT_CODE", chatMessage)
                putExtra("CHAT_SENDER_NAME_INTENT_CODE", chatTitle)
                putExtra("CHAT_SENDER_IMAGE_URL_INTENT_CODE", chatImageUrl)
                putExtra("CHAT_FILE_PREVIEW_QUOTE_INTENT_CODE", filePreviewQuote)
                putExtra("WORK_NAME_INTENT_CODE", workName)
                putExtra("BRANCH_NAME_INTENT_CODE", branchName)
                putExtra("WORK_ID_INTENT_CODE", workId)
            }
        }
    }

    /**
     * Handles every type id other than the location and chat ones: it first queues the refreshers
     * the mapped state calls for, then builds and posts the notification. The two steps are
     * independent, so a state with no destination branch still refreshes and then falls to the
     * HomeActivity default.
     */
    private fun handleNotification(data: Map<String, String?>) {

        val notificationTypeId = data["notificationTypeID"]
        val notificationId = data["notificationCenterID"]
        val workGroupName = data["title"]
        val jobPosition = data["description"]
        val workId = data["workID"]?.toIntOrNull()
        val workUnitId = data["workUnitID"]?.toIntOrNull()
        // List ids arrive as text like "[3,5]", giving [3, 5]. split does not trim and toIntOrNull
        // rejects " 5", so "[3, 5]" yields only [3], and "[]" yields an empty list rather than
        // null.
        val workUnitIdArray = data["workUnitIDs"]
            ?.removeSurrounding("[", "]")
            ?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
        val workGroupId = data["workGroupID"]?.toIntOrNull()
        val workGroupIdArray = data["workGroupIDs"]
            ?.removeSurrounding("[", "]")
            ?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
        val workStatusId = data["workStatusID"]?.toIntOrNull()
        // Blank strings are turned into null here so the screens receive no value instead of an
        // empty string.
        val datetime = if (data["createdAt"].isNullOrBlank()) null else data["createdAt"]
        val imageUrl = if (data["contentImageUrl"].isNullOrBlank()) null else data["contentImageUrl"]
        val externalLink = if (data["externalLink"].isNullOrBlank()) null else data["externalLink"]
        val otStatusID = data["otStatusID"]?.toIntOrNull()
        val otRemarkValue = if (data["otRejectedRemark"].isNullOrBlank()) null else data["otRejectedRemark"]
        val otWorkingTimeValue = if (data["otWorkingTime"].isNullOrBlank()) null else data["otWorkingTime"]
        val workLeaveStatusID = data["workLeaveStatusID"]?.toIntOrNull()
        val workLeaveRemarkValue =
            if (data["workLeaveRejectedRemark"].isNullOrBlank()) null else data["workLeaveRejectedRemark"]
        val workLeaveWorkingTimeValue =
            if (data["workLeaveWorkingTime"].isNullOrBlank()) null else data["workLeaveWorkingTime"]

        // A type or work status id that is absent or non-numeric is passed as -1; the returned
        // state drives both the refresh choices and the destination branch below.
        val notificationState = notificationTypeMapper.apply(
            NotificationTypeMapper.Input(
                notificationTypeId?.toIntOrNull() ?: -1,
                workStatusId ?: -1
            )
        )

        // States are compared by equality against this list to trigger a jobs refresh; the checks
        // that follow are separate ifs rather than a chain, so one state can queue several
        // services.
        if (notificationState in arrayOf(
                ScheduledState,
                PinnedState,
                ClosedState,
                ReminderState,
                ActiveState,
                PendingState
            )
        ) {
            MyJobsRefresherService.enqueueWork(applicationContext)
        }

        if (notificationState is ReadState) {
            CertificateRefresherService.enqueueWork(applicationContext)
        }

        if (notificationState is ExpiredState) {
            UserBankRefresherService.enqueueWork(applicationContext)
        }

        // SentState queues these four user-related refreshers, and because it is also in the
        // notification list below it queues a fifth; UserCompanyRefresherService is launched
        // through start rather than enqueueWork.
        if (notificationState is SentState) {
            UserRefresherService.enqueueWork(applicationContext)
            UserCoinsRefresherService.enqueueWork(applicationContext)
            UserCoinsTransactionRefresherService.enqueueWork(applicationContext)
            UserCompanyRefresherService.start(applicationContext)
        }

        // PromotedState refreshes jobs through its own check even though it is left out of the
        // list above.
        if (notificationState is PromotedState) {
            MyJobsRefresherService.enqueueWork(applicationContext)
        }

        if (notificationState in arrayOf(
                ScheduledState, PinnedState, ActiveState, SentState, ExpiredState,
                UnreadState, NoneState, ExpandedState, ReadState, PendingState
            )
        ) {
            // States outside this list, such as MutedState, HiddenState, DismissedState or
            // PromotedState, post a notification without refreshing the notification list.
            NotificationRefresherService.enqueueWork(applicationContext)

        }

        // The branches yield either an Intent or, for DismissedState, an already built
        // PendingIntent, so the result has a mixed type that is sorted out where the PendingIntent
        // is made below.
        val destinationIntent = when (notificationState) {
            // The five summary screens receive the same extras and differ only in target class.
            // The ids are nullable Ints and go in as Serializable extras, the arrays go in as
            // IntArray or null, and title and description travel in a
            // SummaryFailedCancelledRejectedActivity.TitleAndDescription, with empty strings for
            // missing values.
            ScheduledState -> Intent(this,
                SummaryApprovedActivity::class.java).apply {
                putExtra("WORK_ID_INTENT_CODE", workId)
                putExtra("WORK_UNIT_ID_INTENT_CODE", workUnitId)
                putExtra("WORK_GROUP_ID_INTENT_CODE", workGroupId)
                putExtra(
                    "WORK_UNIT_ID_ARRAY_INTENT_CODE",
                    workUnitIdArray?.toIntArray()
                )
                putExtra(
                    "WORK_GROUP_ID_ARRAY_INTENT_CODE",
                    workGroupIdArray?.toIntArray()
                )
                putExtra("DATE_TIME_INTENT_CODE", datetime)
                putExtra(
                    "NOTIFICATION_ID_CODE",
                    notificationId?.toIntOrNull()
                )
                putExtra(
                    "NOTIFICATION_READ_FLAG",
                    false
                )
                putExtra(
                    "TITLE_AND_DESCRIPTION",
                    SummaryFailedCancelledRejectedActivity.TitleAndDescription(
                        workGroupName ?: "",
                        jobPosition ?: ""
                    )
                )
            }

            // Same extras as the ScheduledState branch, sent to the confirmed summary screen.
            PinnedState -> Intent(this,
                SummaryConfirmedActivity::class.java).apply {
                putExtra("WORK_ID_INTENT_CODE", workId)
                putExtra("WORK_UNIT_ID_INTENT_CODE", workUnitId)
                putExtra("WORK_GROUP_ID_INTENT_CODE", workGroupId)
                putExtra(
                    "WORK_UNIT_ID_ARRAY_INTENT_CODE",
                    workUnitIdArray?.toIntArray()
                )
                putExtra(
                    "WORK_GROUP_ID_ARRAY_INTENT_CODE",
                    workGroupIdArray?.toIntArray()
                )
                putExtra("DATE_TIME_INTENT_CODE", datetime)
                putExtra(
                    "NOTIFICATION_ID_CODE",
                    notificationId?.toIntOrNull()
                )
                putExtra(
                    "NOTIFICATION_READ_FLAG",
                    false
                )
                putExtra(
                    "TITLE_AND_DESCRIPTION",
                    SummaryFailedCancelledRejectedActivity.TitleAndDescription(
                        workGroupName ?: "",
                        jobPosition ?: ""
                    )
                )
            }

            // Same extras again; this screen's class also defines the TitleAndDescription type
            // used by all five branches.
            ActiveState -> Intent(this,
                SummaryFailedCancelledRejectedActivity::class.java).apply {
                putExtra("WORK_ID_INTENT_CODE", workId)
                putExtra("WORK_UNIT_ID_INTENT_CODE", workUnitId)
                putExtra("WORK_GROUP_ID_INTENT_CODE", workGroupId)
                putExtra(
                    "WORK_UNIT_ID_ARRAY_INTENT_CODE",
                    workUnitIdArray?.toIntArray()
                )
                putExtra(
                    "WORK_GROUP_ID_ARRAY_INTENT_CODE",
                    workGroupIdArray?.toIntArray()
                )
                putExtra("DATE_TIME_INTENT_CODE", datetime)
                putExtra(
                    "NOTIFICATION_ID_CODE",
                    notificationId?.toIntOrNull()
                )
                putExtra(
                    "NOTIFICATION_READ_FLAG",
                    false
                )
                putExtra(
                    "TITLE_AND_DESCRIPTION",
                    SummaryFailedCancelledRejectedActivity.TitleAndDescription(
                        workGroupName ?: "",
                        jobPosition ?: ""
                    )
                )
            }

            ClosedState -> Intent(this,
                SummaryInterviewActivity::class.java).apply {
                putExtra("WORK_ID_INTENT_CODE", workId)
                putExtra("WORK_UNIT_ID_INTENT_CODE", workUnitId)
                putExtra("WORK_GROUP_ID_INTENT_CODE", workGroupId)
                putExtra(
                    "WORK_UNIT_ID_ARRAY_INTENT_CODE",
                    workUnitIdArray?.toIntArray()
                )
                putExtra(
                    "WORK_GROUP_ID_ARRAY_INTENT_CODE",
                    workGroupIdArray?.toIntArray()
                )
                putExtra("DATE_TIME_INTENT_CODE", datetime)
                putExtra(
                    "NOTIFICATION_ID_CODE",
                    notificationId?.toIntOrNull()
                )
                putExtra(
                    "NOTIFICATION_READ_FLAG",
                    false
                )
                putExtra(
                    "TITLE_AND_DESCRIPTION",
                    SummaryFailedCancelledRejectedActivity.TitleAndDescription(
                        workGroupName ?: "",
                        jobPosition ?: ""
                    )
                )
            }

            ReminderState -> Intent(this,
                SummaryReservedActivity::class.java).apply {
                putExtra("WORK_ID_INTENT_CODE", workId)
                putExtra("WORK_UNIT_ID_INTENT_CODE", workUnitId)
                putExtra("WORK_GROUP_ID_INTENT_CODE", workGroupId)
                putExtra(
                    "WORK_UNIT_ID_ARRAY_INTENT_CODE",
                    workUnitIdArray?.toIntArray()
                )
                putExtra(
                    "WORK_GROUP_ID_ARRAY_INTENT_CODE",
                    workGroupIdArray?.toIntArray()
                )
                putExtra("DATE_TIME_INTENT_CODE", datetime)
                putExtra(
                    "NOTIFICATION_ID_CODE",
                    notificationId?.toIntOrNull()
                )
                putExtra(
                    "NOTIFICATION_READ_FLAG",
                    false
                )
                putExtra(
                    "TITLE_AND_DESCRIPTION",
                    SummaryFailedCancelledRejectedActivity.TitleAndDescription(
                        workGroupName ?: "",
                        jobPosition ?: ""
                    )
                )
            }

            // CLEAR_TOP with SINGLE_TOP means that if HomeActivity is already in the task, the
            // activities above it are finished and the existing instance receives this intent
            // through onNewIntent instead of being recreated; the tag value 2 is passed as it
            // stands.
            MutedState -> Intent(
                this,
                HomeActivity::class.java
            ).apply {
                flags = FLAG_ACTIVITY_CLEAR_TOP or
                        FLAG_ACTIVITY_SINGLE_TOP
                putExtra("INTENT_OPTIONAL_TAG", 2)
                putExtra(
                    "NOTIFICATION_ID_CODE",
                    notificationId?.toIntOrNull()
                )
                putExtra(
                    "NOTIFICATION_READ_FLAG",
                    false
                )
            }

            // SentState and ExpiredState share the exact extras and flags used for MutedState and
            // ReadState.
            SentState, ExpiredState -> Intent(
                this,
                HomeActivity::class.java
            ).apply {
                flags = FLAG_ACTIVITY_CLEAR_TOP or
                        FLAG_ACTIVITY_SINGLE_TOP
                putExtra("INTENT_OPTIONAL_TAG", 2)
                putExtra(
                    "NOTIFICATION_ID_CODE",
                    notificationId?.toIntOrNull()
                )
                putExtra(
                    "NOTIFICATION_READ_FLAG",
                    false
                )
            }

            // NEW_TASK with CLEAR_TASK discards the current task and starts HomeActivity afresh
            // with no extras, the same as the default branch.
            UnreadState -> Intent(
                this,
                HomeActivity::class.java
            ).apply {
                flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
            }

            NoneState, ExpandedState -> Intent(
                this,
                AnnouncementActivity::class.java
            ).apply {
                // AnnouncementInput is built positionally, with a missing notification id as -1
                // and title and description as empty strings; datetime, imageUrl and externalLink
                // are null when blank.
                putExtra(
                    "ANNOUNCEMENT_DATA",
                    AnnouncementActivity.AnnouncementInput(
                        workGroupName ?: "",
                        jobPosition ?: "",
                        null,
                        datetime,
                        false,
                        notificationId?.toIntOrNull() ?: -1,
                        false,
                        imageUrl,
                        externalLink,
                        workId
                    )
                )
            }

            // This branch returns a ready PendingIntent rather than an Intent, so it skips the
            // getActivity wrapping below. Only WorkDetailActivity is on the stack, because
            // addNextIntent adds no parent activities, and TaskStackBuilder launches it in a
            // fresh, cleared task.
            DismissedState -> {
                val notificationStack = TaskStackBuilder.create(applicationContext).run {
                    // Adds the Intent to the top of the stack
                    this.addNextIntent(
                        Intent(
                            this@DayWorkFireBaseMessagingService,
                            WorkDetailActivity::class.java
                        ).apply {
                            this.putExtra("WORK_ID_INTENT_CODE", workId)
                        }
                    )

                    this
                }

                // The request code follows the same seconds-plus-random scheme used for the other
                // branches, and FLAG_IMMUTABLE is added only on API 23 and up, where the constant
                // exists.
                notificationStack.getPendingIntent(
                    Instant.now().epochSecond.toInt().plus(Random.nextInt(0, 10000)),
                    FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )
            }

            // A new Intent starts with no flags, so OR-ing leaves only CLEAR_TOP; without
            // SINGLE_TOP, an existing DeliveryActivity is finished and recreated unless its launch
            // mode says otherwise. The fully qualified name refers to the same class imported
            // above.
            HiddenState -> Intent(
                this,
                com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity::class.java
            ).apply {
                flags = this.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            // FailedState and DraftState open the hospital delivery screen with the notification
            // id and read flag, again clearing any activities above an existing instance.
            FailedState, DraftState -> Intent(
                this,
                com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity::class.java
            ).apply {
                putExtra(
                    "NOTIFICATION_ID_CODE",
                    notificationId?.toIntOrNull()
                )
                putExtra(
                    "NOTIFICATION_READ_FLAG",
                    false
                )
                flags = this.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            // The screen's factory builds the intent; every missing value is replaced by -1 or an
            // empty string before it reaches the factory.
            PromotedState -> {
                SummaryWorkLeaveActivity.createIntent(
                    context = this,
                    notificationId = notificationId?.toIntOrNull() ?: -1,
                    notificationReadFlag = false,
                    workId = workId ?: -1,
                    workUnitId = workUnitId ?: -1,
                    notificationIssuedTime = datetime ?: "",
                    workLeaveStatusId = workLeaveStatusID ?: -1,
                    workLeaveWorkingTime = workLeaveWorkingTimeValue ?: "",
                    workLeaveRejectedRemark = workLeaveRemarkValue ?: ""
                )
            }

            ReadState -> {
                Intent(
                    this,
                    HomeActivity::class.java
                ).apply {
                    flags = FLAG_ACTIVITY_CLEAR_TOP or
                            FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("INTENT_OPTIONAL_TAG", 2)
                    putExtra(
                        "NOTIFICATION_ID_CODE",
                        notificationId?.toIntOrNull()
                    )
                    putExtra(
                        "NOTIFICATION_READ_FLAG",
                        false
                    )
                }
            }


            // Same pattern as the work leave branch, with the OT status, working time and rejected
            // remark in place of the leave fields.
            PendingState -> SummaryOTActivity.createIntent(
                this,
                notificationId = notificationId?.toIntOrNull() ?: -1,
                notificationReadFlag = false,
                workId = workId ?: -1,
                workUnitId = workUnitId ?: -1,
                notificationIssuedTime = datetime ?: "",
                otStatusId = otStatusID ?: -1,
                otWorkingTime = otWorkingTimeValue ?: "",
                otRejectedRemark = otRemarkValue ?: ""
            )

            // Unlike HiddenState, this branch also sets SINGLE_TOP, so a DeliveryActivity already
            // on top of the task is reused rather than recreated.
            DeletedState -> {
                Intent(
                    this,
                    DeliveryActivity::class.java
                ).apply {
                    flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP
                }
            }

            else -> Intent(this, HomeActivity::class.java).apply {
                // Any state without a branch of its own restarts the app at HomeActivity in a
                // fresh task.
                flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        // The request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier notification's intent. With seconds 1,700,000,000 and
        // random 42 the code is 1,700,000,042; codes still collide when the sums match, for
        // example seconds S with 5 and S+1 with 4.
        val uniqueTime = Instant.now().epochSecond.toInt()
        val random = Random.nextInt(0, 10000)
        val uniqueInt = uniqueTime.plus(random)

        // FLAG_IMMUTABLE exists only from API 23; from Android 12 on, a PendingIntent without a
        // mutability flag is rejected, and this flag satisfies that rule.
        val pendingFlags: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                FLAG_UPDATE_CURRENT
            }

        Logger.log("notification unique time: $uniqueTime , random: $random, mix: ${uniqueInt}")

        // An Intent is wrapped as an activity PendingIntent with the unique request code; any
        // other value becomes null, which skips posting entirely.
        val intent = when (destinationIntent) {
            is PendingIntent -> destinationIntent
            is Intent -> PendingIntent.getActivity(
                this,
                uniqueInt,
                destinationIntent,
                pendingFlags
            )

            else -> null
        }

        if (intent != null) {
            // The channel is referenced only by id. From Android 8.0 on it must already exist, and
            // its settings then govern sound, vibration and importance instead of the builder
            // calls below.
            val notification =
                NotificationCompat.Builder(this, "DAY_WORK_GENERAL_MESSAGE_CHANNEL_ID").apply {
                    setSmallIcon(com.dalverex.dayworkapp.R.drawable.ic_stat_name)
                    // The title comes from the "title" key and the body from "description"; a null
                    // leaves that text empty.
                    setContentTitle(workGroupName)
                    setContentText(jobPosition)
                    setStyle(NotificationCompat.BigTextStyle().run {
                        bigText(jobPosition)
                    })
                    // Auto-cancel removes the notification when its content intent is tapped.
                    setAutoCancel(true)
                    // The first value is a delay, so the device waits 300 ms, vibrates 150 ms,
                    // waits 300 ms and vibrates 150 ms.
                    setVibrate(longArrayOf(300, 150, 300, 150))
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setContentIntent(intent)
                }.build()
            NotificationManagerCompat.from(this).apply {
                // Using the notification center id means a repeat of the same id replaces the
                // earlier notification. Without one, a random id in 0 to 9999 is used, which can
                // coincide with a real id and replace that notification.
                val notifyId = notificationId?.toIntOrNull() ?: Random.nextInt(0, 10000)
                notify(notifyId, notification)
                Logger.log("notify success id: $notifyId")
            }
        }
    }

    private fun startLocationService() {
        // Passes the application context rather than this service to the location service's start
        // helper.
        LocationUpdateService2.start(applicationContext)
    }

    /**
     * The payload map is the only input, and the route depends solely on its notificationTypeID
     * value.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data

        // The whole payload is logged before routing, including sender ids and message text for
        // chat payloads.
        Logger.log("remoteMessage, data: ${data}")

        // Type "69" requests location updates, "100" carries a chat message
        when (data["notificationTypeID"]) {
            "69" -> startLocationService()
            "100" -> handleChatMessage(data)
            else -> handleNotification(data)
        }


    }

    /**
     * The new token is only logged; nothing here sends it anywhere.
     */
    override fun onNewToken(newToken: String) {
        Logger.log("onNewToken")
        super.onNewToken(newToken)
    }
}
