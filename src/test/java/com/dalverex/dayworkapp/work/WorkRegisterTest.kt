package com.dalverex.dayworkapp.work

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.groupdetail.GroupDetailFragment
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WorkRegisterTest {
    @get:Rule
    val standIns = StandInRule()

    /** Opens work 1 at branch 1 and its working hours (the register screen); returns its unit list. */
    private fun openUnits(fromHome: Boolean = true, workId: Int = 1, branchId: Int = 1): Pair<WorkDetailActivity, RecyclerView> {
        val activity = openDetail(fromHome, workId, branchId)
        val root = activity.window.decorView
        root.withText(activity.getString(R.string.label_see_working_hours))!!.performClick()
        lateinit var list: RecyclerView
        standIns.await({ root }) { activity.findViewById<RecyclerView>(R.id.rvWorks)?.also { list = it; it.layOutAll() }?.childCount ?: 0 > 0 }
        return activity to list
    }

    private fun openDetail(fromHome: Boolean, workId: Int, branchId: Int, action: Int = R.string.label_see_working_hours): WorkDetailActivity {
        val ctx = RuntimeEnvironment.getApplication()
        if (fromHome) {
            // Reached from Home, which keeps the signed-in user in Room and loads the certificates
            // the register gates read (blocking) on a click.
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            standIns.waitUntil(10000) { savedUsers() > 0 && StandInServer.requests("GET", "v2/user/certificate/get/th").any { it.status == 200 } }
            standIns.settle(300)
        }
        val intent = Intent(ctx, WorkDetailActivity::class.java)
            .putExtra("WORK_ID_INTENT_CODE", workId).putExtra("BRANCH_ID_INTENT_CODE", branchId)
        val activity = Robolectric.buildActivity(WorkDetailActivity::class.java, intent).setup().get()
        standIns.await({ activity.window.decorView }) { activity.window.decorView.withText(activity.getString(action)) != null }
        return activity
    }

    /** The action of the unit starting tomorrow at 08:00 (unit 101). */
    private fun RecyclerView.firstAction(): TextView {
        layOutAll()
        return viewsWhere { it.id == R.id.tvAction && it.isShown }.first() as TextView
    }

    private fun savedUsers(): Int {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("daywork-database")
        if (!file.exists()) return 0
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM UserRaw", null).use { it.moveToFirst(); it.getInt(0) }
        }
    }

    /** The button [id] of the dialog showing it, once one shows. */
    private fun dialogButton(id: Int): View {
        var button: View? = null
        standIns.waitUntil { button = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<View>(id) }.lastOrNull(); button != null }
        return button!!
    }

    @Test
    fun aUnitIsRegisteredThenCancelledThenConfirmedOnceApproved() {
        StandIns.signIn("demo-user")
        val (activity, list) = openUnits()
        fun act(list: RecyclerView, path: String, button: Int, actionAfter: Int) {
            list.firstAction().performClick()
            dialogButton(button).performClick()
            standIns.await({ activity.window.decorView }) { StandInServer.requests("POST", path).isNotEmpty() }
            assertEquals(200, StandInServer.requests("POST", path).single().status)
            standIns.await({ list }) { list.firstAction().text.toString() == activity.getString(actionAfter) }
        }
        act(list, "userwork/unit/create", R.id.btnConfirmRegister, R.string.label_cancel_job)
        act(list, "userwork/unit/changestatus/notregistered", R.id.btnUnregister, R.string.label_apply_job)
        act(list, "userwork/unit/changestatus/userregistered", R.id.btnConfirmRegister, R.string.label_cancel_job)

        // The employer approves; the unit then waits for the worker's confirmation.
        StandInServer.store().table("userWorks").update("workUnitID", 101) { if (it.get("uid").asString == "demo-user") it.addProperty("workStatusID", 3) }
        val again = openUnits(fromHome = false).second
        assertEquals(activity.getString(R.string.label_confirm_job), again.firstAction().text.toString())
        again.firstAction().performClick()
        dialogButton(R.id.btnConfirmRegister).performClick()
        standIns.await({ again }) { StandInServer.requests("POST", "userwork/unit/changestatus/userconfirmed").isNotEmpty() }
        assertEquals(200, StandInServer.requests("POST", "userwork/unit/changestatus/userconfirmed").single().status)
    }

    /** Taps Apply on the first unit and closes the gate dialog that shows; returns the screen it opens. */
    private fun applyThroughGate(): String {
        val (activity, list) = openUnits()
        list.firstAction().performClick()
        dialogButton(R.id.btnConfirmRegister).performClick()
        standIns.settle(200)
        dialogButton(R.id.btnClose).performClick()
        assertTrue(StandInServer.requests("POST", "userwork/unit/create").isEmpty())
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun anIncompleteProfileIsSentToConfirmItsData() {
        StandIns.signIn("seed-worker-1")
        assertEquals(ConfirmUserActivity::class.java.name, applyThroughGate())
    }

    @Test
    fun anUnverifiedPhoneIsSentToOtp() {
        StandInServer.store().table("users").update("user_id", "demo-user") { it.addProperty("otp_verified", false) }
        StandIns.signIn("demo-user")
        assertEquals(OtpManageActivity::class.java.name, applyThroughGate())
    }

    @Test
    fun aGroupOfUnitsIsRegisteredTogether() {
        StandIns.signIn("demo-user")
        val (activity, list) = openUnits(workId = 3, branchId = 5)
        // "See all units" opens the group's detail over the list; the group is applied for from there.
        list.viewsWhere { it.id == R.id.tvSeeAllUnits && it.isShown }.first().performClick()
        val register = activity.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.childFragmentContainer) != null }
        var detail: androidx.fragment.app.Fragment? = null
        standIns.await({ activity.window.decorView }) {
            detail = register.childFragmentManager.fragments.firstOrNull { it is GroupDetailFragment }
            val view = detail?.view
            view?.findViewById<RecyclerView>(R.id.rvWorks)?.childCount ?: 0 > 0 &&
                view?.findViewById<TextView>(R.id.tvGroupAction)?.text == activity.getString(R.string.label_apply_job)
        }
        detail!!.requireView().findViewById<View>(R.id.tvGroupAction).performClick()
        dialogButton(R.id.btnConfirmRegister).performClick()
        standIns.await({ activity.window.decorView }) { StandInServer.requests("POST", "userwork/group/create").isNotEmpty() }
        assertEquals(200, StandInServer.requests("POST", "userwork/group/create").single().status)
        assertEquals("{\"workID\":3,\"workGroupIDs\":[31]}", StandInServer.requests("POST", "userwork/group/create").single().body)
    }

    @Test
    fun aFullTimeJobIsAppliedFor() {
        StandInServer.store().table("fullTimeRegistrations").remove("uid", "demo-user")
        StandIns.signIn("demo-user")
        val activity = openDetail(true, 4, 6, R.string.label_apply_for_full_time_job)
        activity.window.decorView.withText(activity.getString(R.string.label_apply_for_full_time_job))!!.performClick()
        dialogButton(R.id.btnConfirm).performClick()
        standIns.await({ activity.window.decorView }) { StandInServer.requests("POST", "v4/full-time/register").isNotEmpty() }
        assertEquals(200, StandInServer.requests("POST", "v4/full-time/register").single().status)
        // Waiting for the employer: the detail reloads without the apply action.
        val root = activity.window.decorView
        standIns.await({ root }) { root.withText(activity.getString(R.string.label_work_temporary_closed)) != null }
    }
}
