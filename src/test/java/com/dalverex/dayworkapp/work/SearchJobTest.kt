/*
 * Drives the job search screen under Robolectric and checks each stage in turn. It types a
 * keyword, advances the main looper so delayed work runs, and waits for result rows. It then
 * checks the rows, the JSON body of the search request, the detail screen a tapped row opens, and
 * the recent-search list that shows once the query is cleared. Each stage reads what the one
 * before left behind, so the steps cannot be reordered.
 */
package com.dalverex.dayworkapp.work

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.search_job.SearchJobActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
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
class SearchJobTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Reads each laid-out row's job name and falls back to the header row's text. A row that has
     * neither view would throw, because the tvHeader lookup then gives null.
     */
    private fun RecyclerView.names(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.tvJobName)?.text?.toString() ?: getChildAt(it).findViewById<TextView>(R.id.tvHeader).text.toString()
    }

    @Test
    fun aKeywordListsMatchesAResultOpensTheDetailAndIsKeptAsARecentSearch() {
        StandIns.signIn("demo-user")
        val activity = Robolectric.buildActivity(SearchJobActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvSearchJob)
        activity.findViewById<EditText>(R.id.edtSearchJob).setText("packing")
        // Lets main-thread work due within 400 ms run, so the typed query is acted on before the
        // wait starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        // Row 0 is the header text until results arrive, so the wait also requires that row 0 is
        // no longer the header.
        standIns.waitUntil { list.childCount > 0 && list.names()[0] != activity.getString(R.string.label_search_job_header) }
        assertEquals(listOf("พนักงานแพ็คสินค้า - คลังสินค้าบางนา", "พนักงานแพ็คสินค้า - ศูนย์กระจายสินค้าลาดกระบัง"), list.names())
        // The body is compared as a string, so field order and spacing must match exactly.
        assertEquals("{\"language\":\"th\",\"mode\":1,\"searchText\":\"packing\"}", StandInServer.requests("POST", "v2/work/search").last().body)
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, next.component!!.className)
        // Row 0 must open the detail for work 1; a result of 0 would mean the int extra was
        // missing.
        assertEquals(1, next.getIntExtra("WORK_ID_INTENT_CODE", 0))

        // Clearing the query needs the same 400 ms of looper time before the recent list can show.
        activity.findViewById<android.view.View>(R.id.imvClearSearch).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        // An emptied query shows the recent searches kept in Room: the opened job.
        standIns.waitUntil { list.names() == listOf(activity.getString(R.string.label_search_job_header), "พนักงานแพ็คสินค้า - คลังสินค้าบางนา") }
    }
}
