/*
 * Opens Financial from the profile's background image and checks the coin balance and bank account
 * it shows. It then checks that the bank card and the withdraw button start the right screens.
 * Each click is judged by the activity that the shadow records as started next.
 */
package com.dalverex.dayworkapp.profile

import android.content.Intent
import android.view.View
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.coins_withdrawal.CoinsWithdrawalActivity
import com.dalverex.dayworkapp.presentation.financial.FinancialActivity
import com.dalverex.dayworkapp.presentation.user_bank.UserBankActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class FinancialTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun financialFromProfileShowsCoinsAndBankAndLeadsToWithdrawal() {
        val home = Screens.openProfile(standIns)
        // The profile fragment is found by its tag, and its image view is what leads to Financial.
        home.supportFragmentManager.findFragmentByTag("MORE_FRAGMENT_TAG")!!.requireView().findViewById<View>(R.id.imvBg).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FinancialActivity::class.java.name, intent.component!!.className)
        val financial = Screens.start(standIns, FinancialActivity::class.java, intent, shown = "ธนาคารกสิกรไทย")
        val shown = Screens.texts(financial)
        // The message holds both the missing text and everything shown, so a failure shows what
        // was on the screen.
        for (text in listOf("1,350.00", "ธนาคารกสิกรไทย", "0123456789", "สมชาย ใจดี", "Approved")) assertTrue("$text in $shown", shown.contains(text))

        // The bank card opens the bank account screen.
        financial.findViewById<View>(R.id.cv).performClick()
        assertEquals(UserBankActivity::class.java.name, shadowOf(financial).nextStartedActivity.component!!.className)
        val withdraw = financial.findViewById<View>(R.id.btnWithdrawCoins)
        // The withdraw button must be enabled while the balance and the approved account are
        // there.
        assertTrue(withdraw.isEnabled)
        withdraw.performClick()
        assertEquals(CoinsWithdrawalActivity::class.java.name, shadowOf(financial).nextStartedActivity.component!!.className)
    }
}
