package com.dalverex.dayworkapp.notification

import android.app.NotificationManager
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.JobIntentService
import com.dalverex.dayworkapp.core.service.DayWorkFireBaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobScheduler
import timber.log.Timber

/**
 * The platform's JobScheduler keeps each enqueued work item for the job it wakes; Robolectric's drops
 * them. This one keeps them, so a test can run queued JobIntentService work as the platform would.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    val queued = CopyOnWriteArrayList<Pair<String, Intent>>()

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.add(job.service.className to work.intent)
        return super.enqueue(job, work)
    }
}

object Platform {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun scheduler(): WorkKeepingJobScheduler =
        Shadow.extract(app.getSystemService(JobScheduler::class.java))

    /** Simple names of the services with queued work, in order. */
    fun queuedServices(): List<String> = scheduler().queued.map { it.first.substringAfterLast('.') }

    fun queuedIntents(service: String): List<Intent> =
        scheduler().queued.filter { it.first.endsWith(".$service") }.map { it.second }

    fun clearQueue() = scheduler().queued.clear()

    /** Starts each queued job's service (onCreate injects it) and hands it the work, as JobIntentService does. */
    fun runQueuedJobs() {
        val work = scheduler().queued.toList()
        clearQueue()
        val onHandleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
        for ((name, intent) in work) {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get()
            onHandleWork.invoke(service, intent)
        }
    }

    /** Delivers a push message to the app's messaging service, as Firebase does. */
    fun push(vararg data: Pair<String, String>) {
        Robolectric.buildService(DayWorkFireBaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())
    }

    fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Taps a posted notification: its channel is the app's, and the activities its content intent starts (top one returned). */
    fun tap(id: Int): Intent {
        val posted = notifications().getNotification(id)
        check(posted.channelId == "DAY_WORK_GENERAL_MESSAGE_CHANNEL_ID") { "channel ${posted.channelId}" }
        posted.contentIntent.send()
        var top: Intent? = null
        while (true) top = shadowOf(app).nextStartedActivity ?: break
        return top!!
    }

    /** The texts a view shows (its own and its children's), one per line. */
    fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString("\n")
        else -> ""
    }

    /** Runs the main looper, moving its clock on (layout passes, posted delays), until [done] holds. */
    fun waitShown(timeoutMs: Long = 8000, seen: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting; seen: ${seen()}" }
            Thread.sleep(10)
        }
    }
}

/**
 * JobIntentService keeps one enqueuer per service in a static map, holding the JobScheduler of the
 * application it first saw; Robolectric gives each test a new application, so the map starts empty.
 */
class FreshJobQueues : ExternalResource() {
    override fun before() {
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }
}

/** What the app logs through Timber while a test runs. */
class LogLines : Timber.Tree() {
    val lines = CopyOnWriteArrayList<String>()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        lines.add(message)
    }

    fun has(text: String) = lines.any { it.contains(text) }

    companion object {
        fun plant(): LogLines = LogLines().also { Timber.plant(it) }
    }
}
