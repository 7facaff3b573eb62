/*
 * Checks that a visitor who skips sign-in sees NoSessionFragment on each Home tab that needs a
 * user, and that its button sends them back to Welcome. Skip on Welcome starts Home, and that
 * intent is replayed into a Robolectric-built HomeActivity before the tabs are tapped in turn.
 */
package com.dalverex.dayworkapp.auth

import android.content.Intent
import android.os.Looper
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presentation.nosession.NoSessionFragment

@RunWith(RobolectricTestRunner::class)
class NoSessionTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun theTabsThatNeedAUserShowNoSessionWhoseButtonLeadsToWelcome() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        tap(welcome.findViewById(R.id.tvSkip))
        val home = Robolectric.buildActivity(HomeActivity::class.java, started(welcome)!!).setup().get()
        // Lets Home's posted fragment setup run before the tabs are tapped.
        shadowOf(Looper.getMainLooper()).idle()
        for (tab in listOf(R.id.flMyWork, R.id.flChatList, R.id.flNotification, R.id.flProfile)) {
            tap(home.findViewById(tab))
            val shown = home.supportFragmentManager.fragments.filter { it.isVisible }
            // single also fails when more than one fragment is visible, so each tab must show
            // NoSessionFragment alone.
            assertTrue(shown.single() is NoSessionFragment)
        }
        tap(home.fragment<NoSessionFragment>().requireView().findViewById(R.id.btnNavigateToWelcome))
        val next = started(home)!!
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        // Welcome starts as a fresh task, with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }
}
