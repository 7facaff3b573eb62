/*
 * Tests coin withdrawal from the Financial screen for demo-user, whose balance the screen shows as
 * 1350. The first test follows the full flow: the typed amount, the baht breakdown, the confirm
 * dialog, the request sent and the waiting row stored. The second drives the withdraw helper
 * repeatedly to check the screen's own refusals and the server's refusal of a second waiting
 * request. Results are read from the latest dialog, which each step dismisses so that the next
 * read is its own.
 */
package com.dalverex.dayworkapp.profile

import android.view.View
import android.widget.EditText
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.coins_withdrawal.CoinsWithdrawalActivity
import com.dalverex.dayworkapp.presentation.financial.FinancialActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CoinsWithdrawalTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun withdrawCoinsFromFinancialToTheBankAccount() {
        StandIns.signIn("demo-user")
        val financial = Screens.start(standIns, FinancialActivity::class.java, shown = "ธนาคารกสิกรไทย")
        financial.findViewById<View>(R.id.btnWithdrawCoins).performClick()
        // Waiting for "1350" makes sure the balance has loaded before an amount is typed.
        val withdrawal = Screens.start(standIns, CoinsWithdrawalActivity::class.java, shadowOf(financial).nextStartedActivity, shown = "1350")
        withdrawal.findViewById<EditText>(R.id.edtCoinsToWithdraw).setText("500")
        standIns.settle(100)
        // the THB conversion: 3 percent withholding tax
        val shown = Screens.texts(withdrawal)
        // Worked numbers: 500 coins give 500.00 baht, 15.00 tax (3 percent) and 485.00 paid.
        assertTrue(shown.toString(), shown.containsAll(listOf("500.00", "15.00", "485.00")))
        withdrawal.findViewById<View>(R.id.btnWithdraw).performClick()
        standIns.settle(100)
        val confirm = Screens.latestDialog()!!
        assertTrue(Screens.texts(confirm.window!!.decorView).containsAll(listOf("485.00", "0123456789", "สมชาย ใจดี")))
        confirm.findViewById<View>(R.id.btnConfirmWithdraw).performClick()
        standIns.waitUntil { Screens.latestDialog()?.let { Screens.texts(it.window!!.decorView) }?.contains("Your withdrawal is waiting for approval.") == true }
        // single fails if no request or more than one was sent.
        val request = StandInServer.requests("POST", "/pointtransaction/withdraw/request").single().json().asJsonObject
        assertEquals(500, request.get("points").asInt)
        assertEquals(1, request.get("userBankID").asInt)
        // Exactly one waiting (status 2) row for demo-user must exist, holding the 500 coins.
        val row = StandInServer.store().table("pointTransactions").filter { it.get("uid").asString == "demo-user" && it.get("pointTransactionStatusID").asInt == 2 }.single()
        assertEquals(500, row.get("points").asInt)
    }

    @Test
    fun theAmountMustBeAboveZeroAndWithinTheCoinsAndOneRequestAtATime() {
        StandIns.signIn("demo-user")
        val withdrawal = Screens.start(standIns, CoinsWithdrawalActivity::class.java, shown = "1350")
        val amount = withdrawal.findViewById<EditText>(R.id.edtCoinsToWithdraw)
        // The confirm click uses ?., because a refused amount shows no confirm dialog. In that
        // case the result dialog is read directly. The wait accepts either an OK button or any
        // text containing "fail" in any case.
        fun withdraw(coins: String): List<String> {
            amount.setText(coins)
            Screens.advance(1100)
            withdrawal.findViewById<View>(R.id.btnWithdraw).performClick()
            standIns.settle(100)
            Screens.latestDialog()?.findViewById<View>(R.id.btnConfirmWithdraw)?.performClick()
            standIns.waitUntil { Screens.dialogTexts().contains("OK") || Screens.dialogTexts().any { it.contains("Fail", true) } }
            // Dismissing the dialog keeps it from being read again by the next call.
            return Screens.dialogTexts().also { Screens.latestDialog()!!.dismiss() }
        }
        // refused on the screen: nothing is sent
        assertTrue(withdraw("0").contains("Coins amount invalid"))
        // 2000 exceeds the 1350 balance.
        assertTrue(withdraw("2000").contains("Your points is not enough to withdraw"))
        // Neither refused amount reached the server.
        assertTrue(StandInServer.requests("POST", "/pointtransaction/withdraw/request").isEmpty())
        // a second request while the first waits is refused by the server
        assertTrue(withdraw("100").contains("Your withdrawal is waiting for approval."))
        // The second request is sent but refused, which is why two requests are counted.
        assertTrue(withdraw("100").contains("Transaction failed"))
        assertEquals(2, StandInServer.requests("POST", "/pointtransaction/withdraw/request").size)
        // Only the first request left a waiting row.
        assertEquals(1, StandInServer.store().table("pointTransactions").filter { it.get("uid").asString == "demo-user" && it.get("pointTransactionStatusID").asInt == 2 }.size)
    }
}
