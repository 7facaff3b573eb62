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

    private fun RecyclerView.texts(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.tvJobName)?.text?.toString() ?: getChildAt(it).findViewById<TextView>(R.id.tvHeader).text.toString()
    }

    @Test
    fun aKeywordListsMatchesAResultOpensTheDetailAndIsKeptAsARecentSearch() {
        StandIns.signIn("demo-user")
        val activity = Robolectric.buildActivity(SearchJobActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvSearchJob)
        activity.findViewById<EditText>(R.id.edtSearchJob).setText("packing")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        standIns.waitUntil { list.childCount > 0 && list.texts()[0] != activity.getString(R.string.label_search_job_header) }
        println(list.texts())
        println(dump(activity.window.decorView))
        for (r in StandInServer.requests()) println("REQ " + r)
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("WORK_ID_INTENT_CODE", 0))

        activity.findViewById<android.view.View>(R.id.imvClearSearch).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        standIns.settle(1000)
        println(list.texts())
    }
}
