package com.dalverex.dayworkapp.delivery

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.frames
import com.dalverex.dayworkapp.delivery.DeliveryKit.takePhoto
import com.dalverex.dayworkapp.delivery.DeliveryKit.tap
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapInDialog
import com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity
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
class CourierShiftTest {
    @get:Rule
    val standIns = StandInRule()

    private fun order(id: Int) = StandInServer.store().table("orders").find("deliveryOrderID", id)
    private fun rider() = StandInServer.store().table("userShops").where("uid", "rider-1").single()

    @Test
    fun checkInWithAPhotoRideOutWithAnOrderComeBackToStandbyAndCheckOut() {
        DeliveryKit.phone("rider-1")
        DeliveryKit.courierShiftNow()
        val activity = DeliveryKit.launch(DeliveryActivity::class.java) { DeliveryActivity.start(it) }
        val manage = activity.findViewById<TextView>(ViewIds.tvManageAttendance)
        val pager = activity.findViewById<ViewPager>(ViewIds.vpDelivery)
        fun label(id: Int) = activity.getString(id)
        standIns.waitUntil { manage.text == label(R.string.label_job_check_in) }

        fun clockInOrOut(button: Int) {
            manage.performClick()
            standIns.waitUntil { activity.findViewById<TextView>(ViewIds.tvCheckInCheckOut)?.text == label(button) }
            activity.findViewById<TextView>(ViewIds.tvAttachPhoto).performClick()
            standIns.takePhoto(activity)
            activity.findViewById<TextView>(ViewIds.tvCheckInCheckOut).performClick()
            standIns.tapInDialog(ViewIds.tvClose)
            standIns.waitUntil { activity.findViewById<TextView>(ViewIds.tvCheckInCheckOut) == null }
        }
        clockInOrOut(R.string.label_job_check_in)
        val clocking = { StandInServer.store().table("courierClockings").where("uid", "rider-1").single() }
        assertTrue(clocking().get("checkedInImage").asString.startsWith("http"))
        standIns.waitUntil { manage.text == label(R.string.label_job_check_out) }

        // take the first waiting order, then ride out with it
        standIns.tap({ pager }, label(R.string.label_accept_deli_job))
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.waitUntil { order(1).get("orderStatusID").asInt == 2 }
        pager.currentItem = 1
        val change = activity.findViewById<TextView>(ViewIds.tvChangeUserState)
        val mine = activity.findViewById<RecyclerView>(ViewIds.rvMyOrder)
        standIns.waitUntil { change.text == label(R.string.label_delivery_change_to_riding) && mine.adapter!!.itemCount == 1 }
        change.performClick()
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.waitUntil { rider().get("deliveryStatusID").asInt == 2 && change.text == label(R.string.label_delivery_change_to_standby) }
        assertEquals(3, order(1).get("orderStatusID").asInt)

        // deliver it with a photo of the handover
        standIns.tap({ pager }, label(R.string.label_finish_deli_job))
        standIns.tapInDialog(ViewIds.llCamera)
        standIns.takePhoto(activity)
        standIns.frames()
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.tapInDialog(ViewIds.tvClose)
        assertEquals(4, order(1).get("orderStatusID").asInt)
        assertEquals(13.7367, order(1).get("finishedLat").asDouble, 1e-6)

        change.performClick()
        standIns.tapInDialog(ViewIds.tvProceed)
        val status = activity.findViewById<TextView>(ViewIds.tvRiderStatus)
        standIns.waitUntil { status.text.endsWith(label(R.string.label_delivery_state_standby)) }
        assertEquals(1, rider().get("deliveryStatusID").asInt)

        clockInOrOut(R.string.label_job_check_out)
        assertTrue(clocking().has("checkedOutAt"))
        standIns.waitUntil { manage.text == label(R.string.label_check_in_and_out_completed) }
    }
}
