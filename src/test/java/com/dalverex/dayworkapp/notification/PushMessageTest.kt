/*
 * Feeds push messages to the app's messaging service through Platform.push and checks three
 * effects: the refresher services queued, the notification posted under its center id, and the
 * screen its tap starts. One table test covers every notification type and work status. The others
 * check the extras a work message carries, Home's launch flags, an announcement with a blank id,
 * location requests, and which chat messages reach the chat service. FreshJobQueues starts each
 * test with an empty queue.
 */
package com.dalverex.dayworkapp.notification

import android.content.Intent
import com.dalverex.dayworkapp.domain.chat.MessageEntity
import com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected.SummaryFailedCancelledRejectedActivity
import com.dalverex.dayworkapp.testing.FreshJobQueues
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.WorkKeepingJobScheduler
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class PushMessageTest {
    @get:Rule
    val standIns = StandInRule()

    @get:Rule
    val jobs = FreshJobQueues()

    @Test
    fun eachMessageTypeQueuesItsRefreshersAndPostsANotificationOpeningItsScreen() {
        // The refresh pair shared by several work outcomes.
        val work = listOf("MyJobsRefresherService", "NotificationRefresherService")
        // type, work status, screen the tap opens, refreshers queued
        val cases = listOf(
            Triple(1, 6, "SummaryApprovedActivity") to work,
            Triple(1, 3, "SummaryConfirmedActivity") to work,
            Triple(1, 8, "SummaryFailedCancelledRejectedActivity") to work,
            Triple(1, 10, "SummaryInterviewActivity") to listOf("MyJobsRefresherService"),
            Triple(1, 9, "SummaryReservedActivity") to listOf("MyJobsRefresherService"),
            Triple(1, 5, "HomeActivity") to listOf(),
            Triple(1, 2, "HomeActivity") to listOf(),
            Triple(2, -1, "DeliveryHospitalActivity") to listOf(),
            Triple(3, -1, "HomeActivity") to listOf("UserRefresherService", "UserCoinsRefresherService",
                "UserCoinsTransactionRefresherService", "UserCompanyRefresherService", "NotificationRefresherService"),
            Triple(6, -1, "HomeActivity") to listOf("CertificateRefresherService", "NotificationRefresherService"),
            Triple(7, -1, "HomeActivity") to listOf("NotificationRefresherService"),
            Triple(8, -1, "AnnouncementActivity") to listOf("NotificationRefresherService"),
            Triple(9, -1, "WorkDetailActivity") to listOf(),
            Triple(10, -1, "DeliveryHospitalActivity") to listOf(),
            Triple(11, -1, "SummaryOTActivity") to work,
            Triple(12, -1, "HomeActivity") to listOf("UserBankRefresherService", "NotificationRefresherService"),
            Triple(13, -1, "DeliveryActivity") to listOf(),
            Triple(14, -1, "AnnouncementActivity") to listOf("NotificationRefresherService"),
            Triple(15, -1, "DeliveryActivity") to listOf(),
            Triple(24, -1, "SummaryWorkLeaveActivity") to listOf("MyJobsRefresherService"),
            Triple(99, -1, "HomeActivity") to listOf()
        )
        // Row i pushes center id 500 + i, e.g. 500 for the first and 520 for type 99, so each case
        // posts its own notification and the tap follows that one.
        cases.forEachIndexed { i, (message, refreshers) ->
            val (type, status, screen) = message
            Platform.clearQueue()
            Platform.push(
                "notificationTypeID" to "$type", "workStatusID" to "$status", "notificationCenterID" to "${500 + i}",
                "title" to "Title $i", "description" to "Text $i", "workID" to "2", "workUnitID" to "201"
            )
            // Both sides are sorted, so queue order doesn't count. clearQueue at the top of each
            // pass keeps the previous case's work out.
            assertEquals("type $type/$status", refreshers.sorted(), Platform.queuedServices().sorted())
            assertEquals("Title $i", Platform.notifications().getNotification(500 + i).extras.getString("android.title"))
            // Only the simple class name of the top activity is compared.
            assertEquals("type $type/$status", screen, Platform.tap(500 + i).component!!.shortClassName.substringAfterLast('.'))
        }
    }

    @Test
    fun aWorkMessageCarriesItsIdsToTheSummaryAndBlankFieldsBecomeAbsent() {
        // workUnitIDs holds a non-number entry "x", and createdAt is a single space.
        Platform.push(
            "notificationTypeID" to "1", "workStatusID" to "6", "notificationCenterID" to "41", "workID" to "2",
            "workUnitIDs" to "[201,202,x]", "workGroupIDs" to "[3, 5]", "createdAt" to " "
        )
        val intent = Platform.tap(41)
        assertEquals(2, intent.getIntExtra("WORK_ID_INTENT_CODE", 0))
        // The "x" entry is dropped, leaving 201 and 202.
        assertArrayEquals(intArrayOf(201, 202), intent.getIntArrayExtra("WORK_UNIT_ID_ARRAY_INTENT_CODE"))
        // "[3, 5]": the entry with a space is dropped
        assertArrayEquals(intArrayOf(3), intent.getIntArrayExtra("WORK_GROUP_ID_ARRAY_INTENT_CODE"))
        // The blank createdAt gives no date extra at all.
        assertNull(intent.getStringExtra("DATE_TIME_INTENT_CODE"))
        assertEquals(41, intent.getIntExtra("NOTIFICATION_ID_CODE", 0))
        // A pushed message arrives unread.
        assertEquals(false, intent.getBooleanExtra("NOTIFICATION_READ_FLAG", true))
        val texts = intent.getParcelableExtra<SummaryFailedCancelledRejectedActivity.TitleAndDescription>("TITLE_AND_DESCRIPTION")!!
        // The push has no title or description, so both come through as empty strings.
        assertEquals("" to "", texts.title to texts.description)
    }

    @Test
    fun homeOpensFreshForAnUnknownTypeAndOnTheProfileForCoins() {
        Platform.push("notificationTypeID" to "7", "notificationCenterID" to "42")
        val fresh = Platform.tap(42)
        // Masking keeps other flags out of the comparison: a type-7 tap starts Home in a new,
        // cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, fresh.flags and
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        Platform.push("notificationTypeID" to "3", "notificationCenterID" to "43")
        val profile = Platform.tap(43)
        assertEquals(2, profile.getIntExtra("INTENT_OPTIONAL_TAG", -1))
        assertTrue(profile.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
    }

    @Test
    fun anAnnouncementWithABlankCenterIdIsStillPosted() {
        Platform.push("notificationTypeID" to "14", "notificationCenterID" to "", "title" to "Training",
            "description" to "Sign up now", "createdAt" to "2024-03-01T02:00:00Z", "externalLink" to "https://backend.example/news/x")
        // The center id is blank, so the title is read from all posted notifications rather than
        // by id.
        assertEquals(listOf("Training"), Platform.notifications().allNotifications.map { it.extras.getString("android.title") })
    }

    @Test
    fun locationRequestsStartTheLocationServiceWithoutANotification() {
        Platform.push("notificationTypeID" to "69")
        // Type 69 queues only the location service and posts nothing.
        assertEquals(listOf("LocationUpdateService2"), Platform.queuedServices())
        assertTrue(Platform.notifications().allNotifications.isEmpty())
    }

    @Test
    fun chatMessagesGoToTheChatServiceOnlyFromAnAdminOrTheSignedInUser() {
        StandIns.signIn("demo-user")
        val chat = arrayOf(
            "notificationTypeID" to "100", "messageID" to "m1", "lastMessageData" to "hello", "lastMessageType" to "image",
            "chatChannelID" to "7", "senderName" to "Admin", "senderImageUrl" to "a.png", "createdAt" to "2024-03-01T02:00:00Z"
        )
        // The sender's role and id follow the shared chat fields.
        Platform.push(*chat, "senderRole" to "admin", "senderID" to "admin-1")
        val group = Platform.queuedIntents("IncomingChatMessageHandleService").single()
        val message = group.getParcelableExtra<MessageEntity>("CHAT_MESSAGE_ENTITY_INTENT_CODE")!!
        // The createdAt 2024-03-01T02:00:00Z becomes 1709258400000 epoch milliseconds, the channel
        // "7" becomes 7, and the "image" message type is expected as 1.
        assertEquals(MessageEntity("m1", "hello", 1, 7, "admin-1", 1709258400000L, false), message)
        // no work: a group chat, titled by its sender
        assertEquals("Admin", group.getStringExtra("CHAT_SENDER_NAME_INTENT_CODE"))
        assertEquals("a.png", group.getStringExtra("CHAT_SENDER_IMAGE_URL_INTENT_CODE"))

        Platform.clearQueue()
        // When the sender is the signed-in user and the message has a work, the sender name is the
        // workName.
        Platform.push(*chat, "senderRole" to "user", "senderID" to "demo-user", "workID" to "2", "workName" to "Waiter")
        assertEquals("Waiter", Platform.queuedIntents("IncomingChatMessageHandleService").single()
            .getStringExtra("CHAT_SENDER_NAME_INTENT_CODE"))

        Platform.clearQueue()
        // A user sender other than the signed-in user is not handed on.
        Platform.push(*chat, "senderRole" to "user", "senderID" to "seed-worker-1")
        // The repeated chatChannelID overrides "7" with "seven", which is not a number, so this
        // admin message is not handed on either.
        Platform.push(*chat, "senderRole" to "admin", "chatChannelID" to "seven")
        assertTrue(Platform.queuedServices().isEmpty())
        assertTrue(Platform.notifications().allNotifications.isEmpty())
    }
}
