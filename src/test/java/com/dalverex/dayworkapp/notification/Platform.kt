/*
 * Gathers the helpers the notification tests share: queued job work, push delivery, posted
 * notifications, view text and waiting on the main looper. Job work comes from JobWork as pairs of
 * service class name and intent. A typical test pushes a message, checks queuedServices or
 * queuedIntents, then calls tap to follow the posted notification. Calling clearQueue between
 * steps keeps earlier work out of later checks. LogLines gathers Timber messages for tests that
 * look at logging.
 */
package com.dalverex.dayworkapp.notification

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalverex.dayworkapp.core.service.DayWorkFireBaseMessagingService
import com.dalverex.dayworkapp.testing.JobWork
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

object Platform {
    /**
     * A getter, read on each use, so it returns the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Simple names of the services with queued work, in order. */
    fun queuedServices(): List<String> = JobWork.queued().map { it.first.substringAfterLast('.') }

    fun queuedIntents(service: String): List<Intent> =
        JobWork.queued().filter { it.first.endsWith(".$service") }.map { it.second }

    fun clearQueue() = JobWork.clear()

    /** Starts each queued job's service and hands it the work on a worker thread, as JobIntentService does. */
    fun runQueuedJobs(rule: StandInRule) {
        JobWork.runQueued(rule)
    }

    /** Delivers a push message to the app's messaging service, as Firebase does. */
    fun push(vararg data: Pair<String, String>) {
        // Each call creates a new service and hands it the message on the calling thread. mapOf
        // keeps the last value for a repeated key, so a later pair overrides an earlier one.
        Robolectric.buildService(DayWorkFireBaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())
    }

    fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Taps a posted notification: its channel is the app's, and the activities its content intent starts (top one returned). */
    fun tap(id: Int): Intent {
        val posted = notifications().getNotification(id)
        check(posted.channelId == "DAY_WORK_GENERAL_MESSAGE_CHANNEL_ID") { "channel ${posted.channelId}" }
        // The content intent may start several activities at once, as a back stack.
        posted.contentIntent.send()
        var top: Intent? = null
        // Pops every started activity and keeps the last, the one on top. top!! throws if the tap
        // started none.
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
        // timeoutMs is real time, while each pass moves the looper's clock 20 ms, so the looper's
        // clock can run ahead of the wall clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // Checked after done, so a condition that already holds passes. seen() is only
            // evaluated on failure, to add state to the message.
            check(System.currentTimeMillis() < end) { "timed out waiting; seen: ${seen()}" }
            // The real sleep gives worker threads, such as queued jobs run by runQueuedJobs, time
            // to progress between passes.
            Thread.sleep(10)
        }
    }
}

/** What the app logs through Timber while a test runs. */
class LogLines : Timber.Tree() {
    /**
     * A copy-on-write list, so log calls from worker threads and reads from the test don't clash.
     * Only the message is kept; priority, tag and throwable are dropped.
     */
    val lines = CopyOnWriteArrayList<String>()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        lines.add(message)
    }

    /**
     * A substring match over every line logged so far.
     */
    fun has(text: String) = lines.any { it.contains(text) }

    companion object {
        /**
         * Timber.plant adds the tree to Timber's global set, where it receives every later log
         * call.
         */
        fun plant(): LogLines = LogLines().also { Timber.plant(it) }
    }
}
