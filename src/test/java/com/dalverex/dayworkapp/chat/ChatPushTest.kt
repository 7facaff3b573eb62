package com.dalverex.dayworkapp.chat

import android.app.NotificationManager
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.core.app.JobIntentService
import com.dalverex.dayworkapp.core.service.DayWorkFireBaseMessagingService
import com.dalverex.dayworkapp.presentation.chat.ChatActivity
import com.dalverex.dayworkapp.presentation.chat.InitChatInput
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobScheduler
import standin.StandIns
import standin.server.StandInServer

/** Keeps each enqueued work item, as the platform's JobScheduler does for the job it wakes (Robolectric's drops them). */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class ChatWorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    val queued = CopyOnWriteArrayList<Intent>()

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.add(work.intent.setClassName(job.service.packageName, job.service.className))
        return super.enqueue(job, work)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChatWorkKeepingJobScheduler::class])
class ChatPushTest {
    @get:Rule
    val rule = StandInRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(DayWorkFireBaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("notificationTypeID" to "100", *data)).build())

    /** Runs the queued work in its service on a worker thread, as JobIntentService does; answers how many there were. */
    private fun runQueued(): Int {
        val queued = Shadow.extract<ChatWorkKeepingJobScheduler>(app.getSystemService(JobScheduler::class.java)).queued
        val work = queued.toList().also { queued.clear() }
        val onHandleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        for (intent in work) {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>).create().get()
            val worker = Thread { onHandleWork.invoke(service, intent) }.apply { start() }
            rule.waitUntil(10000) { !worker.isAlive }
        }
        return work.size
    }

    @Test
    fun aChatPushIsStoredUnderItsFetchedChannelAndNotifiedAndOnlyStaffOrOwnMessagesAreTaken() {
        // JobIntentService keeps one enqueuer per service, holding the first application's scheduler
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        StandIns.signIn(ChatKit.USER)
        val message = arrayOf("messageID" to "m-1", "lastMessageData" to "Please bring your ID card", "lastMessageType" to "text",
            "chatChannelID" to "2", "createdAt" to "2026-12-14T01:00:00Z", "workID" to "3", "workName" to "Event staff",
            "branchName" to "Hall 5", "senderName" to "Event Pro")
        // another worker's message is not for this device
        push(*message, "senderID" to "seed-worker-2", "senderRole" to "user")
        assertEquals(0, runQueued())

        push(*message, "senderID" to "company-3", "senderRole" to "admin")
        assertEquals(1, runQueued())
        // the channel was not stored: it is fetched from the server, then the message stored under it
        assertTrue(StandInServer.requests().any { it.method == "POST" && it.path.contains("v3/chatpersonal/work/") })
        SQLiteDatabase.openDatabase(app.getDatabasePath("daywork-database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT data, channelId, isRead FROM MessageEntity WHERE messageId = ?", arrayOf("m-1")).use {
                assertTrue(it.moveToFirst())
                assertEquals(listOf("Please bring your ID card", "2", "0"), listOf(it.getString(0), it.getString(1), it.getString(2)))
            }
        }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
        assertEquals("Event staff", notification.extras.getString("android.title"))
        assertEquals("Please bring your ID card", notification.extras.getCharSequence("android.text").toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, opens.component!!.className)
        assertEquals(3, opens.getParcelableExtra<InitChatInput>("CHAT_PAGE_INPUT")!!.workId)

        // an image of the same, now stored, channel: no fetch; it replaces the channel's notification
        push("messageID" to "m-2", "lastMessageData" to "http://files/p.png", "lastMessageType" to "image", "chatChannelID" to "2",
            "createdAt" to "2026-12-14T01:05:00Z", "workID" to "3", "senderID" to "company-3", "senderRole" to "admin")
        assertEquals(1, runQueued())
        assertEquals(1, StandInServer.requests().count { it.method == "POST" && it.path.contains("v3/chatpersonal/work/") })
        val image = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
        assertEquals("Sent you an image", image.extras.getCharSequence("android.text").toString())
    }
}
