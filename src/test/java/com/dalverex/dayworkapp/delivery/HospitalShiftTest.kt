/*
 * A porter with no check-in opens the ward screen, checks in with a photo and is then logged out
 * through the profile's view model. The test follows the manage button's label from check-in to
 * check-out, then checks the porter's clockings and job row in StandInServer's store.
 */
package com.dalverex.dayworkapp.delivery

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.await
import com.dalverex.dayworkapp.delivery.DeliveryKit.statusReads
import com.dalverex.dayworkapp.delivery.DeliveryKit.clockWithPhoto
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.home.profile.UserProfileViewModel
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DeliveryKit.PHONE)
class HospitalShiftTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun checkInWithAPhotoSeeTheHospitalAndLogOut() {
        DeliveryKit.phone("porter-1")
        val activity = DeliveryKit.launch(DeliveryHospitalActivity::class.java) { DeliveryHospitalActivity.launch(it) }
        val manage = activity.findViewById<TextView>(ViewIds.tvManageAttendance)
        fun label(id: Int) = activity.getString(id)
        // The check-in label shows that the screen has loaded the porter as not yet clocked in.
        standIns.await({ DeliveryKit.texts(activity.window.decorView) }) { manage.text == label(R.string.label_job_check_in) }
        assertEquals("โรงพยาบาลสุขใจ", activity.findViewById<TextView>(ViewIds.tvHospitalName).text.toString())

        // Retaps the manage button on each poll until the check-in/out screen shows a button
        // labelled [button], then clocks with a photo.
        fun clockInOrOut(button: Int) {
            // the button drops taps within a second of the last one: tap until the screen opens
            standIns.await({ "${manage.text} ${activity.supportFragmentManager.fragments}" }) {
                manage.performClick(); activity.findViewById<TextView>(ViewIds.tvCheckInCheckOut)?.text == label(button)
            }
            standIns.clockWithPhoto(activity)
        }
        clockInOrOut(R.string.label_job_check_in)
        val status = activity.findViewById<TextView>(ViewIds.tvTransporterStatus)
        // Both the check-out label and a visible porter status are needed before the status text
        // is read.
        standIns.waitUntil { manage.text == label(R.string.label_job_check_out) && status.visibility == View.VISIBLE }
        standIns.statusReads(activity, R.string.label_delivery_hospital_standby)
        val clockings = StandInServer.store().table("hospitalClockings").where("uid", "porter-1")
        // There is exactly one clocking, of type 1: the check-in just made.
        assertEquals(listOf(1), clockings.map { it.get("checkedInOutType").asInt })
        // The uploaded photo is kept on the clocking as a URL.
        assertTrue(clockings[0].get("checkedInOutImage").asString.startsWith("http"))

        // Profile's log-out resets the porter's state on the ward server first
        ViewModelProvider(activity, activity.dayWorkViewModelFactory).get(UserProfileViewModel::class.java).logoutUser({}, {})
        // single() fails if the porter has no job row, or has several.
        standIns.waitUntil { StandInServer.store().table("userHospitals").where("uid", "porter-1").single().get("loggedOut").asBoolean }
    }
}
