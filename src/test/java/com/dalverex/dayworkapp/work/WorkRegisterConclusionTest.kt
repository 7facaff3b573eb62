package com.dalverex.dayworkapp.work

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.work_register_conclusion.WorkRegisterConclusionActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.server.StandInServer

/** Nothing in the app starts this screen (README); it runs here with the extras it reads itself. */
@RunWith(RobolectricTestRunner::class)
class WorkRegisterConclusionTest {
    @get:Rule
    val standIns = StandInRule()

    private fun savedUsers(): Int {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("daywork-database")
        if (!file.exists()) return 0
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM UserRaw", null).use { it.moveToFirst(); it.getInt(0) }
        }
    }

    @Test
    fun aGroupsUnitsAreListedAndTheGroupIsRegistered() {
        StandIns.signIn("demo-user")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        standIns.waitUntil(10000) { savedUsers() > 0 && StandInServer.requests("GET", "v2/user/certificate/get/th").any { it.status == 200 } }
        val ctx = RuntimeEnvironment.getApplication()
        // As from My work: the screen fetches the branch's units itself.
        val intent = Intent(ctx, WorkRegisterConclusionActivity::class.java).putExtra(
            "WORK_REGISTER_GROUP_CONCLUSION_INPUT_CODE",
            WorkRegisterConclusionActivity.Input(3, 5, 305, true, 31, true)
        )
        val activity = Robolectric.buildActivity(WorkRegisterConclusionActivity::class.java, intent).setup().get()
        val action = activity.findViewById<TextView>(R.id.tvGroupAction)
        standIns.await({ activity.window.decorView }) { action.isShown && action.text.isNotEmpty() }
        action.performClick()
        var confirm: View? = null
        standIns.waitUntil { confirm = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<View>(R.id.btnConfirmRegister) }.lastOrNull(); confirm != null }
        confirm!!.performClick()
        standIns.await({ activity.window.decorView }) { StandInServer.requests("POST", "userwork/group/create").isNotEmpty() }
        assertEquals(200, StandInServer.requests("POST", "userwork/group/create").single().status)
        // the group's new state comes back from the server call's thread and opens the completed dialog
        val completed = activity.getString(R.string.label_dialog_register_completed)
        standIns.waitUntil { ShadowDialog.getShownDialogs().any { d -> d.isShowing && ArrayList<View>().also {
            d.window!!.decorView.findViewsWithText(it, completed, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } }
    }
}
