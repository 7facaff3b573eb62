/*
 * Checks the home screen's work board fragment in two sign-in states. It reads the fragment's
 * feedJobs value, the RecyclerView it fills and the page requests that StandInServer records. The
 * signed-in case first grows the server's works table with copies of work 1 so that a second page
 * exists, then scrolls until that page loads. The signed-out case walks Splash, Welcome and Home
 * by following each started intent, and checks that only the anonymous v4 pagination endpoint was
 * called.
 */
package com.dalverex.dayworkapp.work

import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.home.workboard.WorkBoardFragment
import com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm.JobConfirmSectionViewEntity
import com.dalverex.dayworkapp.presentation.home.normal.JobNormalViewEntity
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.shownViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WorkBoardTest {
    @get:Rule
    val standIns = StandInRule()

    private fun board(intent: Intent? = null): WorkBoardFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // single() fails the test if Home holds no board or more than one.
        return home.supportFragmentManager.fragments.filterIsInstance<WorkBoardFragment>().single()
    }

    /**
     * Keeps only the ordinary job rows and drops section entries such as the confirm section; a
     * null feed counts as empty.
     */
    private fun WorkBoardFragment.jobs() = feedJobs.value.orEmpty().filterIsInstance<JobNormalViewEntity>()

    /** Copies work 1 and its units [n] times, so the list runs to a second page of 20. */
    private fun addWorks(n: Int) {
        val store = StandInServer.store()
        val work = store.table("works").find("workID", 1)
        val units = store.table("workUnits").where("workID", 1)
        for (i in 1..n) {
            store.table("works").insert(work.deepCopy().apply { addProperty("workID", 500 + i); addProperty("highlightWork", false) })
            // deepCopy leaves the stored rows untouched while the copies get new IDs. Unit IDs are
            // 5000 + i*10 + the unit's index, so copy 3's second unit is 5031; they stay unique
            // while work 1 has fewer than 10 units.
            for (u in units) store.table("workUnits").insert(u.deepCopy().apply {
                addProperty("workID", 500 + i); addProperty("workUnitID", 5000 + i * 10 + units.indexOf(u))
            })
        }
    }

    @Test
    fun signedInTheBoardListsThePageTheNextOnScrollingAndTheJobsToConfirm() {
        StandIns.signIn("demo-user")
        // With twenty copies plus the seeded works there are more than 20 jobs, which the page 2
        // check relies on.
        addWorks(20)
        val board = board()
        // Waits for a full first page of 20 ordinary jobs before any view is read.
        standIns.waitUntil { board.jobs().size >= 20 }
        assertTrue(board.feedJobs.value!!.any { it is JobConfirmSectionViewEntity })
        val list = board.requireView().findViewById<RecyclerView>(R.id.rvWork)
        // the rows show their works' pay (work 1 and its copies: 450 baht a day)
        fun pays() = shownViews(list) { it.id == R.id.tvPayment }.map { (it as TextView).text.toString() }
        // Scrolls to the first job row so that its payment view is bound; the entries before it
        // are sections.
        list.scrollToPosition(board.feedJobs.value!!.indexOfFirst { it is JobNormalViewEntity })
        standIns.waitUntil { pays().isNotEmpty() }
        // Passing the pay list as the message shows what the rows displayed if the check fails. No
        // row may show a dash instead of a pay.
        assertTrue(pays().toString(), pays().contains("450") && "-" !in pays())
        // Every poll scrolls 3000 px further, so the waiting itself drives the board to ask for
        // page 2.
        standIns.waitUntil { list.scrollBy(0, 3000); board.jobs().size > 20 }
        val pages = StandInServer.requests("POST", "v7/work/pagination").map { it.body }
        // Exactly two page requests are expected: page 1 on open and page 2 on scroll. A third
        // would mean an extra load.
        assertEquals(2, pages.size)
        assertTrue(pages[1].contains("\"page\":2"))
    }

    @Test
    fun signedOutTheBoardListsThePage() {
        // a signed-out user: Splash (tutorial once, then Welcome), Welcome's skip, Home
        fun next(activity: android.app.Activity): Intent {
            var next: Intent? = null
            // nextStartedActivity removes the intent it returns, so each started screen is seen
            // only once.
            standIns.waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
            return next!!
        }
        // The intent from the first Splash launch is discarded; only the second launch's intent is
        // used to build Welcome.
        next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().get()
        welcome.findViewById<View>(R.id.tvSkip).performClick()
        val home = next(welcome)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Home is built from the intent Welcome sent, so it receives the same extras.
        val board = board(home)
        standIns.waitUntil { board.jobs().isNotEmpty() }
        // the anonymous page request, not the signed-in one
        assertEquals(1, StandInServer.requests("POST", "v4/work/pagination").size)
        // The v7 endpoint is the one the signed-in test expects, so it must not be called here.
        assertTrue(StandInServer.requests("POST", "v7/work/pagination").isEmpty())
    }
}
