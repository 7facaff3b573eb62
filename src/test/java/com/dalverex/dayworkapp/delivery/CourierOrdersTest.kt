/*
 * Tests the courier's order screens in DeliveryActivity against the orders table of StandInServer.
 * Before each test rider-1 signs in by phone, gets a current shift, clocks in and has order 3
 * marked delivered. The activity is then launched and the setup waits for three waiting rows. The
 * tests claim an order from the first page, then look at the rider's own orders, the finished
 * orders, a cancel notice and the shop's info. They also check that a claim is refused once the
 * orders belong to another rider. In the store, orderStatusID 2 means claimed and 4 means
 * delivered.
 */
package com.dalverex.dayworkapp.delivery

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.delivery.DeliveryKit.tap
import com.dalverex.dayworkapp.delivery.DeliveryKit.tapInDialog
import com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = DeliveryKit.PHONE)
class CourierOrdersTest {
    @get:Rule
    val standIns = StandInRule()

    private val orders get() = StandInServer.store().table("orders")
    private fun order(id: Int) = orders.find("deliveryOrderID", id)
    /**
     * Edits the stored row directly, without going through the app, so the app only learns of the
     * change on its next request.
     */
    private fun setOrder(id: Int, status: Int, uid: String) = orders.update("deliveryOrderID", id) { r: JsonObject ->
        r.addProperty("orderStatusID", status); r.addProperty("userID", uid)
    }

    private lateinit var activity: DeliveryActivity
    private val pager get() = activity.findViewById<ViewPager>(ViewIds.vpDelivery)
    /**
     * Returns null while the list is not in the layout, so the waits simply keep polling.
     */
    private fun rows(id: Int) = activity.findViewById<RecyclerView>(id)?.adapter?.itemCount

    @Before
    fun clockedInRiderWithADeliveredOrder() {
        DeliveryKit.phone("rider-1")
        DeliveryKit.courierShiftNow()
        DeliveryKit.clockedIn("rider-1")
        setOrder(3, 4, "rider-1")
        activity = DeliveryKit.launch(DeliveryActivity::class.java) { DeliveryActivity.start(it) }
        // the waiting orders 1, 2 and 4 (5 was withdrawn by the shop, 3 is delivered)
        standIns.waitUntil { rows(ViewIds.rvAllDeliJobs) == 3 }
    }

    @Test
    fun claimAnOrderThenSeeMineFinishedOnesTheCancelNoticeAndTheShopInfo() {
        standIns.tap({ pager }, activity.getString(R.string.label_accept_deli_job))
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.waitUntil { rows(ViewIds.rvAllDeliJobs) == 2 }
        // Only order 1 is claimed by rider-1. Order 3 also belongs to rider-1 but has status 4, so
        // the filter leaves it out.
        assertEquals(listOf(1), orders.where("userID", "rider-1").filter { it.get("orderStatusID").asInt == 2 }.map { it.get("deliveryOrderID").asInt })

        pager.currentItem = 1
        standIns.waitUntil { rows(ViewIds.rvMyOrder) == 1 }
        val finished = activity.findViewById<TextView>(ViewIds.tvFinishCount)
        // The finished count covers order 3, which the setup marked delivered.
        assertEquals(activity.getString(R.string.label_delivery_job_completed) + " 1", finished.text.toString())
        // a rider gives an order back through the shop: the order's details say so
        activity.findViewById<RecyclerView>(ViewIds.rvMyOrder).findViewById<View>(ViewIds.foodOdv).performClick()
        // tvOk closes the notice that the order's details show.
        standIns.tapInDialog(ViewIds.tvOk)

        finished.performClick()
        standIns.waitUntil { rows(ViewIds.rvFinishedOrder) == 1 }

        activity.findViewById<View>(ViewIds.imvShopInfo).performClick()
        // The shop info dialog is checked by a piece of its text.
        standIns.waitUntil { DeliveryKit.dialogSays("450") }
    }

    @Test
    fun anOrderAnotherRiderTookMeanwhileIsRefused() {
        // Orders 1, 2 and 4 go to rider-2 after the list has loaded, so the screen still offers
        // them. The claim is then refused and the store keeps rider-2 as owner.
        listOf(1, 2, 4).forEach { setOrder(it, 2, "rider-2") }
        standIns.tap({ pager }, activity.getString(R.string.label_accept_deli_job))
        standIns.tapInDialog(ViewIds.tvProceed)
        standIns.waitUntil { DeliveryKit.dialogSays(activity.getString(R.string.label_delivery_error_this_order_has_already_been_claimed)) }
        assertEquals(listOf(1, 2, 4), orders.where("userID", "rider-2").map { it.get("deliveryOrderID").asInt }.sorted())
    }
}
