/*
 * Checks the favourite works screen. Once Home has fetched the job category list, the screen must
 * list the user's favourites, and row 0 must open the detail of work 2. Home is started only for
 * that fetch; its activity is not kept.
 */
package com.dalverex.dayworkapp.work

import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import com.dalverex.dayworkapp.presentation.work_favorite.WorkFavoriteActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WorkFavoriteTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun theFavouritesAreListedAndOneOpensItsDetail() {
        StandIns.signIn("demo-user")
        // Reached from Home, which has loaded the job categories the list is combined with.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The Thai category request must be recorded before the favourites screen starts.
        standIns.waitUntil { StandInServer.requests("GET", "v2/workcategory/list/th").isNotEmpty() }
        val activity = Robolectric.buildActivity(WorkFavoriteActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvFavoriteWork)
        // Each poll lays out the rows again until one starts with the expected job name.
        standIns.await({ activity.window.decorView }) { list.layOutAll(); list.texts().any { it.startsWith("พนักงานเสิร์ฟ") } }
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, next.component!!.className)
        // Row 0 is work 2, so the order of the favourites decides this number.
        assertEquals(2, next.getIntExtra("WORK_ID_INTENT_CODE", 0))
    }
}
