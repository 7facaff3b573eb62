/*
 * One Robolectric test that follows a job filter from the work board through the filter screen and
 * its sub-screens, then checks the board's next page request and its filter chips. Screens started
 * for a result are chained with runForResult. It builds the started activity from the caller's
 * recorded intent, lets the test act on it, and feeds the result code and intent back through
 * receiveResult; the job-function and place screens are nested inside the filter screen's call.
 * StandInServer's log of POST v7/work/pagination requests shows what the board asked for, with
 * each filter change adding one request.
 */
package com.dalverex.dayworkapp.work

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.home.workboard.WorkBoardFragment
import com.dalverex.dayworkapp.presentation.search_place.SearchPlaceActivity
import com.dalverex.dayworkapp.presentation.select_job_function.SelectJobFunctionActivity
import com.dalverex.dayworkapp.presentation.work_filter.FilterSettingActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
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
class FilterJobsTest {
    @get:Rule
    val standIns = StandInRule()

    /** Runs the screen [intent] starts, lets [act] work on it, and hands its result back to [caller]. */
    private fun <T : Activity> runForResult(caller: Activity, cls: Class<T>, act: (T) -> Unit) {
        // Takes the caller's next recorded start for a result and fails if it is not a cls screen,
        // so calls must follow the order in which the caller opened screens.
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component!!.className)
        val screen = Robolectric.buildActivity(cls, started.intent).setup().get()
        act(screen)
        val result = shadowOf(screen)
        // Hands back whatever the screen set. If act did not make it set a result, the shadow's
        // default code and a null intent go back.
        shadowOf(caller).receiveResult(started.intent, result.resultCode, result.resultIntent)
    }

    @Test
    fun aFilterSavedFromTheBoardReloadsItAndAChipRemovesPartOfIt() {
        StandIns.signIn("demo-user")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val board = home.supportFragmentManager.fragments.filterIsInstance<WorkBoardFragment>().single()
        // Waits for the first page request before opening the filter, so the later counts of 2 and
        // 3 requests each stand for one filter change.
        standIns.waitUntil { StandInServer.requests("POST", "v7/work/pagination").isNotEmpty() }
        board.requireView().findViewById<View>(R.id.flExtended).performClick()

        runForResult(home, FilterSettingActivity::class.java) { filter ->
            val rows = filter.findViewById<RecyclerView>(R.id.rvFilter)
            // The rows are polled and laid out again until at least four exist, since the
            // guarantee, job-function and location rows are looked up next.
            standIns.await({ filter.window.decorView }) { rows.layOutAll(); rows.childCount >= 4 }
            rows.findViewById<CheckBox>(R.id.checkboxDayWorkGuaranteed).isChecked = true
            rows.findViewById<View>(R.id.llSelectJobFunction).performClick()
            runForResult(filter, SelectJobFunctionActivity::class.java) { functions ->
                val list = functions.findViewById<RecyclerView>(R.id.rvJobFunction)
                list.layOutAll()
                // Choosing the first job function is what later appears as workCategoryIDs [1] and
                // as the second chip.
                list.getChildAt(0).performClick()
            }
            rows.layOutAll()
            rows.findViewById<View>(R.id.llWorkLocation).performClick()
            runForResult(filter, SearchPlaceActivity::class.java) { place ->
                val list = place.findViewById<RecyclerView>(R.id.rvPlaces)
                // Typing bang into the focused search field starts the place search; the test
                // waits for a row reading Bangkok.
                place.findViewById<EditText>(R.id.edtSearchPlace).apply { requestFocus(); setText("bang") }
                standIns.await({ place.window.decorView }) { list.layOutAll(); list.withText("Bangkok") != null }
                var map: GoogleMap? = null
                (place.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
                (list.withText("Bangkok")!!.parent as View).performClick()
                standIns.settle(500)
                // Choosing Bangkok moves the camera to 13.7563,100.5018. The user pan to
                // 13.7465,100.5348 then sets the position that gets saved, as the request body
                // shows.
                assertEquals(LatLng(13.7563, 100.5018), map!!.cameraPosition.target)
                map!!.standInPanByUser(LatLng(13.7465, 100.5348))
                standIns.settle(500)
                place.findViewById<View>(R.id.btnSelectPlace).performClick()
            }
            standIns.settle(300)
            filter.findViewById<View>(R.id.btnOk).performClick()
            // OK finishes the filter screen with RESULT_OK, which runForResult hands back to home.
            standIns.waitUntil { filter.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        }

        // The saved filter makes the board send a second pagination request.
        standIns.await({ board.view }) { StandInServer.requests("POST", "v7/work/pagination").size >= 2 }
        val filtered = StandInServer.requests("POST", "v7/work/pagination").last().body
        // The body gathers every choice: language th, radius 15000, workCategoryIDs [1], the
        // panned position rather than Bangkok's centre, page 1 with 20 per page, and
        // isVerifiedByDaywork true.
        assertEquals("{\"language\":\"th\",\"radius\":15000,\"workCategoryIDs\":[1],\"lat\":13.7465,\"lng\":100.5348,\"page\":1,\"perPage\":20,\"isVerifiedByDaywork\":true}", filtered)

        val chips = board.requireView().findViewById<RecyclerView>(R.id.rvFilter)
        standIns.await({ board.view }) { chips.adapter!!.itemCount >= 3 }
        chips.layOutAll()
        // There is one chip per choice, in this order; the radius of 15000 m reads as 15 km.
        assertEquals(listOf("Only guaranteed jobs", "คลังสินค้า", "15 km around "), chips.texts())
        // Each chip's remove button must be laid out with a real size, not just exist.
        assertTrue(chips.children.all { it.findViewById<View>(R.id.flRemoveFilter).run { width > 0 && height > 0 } })
        // Removing the first chip, the guaranteed-only one, sends a third request with
        // isVerifiedByDaywork false.
        chips.getChildAt(0).findViewById<View>(R.id.flRemoveFilter).performClick()
        standIns.await({ board.view }) { StandInServer.requests("POST", "v7/work/pagination").size >= 3 }
        assertTrue(StandInServer.requests("POST", "v7/work/pagination").last().body.contains("\"isVerifiedByDaywork\":false"))
    }
}
