/*
 * Tests the coin history screen, reached from the profile's activity link, against point
 * transactions seeded in StandInServer's store. addTransaction writes demo-user rows directly into
 * the pointTransactions table before the screen opens. The list is then read row by row as text
 * through Screens.texts. The last part expands the waiting withdrawal and cancels it, then checks
 * both the list and the server afterwards.
 */
package com.dalverex.dayworkapp.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.coins_transaction.CoinsTransactionActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class CoinsTransactionTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun coinHistoryGroupsByDateAndCancelsTheRequestedWithdrawal() {
        // noon of today in the app's zone: the three lie on three days whatever the hour the test runs
        val now = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Ho_Chi_Minh")).truncatedTo(ChronoUnit.DAYS).plusHours(12).toInstant()
        // From the assertions, type 2 is a withdrawal and status 2 the waiting state shown on the
        // first row. Statuses 1 and 3 are shown as Success and Rejected.
        addTransaction(90, type = 2, status = 2, points = 200, at = now)
        addTransaction(91, type = 2, status = 1, points = 100, at = now.minus(1, ChronoUnit.DAYS))
        addTransaction(92, type = 2, status = 3, points = 50, at = now.minus(1, ChronoUnit.DAYS).minusSeconds(3600), remark = "บัญชีปิดแล้ว")
        val home = Screens.openProfile(standIns)
        home.supportFragmentManager.findFragmentByTag("MORE_FRAGMENT_TAG")!!.requireView().findViewById<View>(R.id.tvSeeActivity).performClick()
        val history = Screens.start(standIns, CoinsTransactionActivity::class.java, shadowOf(home).nextStartedActivity, shown = "Coins received")
        val list = history.findViewById<RecyclerView>(R.id.rvCoinsTransaction)
        // Six rows in all: the three withdrawals seeded here plus the received-coin rows already
        // in the store.
        standIns.waitUntil { list.childCount == 6 }
        val rows = (0 until list.childCount).map { Screens.texts(list.getChildAt(it)) }
        // The newest row comes first: the waiting withdrawal of 200 coins, shown as -200.
        assertEquals(listOf("Waiting for approval", "Withdraw coins", "Waiting for approval"), rows[0].take(3))
        assertEquals("-200", rows[0].last())
        assertEquals(listOf("Withdraw coins", "Success"), rows[1].subList(1, 3))
        assertEquals(listOf("Withdraw coins", "Rejected"), rows[2].take(2))
        // Rows 3 and 5 are coins received from data already in the store, not from addTransaction.
        assertEquals(listOf("Coins received", "+450"), listOf(rows[3][1], rows[3].last()))
        assertEquals(listOf("Coins received", "+600"), listOf(rows[5][1], rows[5].last()))
        // one date header per day
        assertEquals(5, rows.count { row -> row.any { it.matches(Regex("\\d{2} .+ \\d{4}.*")) } })

        // the requested withdrawal opens to its bank and amount in baht, and is cancelled from there
        val requested = list.getChildAt(0)
        requested.findViewById<View>(R.id.transactionView).performClick()
        // Clicking expands the row in place, so the details are read from the same first child.
        standIns.settle(100)
        val detail = Screens.texts(list.getChildAt(0))
        // Worked amounts: 200 coins give 200.00 baht, less 6.00 (3 percent), leaving 194.00.
        assertTrue(detail.toString(), detail.containsAll(listOf("Transferred to ธนาคารกสิกรไทย 0123456789", "200.00", "6.00", "194.00")))
        list.getChildAt(0).findViewById<View>(R.id.tvCancelWithdrawalTransaction).performClick()
        // The cancelled withdrawal leaves the list, so six rows become five.
        standIns.waitUntil { list.childCount == 5 }
        // Exactly one cancel request was sent.
        assertEquals(1, StandInServer.requests("POST", "/pointtransaction/withdraw/cancel").size)
        // Cancelling deletes row 90 from the store instead of changing its status.
        assertTrue(StandInServer.store().table("pointTransactions").find("pointTransactionID", 90) == null)
        // The former second row, the successful withdrawal 91, is now first.
        assertEquals("Success", Screens.texts(list.getChildAt(0))[2])
    }

    /**
     * Writes one demo-user transaction with userBankID 1 and pay equal to points. When remark is
     * null, Gson stores a JSON null for rejectedRemark.
     */
    private fun addTransaction(id: Int, type: Int, status: Int, points: Int, at: Instant, remark: String? = null) {
        StandInServer.store().table("pointTransactions").insert(JsonObject().apply {
            addProperty("pointTransactionID", id)
            addProperty("uid", "demo-user")
            addProperty("pointTransactionTypeID", type)
            addProperty("pointTransactionStatusID", status)
            addProperty("points", points)
            addProperty("pay", points.toDouble())
            addProperty("userBankID", 1)
            addProperty("rejectedRemark", remark)
            addProperty("createdAt", at.toString())
            addProperty("updatedAt", at.toString())
        })
    }
}
