/*
 * Opens the work detail screen for work 1 at branch 1 through its two int extras. It checks the
 * texts in the screen's RecyclerView, the favourite toggle's create and delete calls, and the
 * share choices. Rows are bound only after layOutAll, so every wait lays the list out again before
 * it reads texts. Before the second tap, the favourite test waits for a second moredetail request,
 * the reload after saving, so that the tap reaches the reloaded save view and sends a delete.
 */
package com.dalverex.dayworkapp.work

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WorkDetailTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Both ids go in as int extras on an explicit intent, and setup() runs the activity through to
     * resumed.
     */
    private fun open(workId: Int, branchId: Int): WorkDetailActivity {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, WorkDetailActivity::class.java)
            .putExtra("WORK_ID_INTENT_CODE", workId).putExtra("BRANCH_ID_INTENT_CODE", branchId)
        return Robolectric.buildActivity(WorkDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun theDetailShowsTheJobAndAFavouriteIsAddedThenRemoved() {
        StandIns.signIn("demo-user")
        val activity = open(1, 1)
        val list = activity.findViewById<RecyclerView>(R.id.rvWorkDetail)
        // Benefits is treated as the last section to appear, so its presence means the detail has
        // loaded.
        standIns.waitUntil { list.layOutAll(); list.texts().contains("Benefits") }
        val texts = list.texts()
        assertTrue(texts.containsAll(listOf("พนักงานแพ็คสินค้า", "คลังสินค้าบางนา", "บริษัท สยามโลจิสติกส์ จำกัด", "08:00 - 17:00", "- ค่าแรง 450 บาท/วัน\n- อาหารกลางวันฟรี\n- รถรับส่งจากสถานีบางนา", "Job photos")))

        list.findViewById<android.view.View>(R.id.clSave).performClick()
        // Only a 200 reply counts. If the 8 s wait runs out, await prints the recorded requests
        // and the screen before failing.
        standIns.await({ activity.window.decorView }, 8000) { StandInServer.requests("POST", "workfavorite/create").any { it.status == 200 } }
        // Two or more moredetail requests means the first load plus the reload after saving.
        standIns.waitUntil { StandInServer.requests("POST", "v4/work/moredetail").size >= 2 }
        standIns.settle(300)
        // The list is laid out again so that findViewById finds the rebound save view.
        list.layOutAll()
        list.findViewById<android.view.View>(R.id.clSave).performClick()
        standIns.await({ activity.window.decorView }, 8000) { StandInServer.requests("POST", "workfavorite/delete").isNotEmpty() }
        // single() also proves the delete was sent only once.
        assertEquals(200, StandInServer.requests("POST", "workfavorite/delete").single().status)
    }

    @Test
    fun sharingCopiesTheJobLinkAndHandsItToFacebook() {
        StandIns.signIn("demo-user")
        val activity = open(1, 1)
        val list = activity.findViewById<RecyclerView>(R.id.rvWorkDetail)
        // Waits until both the share button and the job name are bound.
        standIns.waitUntil { list.layOutAll(); list.findViewById<android.view.View>(R.id.clShare) != null && list.texts().contains("พนักงานแพ็คสินค้า") }
        val share = activity.findViewById<android.view.View>(R.id.selectShareView)
        // Opens the share choices, picks one; the choice is acted on once the view has hidden.
        fun choose(option: String) {
            list.findViewById<android.view.View>(R.id.clShare).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Binds the share options in a 2000 px frame so their texts can be found; the option's
            // parent row is what takes the click.
            activity.findViewById<RecyclerView>(R.id.rvShare).layOutAll(2000)
            (share.withText(option)!!.parent as android.view.View).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        choose("Copy Link")
        // A missing clip makes primaryClip null, which fails the test at the `!!`.
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("https://backend.example/w/1", clip)
        choose("Facebook")
        // The list must hold one entry reading "ShareDialog: " followed by ShareLinkContent.
        // Without that delimiter, substringBefore keeps the whole string and the check fails.
        assertEquals(listOf("ShareDialog: "), StandIns.sharedContents().map { it.substringBefore("ShareLinkContent") })
        // The link handed to Facebook must be the same one that was copied.
        assertTrue(StandIns.sharedContents()[0].contains(clip))
    }
}
