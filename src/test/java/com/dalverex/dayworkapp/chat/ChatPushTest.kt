/*
 * A Robolectric test checks what happens when a chat data push reaches the messaging service: it
 * becomes queued job work, is stored in the "daywork-database" SQLite file and is shown as a
 * notification. push builds the service and hands it a RemoteMessage whose data always carries
 * notificationTypeID 100 plus the given pairs. JobWork.runQueued then runs the queued jobs and
 * counts them, under the WorkKeepingJobScheduler shadow and the FreshJobQueues rule.
 * StandInServer's request log shows whether the channel had to be fetched.
 */
package com.dalverex.dayworkapp.chat

import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import com.dalverex.dayworkapp.core.service.DayWorkFireBaseMessagingService
import com.dalverex.dayworkapp.presentation.chat.ChatActivity
import com.dalverex.dayworkapp.presentation.chat.InitChatInput
import com.dalverex.dayworkapp.testing.FreshJobQueues
import com.dalverex.dayworkapp.testing.JobWork
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.WorkKeepingJobScheduler
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class ChatPushTest {
    @get:Rule
    val rule = StandInRule()

    @get:Rule
    val jobs = FreshJobQueues()

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(DayWorkFireBaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("notificationTypeID" to "100", *data)).build())

    @Test
    fun aChatPushIsStoredUnderItsFetchedChannelAndNotifiedAndOnlyStaffOrOwnMessagesAreTaken() {
        StandIns.signIn(ChatKit.USER)
        // Fields shared by both pushes of the first message; each push below adds its own sender
        // id and role.
        val message = arrayOf("messageID" to "m-1", "lastMessageData" to "Please bring your ID card", "lastMessageType" to "text",
            "chatChannelID" to "2", "createdAt" to "2026-12-14T01:00:00Z", "workID" to "3", "workName" to "Event staff",
            "branchName" to "Hall 5", "senderName" to "Event Pro")
        // another worker's message is not for this device
        push(*message, "senderID" to "seed-worker-2", "senderRole" to "user")
        // Another worker's message queues nothing, so runQueued answers 0.
        assertEquals(0, JobWork.runQueued(rule))

        push(*message, "senderID" to "company-3", "senderRole" to "admin")
        // The admin's copy of the same message queues one job.
        assertEquals(1, JobWork.runQueued(rule))
        // the channel was not stored: it is fetched from the server, then the message stored under it
        assertTrue(StandInServer.requests().any { it.method == "POST" && it.path.contains("v3/chatpersonal/work/") })
        // Opened read-only by file path, apart from the app's own database objects.
        SQLiteDatabase.openDatabase(app.getDatabasePath("daywork-database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT data, channelId, isRead FROM MessageEntity WHERE messageId = ?", arrayOf("m-1")).use {
                assertTrue(it.moveToFirst())
                // Every column is read as a string: channel id 2 comes back as "2" and the unread
                // flag as "0".
                assertEquals(listOf("Please bring your ID card", "2", "0"), listOf(it.getString(0), it.getString(1), it.getString(2)))
            }
        }
        // The notification id is the channel id 2, not the work id 3.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
        assertEquals("Event staff", notification.extras.getString("android.title"))
        assertEquals("Please bring your ID card", notification.extras.getCharSequence("android.text").toString())
        // savedIntent is the intent inside the PendingIntent, so this checks where a tap on the
        // notification goes: the chat screen for work 3.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, opens.component!!.className)
        assertEquals(3, opens.getParcelableExtra<InitChatInput>("CHAT_PAGE_INPUT")!!.workId)

        // an image of the same, now stored, channel: no fetch; it replaces the channel's notification
        push("messageID" to "m-2", "lastMessageData" to "http://files/p.png", "lastMessageType" to "image", "chatChannelID" to "2",
            "createdAt" to "2026-12-14T01:05:00Z", "workID" to "3", "senderID" to "company-3", "senderRole" to "admin")
        assertEquals(1, JobWork.runQueued(rule))
        // Still exactly one channel fetch across both pushes.
        assertEquals(1, StandInServer.requests().count { it.method == "POST" && it.path.contains("v3/chatpersonal/work/") })
        val image = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
        // An image message is notified with a fixed text instead of its URL.
        assertEquals("Sent you an image", image.extras.getCharSequence("android.text").toString())
    }
}
