package com.dalverex.dayworkapp.resume

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Page
import com.dalverex.dayworkapp.presentation.resume.converter.MoreInfoFragment
import com.dalverex.dayworkapp.presentation.resume.di.factory.WorkExperienceFragment
import com.dalverex.dayworkapp.presentation.resume.district.ResumeDistrictFragment
import com.dalverex.dayworkapp.presentation.resume.education.EducationFragment
import com.dalverex.dayworkapp.presentation.resume.jobinterest.JobInterestFragment
import com.dalverex.dayworkapp.presentation.resume.language.ResumeLanguageFragment
import com.dalverex.dayworkapp.presentation.resume.skill.SkillFragment
import com.dalverex.dayworkapp.presentation.resume.usercharacter.UserCharacterFragment
import com.dalverex.dayworkapp.resume.ResumeScreens.checkbox
import com.dalverex.dayworkapp.resume.ResumeScreens.checked
import com.dalverex.dayworkapp.resume.ResumeScreens.ids
import com.dalverex.dayworkapp.resume.ResumeScreens.next
import com.dalverex.dayworkapp.resume.ResumeScreens.open
import com.dalverex.dayworkapp.resume.ResumeScreens.pageOf
import com.dalverex.dayworkapp.resume.ResumeScreens.posted
import com.dalverex.dayworkapp.resume.ResumeScreens.shown
import com.dalverex.dayworkapp.resume.ResumeScreens.signIn
import com.dalverex.dayworkapp.resume.ResumeScreens.tap
import com.dalverex.dayworkapp.resume.ResumeScreens.until
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.storedFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Each resume page in Edit mode, as the profile opens it: the saved choices shown, changed and saved. */
@RunWith(RobolectricTestRunner::class)
class ResumePagesTest {
    @get:Rule
    val standIns = StandInRule()

    /** Ticks [pick] on the page opened at [page], saves, and checks what was sent and shown again. */
    private fun choicePage(page: Page, pick: String, path: String, field: String, expected: List<Int>, before: List<String>) {
        signIn()
        val activity = open(Mode.Edit, page)
        // A lambda, so each wait finds the container view as it is at that moment.
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }
        // Waiting for the pick's text first means the saved ticks have loaded before they are
        // compared.
        shown(root, pick)
        assertEquals(before, checked(root()))
        checkbox(root(), pick).performClick()
        next(activity)
        // Expected is the stored IDs plus the new pick's ID. For example, skills go from two ticks
        // to three IDs: 3, 5 and 7.
        assertEquals(expected, ids(posted(path), field))
        // Edit mode closes the activity once the save is done, so the reopen below reads saved
        // data.
        until { activity.isFinishing }
        val again = open(Mode.Edit, page)
        shown({ again.findViewById<View>(R.id.fragmentContainer) }, pick)
        // until is used rather than an assertion, because the reopened page fills in its ticks
        // after its data arrives.
        until { checked(again.findViewById(R.id.fragmentContainer)).contains(pick) }
    }

    @Test
    fun workExperienceDurationThenNoExperienceSaved() {
        signIn()
        val activity = open(Mode.Edit, Page.FirstPage)
        pageOf<WorkExperienceFragment>(activity)
        // the duration sits in a list row, laid out once the saved history arrives
        until { activity.findViewById<EditText?>(R.id.edtWorkPeriodLength)?.text.toString() == "2" }
        val length = activity.findViewById<EditText>(R.id.edtWorkPeriodLength)
        length.setText("6")
        activity.findViewById<View>(R.id.tvPeriodUnit).performClick()
        // Lets the unit picker open before its Months option is tapped.
        ResumeScreens.run(600)
        activity.findViewById<View>(R.id.tvMonth).performClick()
        until { activity.findViewById<TextView>(R.id.tvPeriodUnit).text.toString() == "Months" }
        next(activity)
        // The first history entry must carry the new length of 6 and the unit that was changed to
        // months.
        val career = posted("v2/resume/careerhistory/update").getAsJsonArray("rsCareerhistories")[0].asJsonObject
        assertEquals(6, career["workDuration"].asInt)
        assertEquals(3, career["durationTypeID"].asInt)
        until { activity.isFinishing }

        val again = open(Mode.Edit, Page.FirstPage)
        pageOf<WorkExperienceFragment>(again)
        // The reopened page shows 6, so the first save was stored.
        until { again.findViewById<EditText?>(R.id.edtWorkPeriodLength)?.text.toString() == "6" }
        again.findViewById<CheckBox>(R.id.ckNoWorkExperience).performClick()
        // Ticking no experience hides the list as INVISIBLE, which keeps its space, rather than
        // GONE.
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.rvWorkExp).visibility)
        next(again)
        // This is the second save to the same path in this test, after the duration save.
        val body = posted("v2/resume/careerhistory/update", 2)
        assertTrue(body["noExperience"].asBoolean)
        // With no experience ticked, the history goes out as an empty array.
        assertEquals(0, body.getAsJsonArray("rsCareerhistories").size())
    }

    /**
     * Two skills are stored ticked; adding Cooking makes three IDs.
     */
    @Test
    fun skillsListedPickedAndSaved() = choicePage(Page.SecondPage, "Cooking", "v2/resume/skill/update", "skillIDs",
        listOf(3, 5, 7), listOf("Lifting heavy goods", "Forklift operation"))

    /**
     * Two categories are stored ticked; Events makes a third.
     */
    @Test
    fun jobInterestsListedPickedAndSaved() = choicePage(Page.FifthPage, "Events", "v2/resume/interesting/update",
        "workCategoryIDs", listOf(1, 3, 5), listOf("Warehouse", "Delivery"))

    /**
     * Three characters are stored ticked; Honest makes a fourth.
     */
    @Test
    fun charactersListedPickedAndSaved() = choicePage(Page.SeventhPage, "Honest", "v2/resume/character/update",
        "characterIDs", listOf(1, 2, 4, 7), listOf("Hard-working", "Punctual", "Team player"))

    @Test
    fun languagesListedOneAddedAndSaved() {
        signIn()
        val activity = open(Mode.Edit, Page.ThirdPage)
        pageOf<ResumeLanguageFragment>(activity)
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }
        // The stored language list has loaded once English is shown.
        shown(root, "English")
        tap(root(), "Add a language")
        // Add a language opens a dialog listing languages, and tapping Chinese adds a row to the
        // page.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Chinese")
        val chinese = ResumeScreens.row(shown(root, "Chinese"))
        // Only the Chinese row's own rSpeaking control is clicked.
        chinese.findViewById<View>(R.id.rSpeaking).performClick()
        next(activity)
        val sent = posted("v2/resume/language/update").getAsJsonArray("rsLanguages").map { it.asJsonObject }
        // The new language is sent after the two stored ones, with only speaking set.
        assertEquals(listOf(1, 2, 3), sent.map { it["languageID"].asInt })
        assertTrue(sent[2]["speaking"].asBoolean && !sent[2]["listening"].asBoolean)
        until { activity.isFinishing }
        val again = open(Mode.Edit, Page.ThirdPage)
        shown({ again.findViewById(R.id.fragmentContainer) }, "Chinese")
    }

    @Test
    fun educationLevelPickedAndSaved() {
        signIn()
        val activity = open(Mode.Edit, Page.FourthPage)
        pageOf<EducationFragment>(activity)
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }
        shown(root, "Upper secondary school / vocational certificate")
        tap(root(), "Add education")
        // The new row is the second tvEducationLevel once the list has laid it out.
        until { ResumeScreens.views(root()) { it.id == R.id.tvEducationLevel }.size == 2 }
        val row = ResumeScreens.row(ResumeScreens.views(root()) { it.id == R.id.tvEducationLevel }[1])
        row.findViewById<View>(R.id.tvEducationLevel).performClick()
        // The level is picked from a dialog, and the institution is typed straight into the row.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Bachelor's degree")
        row.findViewById<EditText>(R.id.edtInstitutionName).setText("Ramkhamhaeng University")
        next(activity)
        val sent = posted("v2/resume/education/update").getAsJsonArray("rsEducations").map { it.asJsonObject }
        // The stored level comes first, then the new one.
        assertEquals(listOf(3, 5), sent.map { it["educationLevelID"].asInt })
        assertEquals("Ramkhamhaeng University", sent[1]["university"].asString)
        until { activity.isFinishing }
        val again = open(Mode.Edit, Page.FourthPage)
        shown({ again.findViewById(R.id.fragmentContainer) }, "Bachelor's degree")
    }

    @Test
    fun provinceThenDistrictPickedAndSaved() {
        signIn()
        val activity = open(Mode.Edit, Page.EighthPage)
        pageOf<ResumeDistrictFragment>(activity)
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }
        shown(root, "Bang Na")
        tap(root(), "Add a province")
        // The province and district lists open inside the page, so they are found under root
        // rather than in a dialog.
        tap(shown(root, "Nonthaburi"), "Nonthaburi")
        tap(shown(root, "Pak Kret"), "Pak Kret")
        activity.findViewById<View>(R.id.btnOk).performClick()
        // btnOk disappearing from the tree means the picker has closed.
        until { ResumeScreens.views(root()) { it.id == R.id.btnOk }.isEmpty() }
        shown(root, "Pak Kret")
        next(activity)
        // Compared as a set, so the test does not rely on the order of the district IDs.
        assertEquals(setOf(1011, 1047, 1205), ids(posted("v2/resume/district/update"), "districtIDs").toSet())
        until { activity.isFinishing }
        val again = open(Mode.Edit, Page.EighthPage)
        shown({ again.findViewById(R.id.fragmentContainer) }, "Nonthaburi")
    }

    @Test
    fun moreInfoTextAndUploadedFileSaved() {
        signIn(throughSplash = true)
        val activity = open(Mode.Edit, Page.NinthPage)
        pageOf<MoreInfoFragment>(activity)
        // The upload section must be visible before the file button can be used.
        until { activity.findViewById<View>(R.id.clResume).visibility == View.VISIBLE }
        activity.findViewById<EditText>(R.id.edtMoreDetail).setText("Night shifts are fine")
        activity.findViewById<View>(R.id.btnSelectResumeFile).performClick()
        // The page starts the picker for a result, and its intent is taken so it can be answered
        // below.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val file = PickedFiles.offer("cv.pdf", "%PDF-1.4 cv".toByteArray())
        // receiveResult delivers a picked content URI as if the system picker had returned it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        until { activity.findViewById<TextView>(R.id.tvResumeFileURI).text.toString() == "cv.pdf" }
        next(activity)
        val infos = posted("v2/resume/additionalinfo/update").getAsJsonArray("rsAdditionalInfos").map { it.asJsonObject }
        // The text goes out as the first additional info, and the file as the second, with its
        // name and stored link.
        assertEquals("Night shifts are fine", infos[0]["information"].asString)
        assertEquals("cv.pdf", infos[1]["fileName"].asString)
        val link = infos[1]["information"].asString
        assertTrue(link, link.contains("/stand-in/storage/"))
        assertEquals("%PDF-1.4 cv", storedFile(link).readText())
        until { activity.isFinishing }
    }
}
