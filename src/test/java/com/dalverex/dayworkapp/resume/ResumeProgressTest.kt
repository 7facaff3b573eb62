/*
 * Follows the resume progress from Home's Profile tab into the resume conclusion, and back again
 * after an edit. The Profile edit icon starts ResumeActivity; that intent is captured and built,
 * and the activity opens on the conclusion page. A conclusion row opens its page, and saving there
 * returns to the conclusion, showing the progress the server now reports instead of closing the
 * activity.
 */
package com.dalverex.dayworkapp.resume

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.presentation.resume.conclusion.ResumeConclusionFragment
import com.dalverex.dayworkapp.presentation.resume.converter.MoreInfoFragment
import com.dalverex.dayworkapp.resume.ResumeScreens.app
import com.dalverex.dayworkapp.resume.ResumeScreens.next
import com.dalverex.dayworkapp.resume.ResumeScreens.pageOf
import com.dalverex.dayworkapp.resume.ResumeScreens.shown
import com.dalverex.dayworkapp.resume.ResumeScreens.signIn
import com.dalverex.dayworkapp.resume.ResumeScreens.tap
import com.dalverex.dayworkapp.resume.ResumeScreens.until
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResumeProgressTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun progressFromTheServerOnProfileAndConclusionWhoseRowsOpenTheirPageInEditMode() {
        signIn(throughSplash = true)
        // Home is built directly with a plain intent rather than reached from Splash.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        home.findViewById<View>(R.id.flProfile).performClick()
        val homeRoot = { home.window.decorView }
        // nine of the ten parts of the seeded resume hold something: more information is missing
        shown(homeRoot, "Your resume is 90% complete.")
        // single() also checks that the Profile tab has exactly one edit icon.
        ResumeScreens.views(homeRoot()) { it.id == R.id.imvEditResume }.single().performClick()
        val edit = shadowOf(home).nextStartedActivity
        assertEquals(ResumeActivity::class.java.name, edit.component!!.className)

        // Built from the captured intent, so the extras Home set reach ResumeActivity.
        val activity = Robolectric.buildActivity(ResumeActivity::class.java, edit).setup().get()
        pageOf<ResumeConclusionFragment>(activity)
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }
        val header = shown(root, "Your resume is 90% complete.").text as Spanned
        // Exactly one colour span is expected, and it must cover just the "90%" part of the
        // header.
        val colour = header.getSpans(0, header.length, ForegroundColorSpan::class.java).single()
        assertEquals("90%", header.subSequence(header.getSpanStart(colour), header.getSpanEnd(colour)).toString())
        tap(root(), "More information")
        pageOf<MoreInfoFragment>(activity)
        until { activity.findViewById<View>(R.id.clResume).visibility == View.VISIBLE }
        activity.findViewById<EditText>(R.id.edtMoreDetail).setText("I have a motorcycle")
        next(activity)
        // saved, the page closes onto the conclusion, which shows the progress the server computes now
        pageOf<ResumeConclusionFragment>(activity)
        // Scrolls every list back to the top so the header row is laid out again before its text
        // is looked for.
        ResumeScreens.views(root()) { it is RecyclerView }.forEach { (it as RecyclerView).scrollToPosition(0) }
        shown(root, "Your resume is 100% complete.")
        // Unlike a page opened on its own in Edit mode, this save leaves the activity running.
        assertEquals(false, activity.isFinishing)
        // Exactly one description is expected, without the header's closing full stop.
        assertEquals(listOf("Your resume is 100% complete"), ResumeScreens.views(root()) { it.id == R.id.tvDescription }
            .map { (it as TextView).text.toString() })
    }
}
