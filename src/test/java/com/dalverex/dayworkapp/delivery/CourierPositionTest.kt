/*
 * Checks that a push with notificationTypeID 69 makes the app schedule a location job. Running
 * that job uploads rider-1's position under location/rider-1, but a second run straight after is
 * skipped. A Timber tree collects warnings, so a missing upload fails with the logged reasons and
 * the skip is found by its message. The order of steps matters: sign in, open a shift, clock in,
 * open DeliveryActivity so the day's job is stored, and only then send the push.
 */
package com.dalverex.dayworkapp.delivery

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.service.DayWorkFireBaseMessagingService
import com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity
import com.dalverex.dayworkapp.presentation.delivery.service.LocationUpdateService2
import com.dalverex.dayworkapp.testing.JobWork
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandIns
import timber.log.Timber
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DeliveryKit.PHONE)
class CourierPositionTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Synchronized because the queued work logs from a worker thread while the test thread reads
     * the list.
     */
    private val warnings = Collections.synchronizedList(mutableListOf<String>())
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Keeps WARN and above only, appending the throwable if there is one.
            if (priority >= android.util.Log.WARN) warnings.add(message + (t?.let { " $it" } ?: ""))
        }
    }

    @After
    fun uproot() = Timber.uproot(tree)

    /**
     * Gives an empty list while nothing is stored under the rider's path yet.
     */
    private fun positions() = (StandIns.databaseValue("location/rider-1") as Map<*, *>?)?.values?.map { it as Map<*, *> }.orEmpty()

    /** What the system does with the queued work: runs it in the service, on a worker thread. */
    private fun runQueuedWork() {
        // Every run builds a new service and hands the work an empty Intent.
        val service = Robolectric.buildService(LocationUpdateService2::class.java).create().get()
        JobWork.runOnWorker(service, Intent(), standIns)
    }

    @Test
    fun pushType69UploadsTheCheckedInRidersPositionAtMostEveryThreeMinutesOnStandby() {
        Timber.plant(tree)
        DeliveryKit.phone("rider-1")
        DeliveryKit.courierShiftNow()
        DeliveryKit.clockedIn("rider-1")
        // opening the delivery screen stores today's job
        val activity = DeliveryKit.launch(DeliveryActivity::class.java) { DeliveryActivity.start(it) }
        standIns.waitUntil { activity.findViewById<TextView>(ViewIds.tvManageAttendance).text == activity.getString(R.string.label_job_check_out) }

        val push = Robolectric.buildService(DayWorkFireBaseMessagingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("notificationTypeID" to "69")).build())
        val jobs = RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The push must have scheduled the job under id 30099 before the work is run.
        assertNotNull(jobs.getPendingJob(30099))

        runQueuedWork()
        // On timeout waitUntil throws IllegalStateException. That is turned into a failure that
        // lists the collected warnings.
        try { standIns.waitUntil { positions().size == 1 } } catch (e: IllegalStateException) { throw AssertionError("no position: $warnings") }
        // The first upload stores the device's current location.
        assertEquals(13.7367, positions()[0]["lat"] as Double, 1e-6)
        assertEquals(100.5257, positions()[0]["lng"] as Double, 1e-6)

        // Moving the device does not matter: the run straight after is refused by the minimum gap,
        // and the count stays 1.
        StandIns.setLocation(13.74, 100.53)
        runQueuedWork()
        standIns.waitUntil { warnings.any { it.startsWith("Least gap time not satisfied") } }
        assertEquals(1, positions().size)
    }
}
