/*
 * A Robolectric test checks that a first launch goes from Splash to a tutorial of five titled
 * pages and a closing coins page, and that finishing it reaches Welcome and is not shown again.
 * splashGoesTo builds Splash, waits through the rule until Splash has started something, and
 * returns that intent. The tutorial is built from that intent, so it starts with whatever Splash
 * passed. shownTitle reads the title of the single resumed fragment, which is the page in view.
 */
package com.dalverex.dayworkapp.auth

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.dalverex.dayworkapp.presentation.tutorial.TutorialActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    @get:Rule
    val standIns = StandInRule()

    private fun splashGoesTo(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // waitUntil keeps asking until the lambda answers true; the also stores the intent as it
        // is seen, so it can be returned once the wait ends.
        standIns.waitUntil { started(splash)?.also { next = it } != null }
        return next!!
    }

    private fun shownTitle(tutorial: TutorialActivity): String =
        tutorial.supportFragmentManager.fragments.single { it.isResumed }.view!!
            .findViewById<TextView>(R.id.tvTutorial).text.toString()

    @Test
    fun aNewUserPagesThroughTheTutorialOnceThenReachesWelcome() {
        val first = splashGoesTo()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, first).setup().get()
        // On the first page the back frame is INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, tutorial.findViewById<View>(R.id.flBack).visibility)

        val next = tutorial.findViewById<Button>(R.id.btnNext)
        val previous = tutorial.findViewById<Button>(R.id.btnPrevious)
        val titles = listOf(
            R.string.label_tutorial_title_1, R.string.label_tutorial_title_2, R.string.label_tutorial_title_3,
            R.string.label_tutorial_title_4, R.string.label_tutorial_title_5
        ).map(tutorial::getString)
        titles.forEachIndexed { page, title ->
            assertEquals(title, shownTitle(tutorial))
            // Previous is enabled on every page but the first: page 0 expects false, pages 1 to 4
            // expect true.
            assertEquals(page > 0, previous.isEnabled)
            tap(next)
        }
        // the sixth page is the coins page, whose button leaves the tutorial
        assertTrue(tutorial.supportFragmentManager.fragments.single { it.isResumed } is TutorialActivity.CoinsTutorialFragment)
        assertEquals(tutorial.getString(R.string.label_start_using), next.text.toString())
        // Going back from the coins page to page five turns the button text back to Next. The two
        // taps after that walk to the coins page again and then press its start button.
        tap(previous)
        assertEquals(titles[4], shownTitle(tutorial))
        assertEquals(tutorial.getString(R.string.label_next), next.text.toString())
        tap(next)
        tap(next)

        val welcome = started(tutorial)!!
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        // With CLEAR_TOP and SINGLE_TOP, a Welcome already in the task receives the intent instead
        // of a new one being stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, welcome.flags)
        assertTrue(tutorial.isFinishing)
        // shown once: the next start goes straight to Welcome
        assertEquals(WelcomeActivity::class.java.name, splashGoesTo().component!!.className)
    }
}
