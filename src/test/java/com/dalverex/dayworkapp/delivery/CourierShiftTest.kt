/*
 * Follows rider-1 through a whole shift in DeliveryActivity. The rider checks in with a photo,
 * claims the first waiting order, switches to riding, delivers it with a handover photo, returns
 * to standby and checks out. After each tap the test waits until both the StandInServer tables and
 * the screen agree. orderStatusID goes 2 claimed, 3 riding and 4 delivered. In userShops,
 * deliveryStatusID 2 means riding and 1 means standby.
 */
package com.dalverex.dayworkapp.delivery

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.clockWithPhoto
import com.dalverex.dayworkapp.delivery.DeliveryKit.frames
import com.dalverex.dayworkapp.delivery.DeliveryKit.takePhoto
import com.dalverex.dayworkapp.delivery.DeliveryKit.tap
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapInDialog
import com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DeliveryKit.PHONE)
class CourierShiftTest {
    @get:Rule
    val standIns = StandInRule()

    private fun order(id: Int) = StandInServer.store().table("orders").find("deliveryOrderID", id)
    /**
     * single() fails if rider-1 has no row or several rows.
     */
    private fun rider() = StandInServer.store().table("userShops").where("uid", "rider-1").single()

    /** Whether a laid-out row of [list] shows its order in [state] (claimed and riding rows both read "finish deli job"). */
    private fun StandInRule.shows(list: RecyclerView, state: OrderView.OrderViewState): Boolean {
        // Idles the main looper for 20 ms so posted layout work runs. Only rows that are laid out
        // exist as children of the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Children that are not an OrderView are skipped, and a row with no data counts as not
        // matching.
        return (0 until list.childCount).any { (list.getChildAt(it) as? OrderView)?.data?.orderViewState == state }
    }

    @Test
    fun checkInWithAPhotoRideOutWithAnOrderComeBackToStandbyAndCheckOut() {
        DeliveryKit.phone("rider-1")
        DeliveryKit.courierShiftNow()
        val activity = DeliveryKit.launch(DeliveryActivity::class.java) { DeliveryActivity.start(it) }
        val manage = activity.findViewById<TextView>(ViewIds.tvManageAttendance)
        val pager = activity.findViewById<ViewPager>(ViewIds.vpDelivery)
        fun label(id: Int) = activity.getString(id)
        // Before clocking in, the attendance button offers check in.
        standIns.waitUntil { manage.text == label(R.string.label_job_check_in) }

        // Opens the attendance dialog and waits until its button shows the expected label. It then
        // clocks in or out with a photo.
        fun clockInOrOut(button: Int) {
            manage.performClick()
            standIns.waitUntil { activity.findViewById<TextView>(ViewIds.tvCheckInCheckOut)?.text == label(button) }
            standIns.clockWithPhoto(activity)
        }
        clockInOrOut(R.string.label_job_check_in)
        val clocking = { StandInServer.store().table("courierClockings").where("uid", "rider-1").single() }
        // The check-in photo was uploaded and its URL stored on the clocking row.
        assertTrue(clocking().get("checkedInImage").asString.startsWith("http"))
        standIns.waitUntil { manage.text == label(R.string.label_job_check_out) }

        // take the first waiting order, then ride out with it
        standIns.tap({ pager }, label(R.string.label_accept_deli_job))
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.waitUntil { order(1).get("orderStatusID").asInt == 2 }
        pager.currentItem = 1
        val change = activity.findViewById<TextView>(ViewIds.tvChangeUserState)
        val mine = activity.findViewById<RecyclerView>(ViewIds.rvMyOrder)
        // Waits for both the button label and the single claimed row, because each arrives on its
        // own.
        standIns.waitUntil { change.text == label(R.string.label_delivery_change_to_riding) && mine.adapter!!.itemCount == 1 }
        change.performClick()
        standIns.tapInDialog(ViewIds.tvProceed)
        // the rider's new state comes before the reloaded orders: until they come the row is the claimed one, whose action does nothing
        standIns.waitUntil { rider().get("deliveryStatusID").asInt == 2 && change.text == label(R.string.label_delivery_change_to_standby) }
        standIns.waitUntil { standIns.shows(mine, OrderView.OrderViewState.CompletedState) }
        // Switching to riding moves the claimed order to status 3.
        assertEquals(3, order(1).get("orderStatusID").asInt)

        // deliver it with a photo of the handover
        standIns.tap({ mine }, label(R.string.label_finish_deli_job))
        // llCamera in the handover dialog opens the camera. frames() draws the taken photo before
        // tvProceed is tapped.
        standIns.tapInDialog(ViewIds.llCamera)
        standIns.takePhoto(activity)
        standIns.frames()
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.tapInDialog(ViewIds.tvClose)
        // Delivery sets status 4 and stores the finishing latitude from the device location.
        assertEquals(4, order(1).get("orderStatusID").asInt)
        assertEquals(13.7367, order(1).get("finishedLat").asDouble, 1e-6)

        // the orders reload after the handover: until the delivered one leaves my list, standby is refused
        standIns.waitUntil { mine.adapter!!.itemCount == 0 }
        change.performClick()
        standIns.tapInDialog(ViewIds.tvProceed)
        val status = activity.findViewById<TextView>(ViewIds.tvRiderStatus)
        // endsWith is used because the status text carries a prefix before the state.
        standIns.waitUntil { status.text.endsWith(label(R.string.label_delivery_state_standby)) }
        assertEquals(1, rider().get("deliveryStatusID").asInt)

        clockInOrOut(R.string.label_job_check_out)
        // Checking out adds checkedOutAt to the same clocking row, and the button then reports
        // that both steps are done.
        assertTrue(clocking().has("checkedOutAt"))
        standIns.waitUntil { manage.text == label(R.string.label_check_in_and_out_completed) }
    }
}
