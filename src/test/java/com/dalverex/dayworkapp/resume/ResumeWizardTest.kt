/*
 * Walks a new account through the resume in Register mode, from the first page to the conclusion.
 * It checks that each page saves its own part and that finishing moves on to the
 * preferred-location screen. Each step waits for a page with pageOf, fills in the least that page
 * needs and advances with next. At the end the test counts the POSTs StandInServer recorded for
 * each part and reads the completion figures on the conclusion page.
 */
package com.dalverex.dayworkapp.resume

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.premier_location_preferred.PremierLocationPreferredActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateFragment
import com.dalverex.dayworkapp.presentation.resume.conclusion.ResumeConclusionFragment
import com.dalverex.dayworkapp.presentation.resume.converter.MoreInfoFragment
import com.dalverex.dayworkapp.presentation.resume.di.factory.WorkExperienceFragment
import com.dalverex.dayworkapp.presentation.resume.district.ResumeDistrictFragment
import com.dalverex.dayworkapp.presentation.resume.education.EducationFragment
import com.dalverex.dayworkapp.presentation.resume.jobinterest.JobInterestFragment
import com.dalverex.dayworkapp.presentation.resume.language.ResumeLanguageFragment
import com.dalverex.dayworkapp.presentation.resume.media.MediaFragment
import com.dalverex.dayworkapp.presentation.resume.skill.SkillFragment
import com.dalverex.dayworkapp.presentation.resume.usercharacter.UserCharacterFragment
import com.dalverex.dayworkapp.resume.ResumeScreens.checked
import com.dalverex.dayworkapp.resume.ResumeScreens.next
import com.dalverex.dayworkapp.resume.ResumeScreens.open
import com.dalverex.dayworkapp.resume.ResumeScreens.pageOf
import com.dalverex.dayworkapp.resume.ResumeScreens.shown
import com.dalverex.dayworkapp.resume.ResumeScreens.signIn
import com.dalverex.dayworkapp.resume.ResumeScreens.tap
import com.dalverex.dayworkapp.resume.ResumeScreens.until
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * Runs under Robolectric, so the activities and fragments work without a device.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeWizardTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun registerModeGoesPageByPageSavingEachToTheConclusionThenPreferredLocation() {
        // An empty resume gives the pages their new-resume defaults, and going through the splash
        // stores the user locally.
        signIn(emptyResume = true, throughSplash = true)
        // as the phone check of a new account opens it
        val activity = open(Mode.Register, null)
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }

        pageOf<WorkExperienceFragment>(activity)
        until { ResumeScreens.views(root()) { it.id == R.id.edtPositionName }.size == 1 }
        // Ticking no work experience lets the first page go on without a position.
        activity.findViewById<View>(R.id.ckNoWorkExperience).performClick()
        next(activity)
        pageOf<SkillFragment>(activity)
        // shown waits for the label and returns it, and tap starts its upward search from that
        // label.
        tap(shown(root, "Cooking"), "Cooking")
        next(activity)
        pageOf<ResumeLanguageFragment>(activity)
        shown(root, "Chinese")
        assertEquals("Thai is ticked for a new resume", listOf("Listening", "Speaking", "Reading", "Writing"), checked(root()))
        next(activity)
        val education = pageOf<EducationFragment>(activity)
        // Education is left unanswered; waiting for its list only makes sure the page has loaded
        // before moving on.
        until { education.requireView().findViewById<RecyclerView>(R.id.rvEducation).adapter!!.itemCount > 0 }
        next(activity)
        pageOf<JobInterestFragment>(activity)
        tap(shown(root, "Delivery"), "Delivery")
        next(activity)
        val media = pageOf<MediaFragment>(activity)
        // The media page is also left empty, so it contributes no photo, only a save of each media
        // kind.
        until { media.requireView().findViewById<RecyclerView>(R.id.rvMedia).adapter!!.itemCount > 0 }
        next(activity)
        pageOf<UserCharacterFragment>(activity)
        tap(shown(root, "Honest"), "Honest")
        next(activity)
        val district = pageOf<ResumeDistrictFragment>(activity)
        // No district is picked; the wait only makes sure the province list has loaded.
        until { district.requireView().findViewById<RecyclerView>(R.id.rvProvince).adapter!!.itemCount > 0 }
        next(activity)
        pageOf<ResumeCertificateFragment>(activity)
        until { ResumeScreens.views(root()) { it.id == R.id.edtCertificateTitle }.size == 1 }
        // The opt-out box on this page is found by the same id as on the first page.
        activity.findViewById<View>(R.id.ckNoWorkExperience).performClick()
        next(activity)
        // Saving the certificates shows a dialog; closing it lets the wizard go on to the
        // more-info page.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btnClose).performClick()
        pageOf<MoreInfoFragment>(activity)
        // clResume becomes visible once the more-info page has loaded.
        until { activity.findViewById<View>(R.id.clResume).visibility == View.VISIBLE }
        activity.findViewById<EditText>(R.id.edtMoreDetail).setText("Weekends only")
        next(activity)
        pageOf<ResumeConclusionFragment>(activity)

        // Counts the POSTs whose path holds resume/<part>/update, one entry per part in page
        // order; the media page accounts for both image and video.
        val saved = listOf("careerhistory", "skill", "language", "education", "interesting", "image", "video", "character",
            "district", "certificate", "additionalinfo").map { part ->
            StandInServer.requests().count { it.method == "POST" && it.path.contains("resume/$part/update") }
        }
        // Exactly one save per part: none skipped and none repeated.
        assertEquals(List(11) { 1 }, saved)
        // seven of ten parts hold something: no education, photo or district was given
        shown(root, "70%")
        shown(root, "Your resume is 70% complete")

        // The conclusion's button opens the next screen.
        next(activity)
        val preferred = shadowOf(activity).nextStartedActivity
        assertEquals(PremierLocationPreferredActivity::class.java.name, preferred.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK means the preferred-location screen replaces the task instead
        // of stacking on the wizard.
        assertTrue(preferred.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
