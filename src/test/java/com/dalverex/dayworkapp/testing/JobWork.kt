/*
 * Test helpers for work enqueued to JobIntentService. A JobScheduler shadow records each enqueued
 * work intent with its service's class name, and a rule empties JobIntentService's static
 * per-service enqueuers before each test; JobWork reads, clears and runs the recorded work. A test
 * needs both the shadow, given in @Config, and the rule. JobWork.runQueued then builds each
 * service with Robolectric and calls its protected onHandleWork by reflection, either on the
 * calling thread or on a worker thread that a StandInRule waits for.
 */
package com.dalverex.dayworkapp.testing

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import androidx.core.app.JobIntentService
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobScheduler

/**
 * The platform's JobScheduler keeps each enqueued work item for the job it wakes; Robolectric's drops
 * them. This one keeps them, so a test can run queued JobIntentService work as the platform would.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    /**
     * A CopyOnWriteArrayList so services working on another thread can enqueue while a test reads
     * the list; entries keep their enqueue order.
     */
    val queued = CopyOnWriteArrayList<Pair<String, Intent>>()

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        // Records the work, then still delegates, so the superclass schedules the job as usual.
        queued.add(job.service.className to work.intent)
        return super.enqueue(job, work)
    }
}

/**
 * JobIntentService keeps one enqueuer per service in a static map, holding the JobScheduler of the
 * application it first saw; Robolectric gives each test a new application, so the map starts empty.
 */
class FreshJobQueues : ExternalResource() {
    /**
     * Reads the private static sClassWorkEnqueuer field by reflection. Once it is cleared, the
     * next enqueue creates an enqueuer bound to the current application's JobScheduler.
     */
    override fun before() {
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }
}

/** The JobIntentService work queued in a test with [WorkKeepingJobScheduler] as shadow and [FreshJobQueues] as rule. */
object JobWork {
    private fun scheduler(): WorkKeepingJobScheduler =
        Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java))

    /** Each queued work item with its service's class name, in order. */
    fun queued(): List<Pair<String, Intent>> = scheduler().queued.toList()

    fun clear() = scheduler().queued.clear()

    /**
     * Starts each queued job's service (onCreate injects it) and hands it the work, as JobIntentService
     * does: on this thread, or on a worker thread that [rule] waits for. Answers how many there were.
     */
    fun runQueued(rule: StandInRule? = null): Int {
        // Takes a copy and clears the list before running anything. Work that services enqueue
        // while they run then stays queued for a later call instead of running in this loop.
        val work = queued()
        clear()
        for ((name, intent) in work) {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get()
            if (rule == null) onHandleWork.invoke(service, intent)
            else runOnWorker(service, intent, rule)
        }
        // Counts only the work taken at the start: two queued items give 2, even if running them
        // queued more.
        return work.size
    }

    /** Hands [service] the work [intent] on a worker thread, as JobIntentService does, and waits for it with [rule]. */
    fun runOnWorker(service: Service, intent: Intent, rule: StandInRule) {
        // Polls with rule.waitUntil, which keeps the main looper running, until the worker thread
        // has ended. A worker still alive after 10000 ms makes the check throw.
        Thread { onHandleWork.invoke(service, intent) }.apply { start() }.also { worker -> rule.waitUntil(10000) { !worker.isAlive } }
    }

    /**
     * onHandleWork is protected in JobIntentService. It is looked up once on the base class, so
     * each invoke dispatches to the service's own override.
     */
    private val onHandleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        .apply { isAccessible = true }
}
