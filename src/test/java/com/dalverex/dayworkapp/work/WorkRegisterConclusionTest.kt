package com.dalverex.dayworkapp.work

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.home.HomeTesting
import com.dalverex.dayworkapp.presentation.work_register_conclusion.WorkRegisterConclusionActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** My work's waiting list opens this screen for a group of units tapped there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class WorkRegisterConclusionTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun aWaitingGroupTappedInMyWorkListsItsUnitsAndIsConfirmed() {
        // The employer approved the worker on the 3-day package (group 31 of work 3): it waits for the worker's confirmation.
        for (unit in 301..303) HomeTesting.seed("userWorks", "userWorkID" to unit, "uid" to HomeTesting.USER, "workUnitID" to unit,
            "workID" to 3, "workStatusID" to 3, "checkedInStatus" to false, "checkedOutStatus" to false, "workGroupID" to 31)
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        home.findViewById<ViewPager>(R.id.vpWorks).currentItem = 1
        HomeTesting.clickId(standIns, home.findViewById(R.id.rvWaitingWorks), R.id.tvSeeAllUnits)
        // The screen fetches the branch's units itself, as from My work.
        val activity = HomeTesting.next(home, WorkRegisterConclusionActivity::class.java)
        assertEquals("สตาฟงานแสดงสินค้า", activity.findViewById<TextView>(R.id.tvWorkName).text.toString())
        val action = activity.findViewById<TextView>(R.id.tvGroupAction)
        standIns.await({ activity.window.decorView }) { action.isShown && action.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.label_confirm_job), action.text.toString())
        action.performClick()
        var confirm: View? = null
        standIns.waitUntil { confirm = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<View>(R.id.btnConfirmRegister) }.lastOrNull(); confirm != null }
        confirm!!.performClick()
        standIns.await({ activity.window.decorView }) { StandInServer.requests("POST", "userwork/group/changestatus/userconfirmed").isNotEmpty() }
        assertEquals(200, StandInServer.requests("POST", "userwork/group/changestatus/userconfirmed").single().status)
        // the group's new state comes back from the server call's thread and opens the confirmed dialog
        val confirmed = activity.getString(R.string.label_dialog_work_confirmed)
        HomeTesting.dialogShows(standIns, confirmed)
        // a back press cancels it (Home's news pop-up may have opened after it): the rating dialog
        // opens once, and the screen stays until that one closes
        ShadowDialog.getShownDialogs().last { it.isShowing && HomeTesting.withText(it.window!!.decorView, confirmed).isNotEmpty() }.cancel()
        HomeTesting.dialogShows(standIns, activity.getString(R.string.label_rate_our_app))
        assertFalse(activity.isFinishing)
    }
}
