/*
 * Runs the data refresher jobs under Robolectric against StandInServer and judges them by the log
 * lines they write, the requests the server recorded and the rows in its notifications table. Each
 * test signs in or deliberately does not, plants a LogLines capture before anything is queued,
 * queues jobs through their enqueueWork or start methods, and only then hands them to
 * Platform.runQueuedJobs with the StandInRule. The two failure tests break the connection in two
 * different ways, by pointing the server address elsewhere or through StandIns.setNetworkDown, and
 * both check which lines appear.
 */
package com.dalverex.dayworkapp.notification

import com.dalverex.dayworkapp.data.bank.UserBankRefresherService
import com.dalverex.dayworkapp.data.notification.NotificationRefresherService
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService
import com.dalverex.dayworkapp.data.point.UserCoinsRefresherService
import com.dalverex.dayworkapp.data.point.UserCoinsTransactionRefresherService
import com.dalverex.dayworkapp.data.user.UserRefresherService
import com.dalverex.dayworkapp.data.work.CertificateRefresherService
import com.dalverex.dayworkapp.data.work.MyJobsRefresherService
import com.dalverex.dayworkapp.domain.user_company.UserCompanyRefresherService
import com.dalverex.dayworkapp.testing.FreshJobQueues
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.WorkKeepingJobScheduler
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class RefresherServiceTest {
    @get:Rule
    val standIns = StandInRule()

    @get:Rule
    val jobs = FreshJobQueues()

    /**
     * A getter, so each use reads the application of the test currently running rather than one
     * captured when this instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The exact completion lines of the eight refreshers queueAll starts; tests match log lines
     * against these texts verbatim, so rewording a refresher's message breaks them.
     */
    private val refreshed = listOf(
        "Refresh user completed!", "Refresh notification list completed!", "Refresh user banks completed!",
        "Refresh user coins completed!", "Refresh user coins transaction completed!", "Refresh registered jobs completed!",
        "Refresh user certificates completed!", "Refresh user companies completed!"
    )

    /**
     * Only queues the jobs; the tests run them afterwards. The company refresher is the one
     * started through start instead of enqueueWork.
     */
    private fun queueAll() {
        UserRefresherService.enqueueWork(app)
        NotificationRefresherService.enqueueWork(app)
        UserBankRefresherService.enqueueWork(app)
        UserCoinsRefresherService.enqueueWork(app)
        UserCoinsTransactionRefresherService.enqueueWork(app)
        MyJobsRefresherService.enqueueWork(app)
        CertificateRefresherService.enqueueWork(app)
        UserCompanyRefresherService.start(app)
    }

    /**
     * Reads readStatus straight from the server's copy of demo-user's notification with this id;
     * first throws when no row matches, so a missing row fails the test instead of reading as
     * false.
     */
    private fun readOnServer(id: Int) = StandInServer.store().table("notifications")
        .where("uid", "demo-user").first { it.get("notificationCenterID").asInt == id }.get("readStatus").asBoolean

    @Test
    fun eachRefresherFetchesFromTheServerAndStoresIt() {
        StandIns.signIn("demo-user")
        StandInServer.store().table("notifications").insert(JsonParser.parseString(
            """{"notificationCenterID": 40, "uid": "demo-user", "notificationTypeID": 7, "title": "Hello",
               "readStatus": false, "createdAt": "2024-03-01T02:00:00Z"}"""))
        // Planted before queueing so no line written while the jobs run is lost.
        val log = LogLines.plant()
        queueAll()
        // Id 40 matches the row inserted above, so the flag request has a notification to change.
        NotificationUpdateFlagService.enqueueWork(app, 40)
        Platform.runQueuedJobs(standIns)
        // each job's work is held until its fetch has ended
        assertTrue(log.lines.toString(), refreshed.all(log::has) && log.has("Set read flag on notification id 40: complete!"))
        // Comparing against an empty list makes a failure print every Failed line, not just a
        // false.
        assertEquals(listOf<String>(), log.lines.filter { it.startsWith("Failed") })
        // Every recorded request must carry demo-user and have been answered with 200.
        assertTrue(StandInServer.requests().all { it.uid == "demo-user" && it.status == 200 })
        assertTrue(readOnServer(40))
        // the read flag is followed by a fresh list
        val lists = StandInServer.requests().filter { it.path.contains("notificationcenter/list") }
        // Two list fetches: the notification refresher's own, plus the one that follows the read
        // flag on 40.
        assertEquals(2, lists.size)
    }

    @Test
    fun withoutASessionTheRefreshersFailQuietly() {
        val log = LogLines.plant()
        queueAll()
        Platform.runQueuedJobs(standIns)
        // A lambda, so each call re-reads the log; a refresher counts as finished once it logs
        // either its completion line or a line starting with Failed on refreshing.
        val finished = { log.lines.filter { it.startsWith("Failed on refreshing") || it in refreshed } }
        // Waits until the number of finished lines equals the number of refreshers, so all eight
        // have ended one way or the other before the assertion below.
        Platform.waitShown(15000, seen = { log.lines }) { finished().size == refreshed.size }
        // only My work, which has nothing to fetch without a user, completes
        assertEquals(listOf("Refresh registered jobs completed!"), finished().filter { it in refreshed })
    }

    @Test
    fun aCompanyRefreshThatCannotReachTheServerFails() {
        StandIns.signIn("demo-user")
        val log = LogLines.plant()
        // the network is lost: nothing answers at the servers' address
        val server = System.setProperty(StandInServer.PROPERTY, "http://127.0.0.1:1")
        try {
            UserCompanyRefresherService.start(app)
            Platform.runQueuedJobs(standIns)
            // Waits for any line about user companies, then the assertion requires it to be the
            // failure line.
            Platform.waitShown(seen = { log.lines }) { log.has("user companies") }
        } finally {
            System.setProperty(StandInServer.PROPERTY, server)
        }
        assertTrue(log.lines.toString(), log.has("Failed on refreshing user companies"))
    }

    @Test
    fun aReadFlagThatCannotBeSentFetchesNoList() {
        StandIns.signIn("demo-user")
        val log = LogLines.plant()
        // The network is taken down before the flag job is queued, so its request cannot be sent.
        StandIns.setNetworkDown(true)
        NotificationUpdateFlagService.enqueueWork(app, 40)
        Platform.runQueuedJobs(standIns)
        Platform.waitShown(seen = { log.lines }) { log.has("Failed on setting read flag on notification id 40") }
        // Lets remaining work end before the check, so a list fetch that would be logged late
        // cannot slip past it.
        standIns.settle()
        assertTrue(log.lines.none { it.contains("notification list") })
    }
}
